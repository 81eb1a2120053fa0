/*
 * Draws a grouped bar chart with three series per X category. Each group holds a left, a middle
 * and a right bar, each with a gradient fill and a round cap, over a Y scale of seven levels from
 * zero to mMaxData with dashed grid lines, and a gray band of X labels sits beneath. Callers pass
 * the values with setData and the top of the scale with setmMaxData. onMeasure records the view
 * size, and onDraw recomputes the gap between groups from that width before drawing the grid, the
 * bars and the X labels, in that order. start() animates the same arrays in place and invalidates
 * on each frame, so every redraw reads the current animated values.
 */
package com.dorromex.mfts.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dorromex.mfts.R;

import java.util.Locale;

public class ThreeLineChatView extends View {
    /**
     * Tag for the debug lines logged by the middle and right animators in start().
     */
    private static final String TAG = "flag";
    private Context mContext;

    /**
     * <p>left线的数据</p>
     */
    private float[] mDataLeft = new float[]{0, 0, 0, 0};
    private String[] mLeftY = new String[]{"","","","","",""};

    /**
     * <p>right线的数据</p>
     */
    private float[] mDataRight = new float[]{0, 0, 0, 0};
    /**
     * Per-group values for the middle bar, on the same scale as the other two series and drawn
     * between them.
     */
    private float[] mDataMiddle = new float[]{0, 0, 0, 0};

    /**
     * <p>存储x轴的值</p>
     */
    private String[] mDataTextX = new String[]{"" , "" , "" , ""};

    /**
     * Bar width in pixels. It is also the diameter of each bar's round cap and part of the group
     * width 3 * wwidth + 2 * mSmallDistance used for layout.
     */
    private float wwidth = 20;

    private float divideWidth = 40;
    int current = 0;

    /**
     * <p>左线背景颜色</p>
     */
    private int mLeftLineBackGroundColor = Color.RED;

    /**
     * <p>右线背景颜色</p>
     */
    private int mRightLineBackGroundColor = Color.BLUE;

    /**
     * <p>左线字体颜色</p>
     */
    private int mLeftLineTextColor = Color.RED;

    /**
     * <p>右线字体颜色</p>
     */
    private int mRightLineTextColor = Color.BLUE;

    /**
     * <p>线的宽度</p>
     */
    private float mLineWidth ;

    /**
     * <p>线上文字大小</p>
     */
    private float mLineTextSize ;

    /**
     * <p>X/Y轴字体颜色</p>
     */
    private int mLineXYColor = Color.BLACK;

    /**
     * <p>X/Y轴字体大小</p>
     */
    private float mLineXYSize ;

    /**
     * <p>大分割线长度</p>
     */
    private float mBigDistance ;

    /**
     * <p>小分割线长度</p>
     */
    private float mSmallDistance ;

    private boolean mIsShowArrow = true;

    private boolean mIsShowArrowYInterval = true;

    /**
     * <p>执行动画的时长</p>
     */
    private long mAnimationDuration = 5000;

    //控件宽高
    private int mViewWidth;
    /**
     * Spec sizes saved by onMeasure; every coordinate in the drawing methods is derived from these
     * two values.
     */
    private int mViewHeight;




    /**
     * The paints used in drawing are created in initView and reused on every draw, so a color,
     * size or shader set during one draw persists into the next.
     */
    private Paint mPaintLeft ,mPaintMiddle,mPaintRight ,mPaintTextLeft ,mPaintTextMiddle ,mPaintTextRight ,mPaintTextXY ,mPaintTextX ,mPaintTextY;
    /**
     * Height of the strip below the chart baseline, which sits at mViewHeight - mXDistance; the X
     * label band lies 20 to 80 pixels below that baseline.
     */
    private float mXDistance ;
    /**
     * Width of the left margin that holds the Y labels; the bars, grid lines and X band all start
     * at this x.
     */
    private float mYDistance ;
    /**
     * Replaced by the canvas handed to onDraw on each draw.
     */
    Canvas canvas;


    /**
     * Reads the styled attributes by position from the DoubleLineChatView styleable, converting
     * the dp and sp defaults to pixels for the current display, and recycles the TypedArray before
     * initView builds the paints from the resolved values.
     */
    public ThreeLineChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);
        mLineWidth = typedArray.getDimension(5, dip2px(mContext , 2));
        mLeftLineBackGroundColor = typedArray.getColor(1, mLeftLineBackGroundColor);
        mRightLineBackGroundColor = typedArray.getColor(6, mRightLineBackGroundColor);
        mLeftLineTextColor = typedArray.getColor(2, mLeftLineTextColor);
        mRightLineTextColor = typedArray.getColor(7, mRightLineTextColor);
        mLineTextSize = typedArray.getDimension(10, sp2px(mContext ,14));
        mLineXYColor = typedArray.getColor(11, mLineXYColor);
        mLineXYSize = typedArray.getDimension(12, sp2px(mContext ,14) );
        // onDraw recomputes this gap from the view width before each draw.
        mBigDistance = typedArray.getDimension(3, dip2px(mContext ,20));
        mSmallDistance = typedArray.getDimension(4, dip2px(mContext ,1));
        mIsShowArrow = typedArray.getBoolean(8, true);
        mIsShowArrowYInterval = typedArray.getBoolean(9, true);
        // The duration of start()'s animations.
        mAnimationDuration = typedArray.getInteger(0 , 5000);
        mYDistance = typedArray.getDimension(14 , dip2px(mContext ,40));
        mXDistance = typedArray.getDimension(13 , dip2px(mContext ,40));
        typedArray.recycle();
        initView();
    }

    public ThreeLineChatView(Context context) {
        this(context , null);
    }

    public ThreeLineChatView(Context context, AttributeSet attrs) {
        this(context , attrs ,0);
    }

    /**
     * Builds the paints from the colors and sizes resolved in the constructor, so it must run
     * after the attributes are read.
     */
    private void initView() {
        mPaintLeft = new Paint();
        mPaintLeft.setColor(mLeftLineBackGroundColor);
        mPaintLeft.setStrokeWidth(mLineWidth);
        mPaintLeft.setAntiAlias(true);
        mPaintLeft.setStyle(Paint.Style.FILL);

        mPaintMiddle = new Paint();
        // Starts with the right-series color, but the gradient shader set in drawLineData is what
        // fills the middle bars.
        mPaintMiddle.setColor(mRightLineBackGroundColor);
        mPaintMiddle.setStrokeWidth(mLineWidth);
        mPaintMiddle.setAntiAlias(true);
        mPaintMiddle.setStyle(Paint.Style.FILL);

        mPaintRight = new Paint();
        mPaintRight.setColor(mRightLineBackGroundColor);
        mPaintRight.setStrokeWidth(mLineWidth);
        mPaintRight.setAntiAlias(true);
        mPaintRight.setStyle(Paint.Style.FILL);

        mPaintTextLeft = new Paint();
        mPaintTextLeft.setColor(mLeftLineTextColor);
        mPaintTextLeft.setTextSize(mLineTextSize);
        mPaintTextLeft.setAntiAlias(true);

        mPaintTextRight = new Paint();
        mPaintTextRight.setColor(mRightLineTextColor);
        mPaintTextRight.setTextSize(mLineTextSize);
        mPaintTextRight.setAntiAlias(true);

        mPaintTextXY = new Paint();
        mPaintTextXY.setStrokeWidth(1);
        mPaintTextXY.setColor(mLineXYColor);
        mPaintTextXY.setTextSize(mLineXYSize);
        mPaintTextXY.setAntiAlias(true);

        mPaintTextX = new Paint();
        mPaintTextX.setStrokeWidth(1);
        mPaintTextX.setTextSize(mLineXYSize);
        mPaintTextX.setAntiAlias(true);

        mPaintTextY = new Paint();
        mPaintTextY.setStrokeWidth(1);
        mPaintTextY.setTextSize(mLineXYSize);
        mPaintTextY.setAntiAlias(true);

        canvas = new Canvas();


    }

    /**
     * Value mapped to the top of the plot, 20 pixels below the view's top edge. The Y labels run
     * from zero to this value in six equal steps.
     */
    private float mMaxData;
    public void setmMaxData(float m){
        mMaxData = m;
    }
    /**
     * Keeps the caller's arrays by reference, so start() animates them in place and later changes
     * by the caller show on the next draw. Every label in dataTextX must be non-null, because
     * drawTextX measures each one.
     */
    public void setData(float[] dataLeft, float[] dataMiddle, float[] dataRight ,String[] dataTextX){
        mDataLeft = dataLeft;
        mDataMiddle = dataMiddle;
        mDataRight = dataRight;
        mDataTextX = dataTextX;

        // Selects the last label index; an empty label array gives -1.
        currrentChecked = mDataTextX.length - 1;
        // Requests a new layout and then a redraw, so onDraw recomputes mBigDistance for the new
        // number of groups.
        requestLayout();
        invalidate();


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so wrap_content receives the full size that
        // the parent offers.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        //大分割线长度
        mBigDistance = (mViewWidth -  mYDistance - (wwidth * 3 +
                mSmallDistance * 2) * mDataTextX.length - 60) / (2 * mDataTextX.length );
        // The grid is drawn first so the bars paint over the dashed lines.
        drawLineY(canvas);
        drawLineData(canvas);
        drawTextX(canvas);
    }

    private void drawTextX(Canvas canvas) {
        mPaintTextXY.setStyle(Paint.Style.FILL);
        // Fills the band 20 to 80 pixels below the baseline before the labels are drawn on top of
        // it.
        mPaintTextXY.setColor(mContext.getResources().getColor(R.color.gray_f2f2f2));
        canvas.drawRect(mYDistance, mViewHeight - mXDistance+80, mViewWidth- 60, mViewHeight - mXDistance +20, mPaintTextXY);
        float mDataX;
        mPaintTextX.setColor(mContext.getResources().getColor(R.color.gray_999999));
        float bigDistance = mBigDistance;


        for (int i = 0; i < mDataTextX.length; i++) {
            String dateString = mDataTextX[i];
            float textWidth = mPaintTextX.measureText(dateString, 0, dateString.length());



            float left = mYDistance + bigDistance * 2 * i + (wwidth * 2 + mSmallDistance) * i;
            float top = mViewHeight - mXDistance + 20;
            float right = mYDistance + (2 * ( i + 1 ) +
                    (wwidth * 2 + mSmallDistance) * ( i + 1 )) * bigDistance;
            float bottom = mViewHeight - mXDistance +80 ;

            RectF rectF = new RectF(left , top , right , bottom);





            mPaintTextX.setColor(mContext.getResources().getColor(R.color.gray_999999));
            // Resets the label size to 12sp on every pass, overriding the size from the
            // attributes.
            mPaintTextX.setTextSize( sp2px(mContext, 12));
            textWidth = mPaintTextX.measureText(dateString, 0, dateString.length());
            // Centers each label under its group: the margin, then half a gap, then i full steps
            // of two gaps plus a group, then half a group, minus half the text. With the numbers
            // above, label 1 centers at 120 + 69.5 + 139 + 66 + 33 = 427.5.
            mDataX = mYDistance + bigDistance + bigDistance * 2 * i + (wwidth * 3 + mSmallDistance * 2) * i
                    + (wwidth * 3 + mSmallDistance * 2) / 2 -
                    textWidth / 2;

            Paint.FontMetricsInt fontMetrics = mPaintTextX.getFontMetricsInt();
            // Offset that moves the text baseline so its glyph box is centered on the target y.
            // For example, top -40 and bottom 10 give 50 / 2 - 10 = 15.
            int dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            //X轴刻度
            canvas.drawText(dateString, mDataX, mViewHeight - mXDistance + 50 + dy, mPaintTextX);



        }
    }



    /**
     * <p>绘制Y轴刻度文本和横向网格线</p>
     *
     * @param canvas canvas
     */
    private void drawLineY(Canvas canvas) {
        mPaintTextY.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            // Resets the dash cursor for each level, so every dashed line starts at the left
            // margin.
            mmdis = mYDistance;
            // With mMaxData 100, level 1 is 16.666666, which is labelled 16 once the fraction is
            // cut.
            float yDataLeft = (mMaxData / (6) * i);
            // Locale.US keeps the decimal separator a period, so the indexOf below always finds
            // it.
            String yDateStringLeft = String.format(Locale.US, "%f", yDataLeft);
            // Cuts off the fraction from the float's plain decimal form.
            yDateStringLeft = yDateStringLeft.substring(0, yDateStringLeft.indexOf("."));
            float textWidth = mPaintTextY.measureText(yDateStringLeft, 0, yDateStringLeft.length());
            //Y轴刻度
            float mDataY = mYDistance / 2 - textWidth / 2;
            Paint.FontMetricsInt fontMetrics = mPaintTextY.getFontMetricsInt();
            int dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            // Level i sits i sixths of the plot height above the baseline. With height 1000 and
            // mXDistance 100, level 3 is at 900 - 880 * 3 / 6 = 460.
            canvas.drawText(yDateStringLeft, mDataY, (mViewHeight - mXDistance - (mViewHeight - (mXDistance + 20)) * i / 6 + dy), mPaintTextY);
            if (i > 0) {   //除了第一条  其余的都是虚线
                // Dashes are 5 pixels long every 10 pixels, up to 60 pixels short of the right
                // edge.
                while (mmdis < mViewWidth - 60) {
                    canvas.drawLine(mmdis, (mViewHeight - mXDistance - (mViewHeight - (mXDistance + 20)) * i / 6), mmdis + 5,
                            mViewHeight - mXDistance - (mViewHeight - (mXDistance + 20)) * i / 6, mPaintTextY);
                    mmdis += 10;
                }
            } else {
                //绘制底部实线
                canvas.drawLine(mYDistance, mViewHeight - mXDistance - (mViewHeight - (mXDistance + 20)) * i / 6
                        , mViewWidth - 60, mViewHeight - mXDistance - (mViewHeight - (mXDistance + 20)) * i / 6, mPaintTextY);
            }
        }
        // Closes the bottom edge of the X label band.
        canvas.drawLine(mYDistance, mViewHeight - mXDistance + 80, mViewWidth - 60, mViewHeight - mXDistance + 80, mPaintTextY);

    }

    /**
     * @param canvas 画布
     */
    private void drawLineData(Canvas canvas) {
        // 绘制Left
        for (int i = 0; i < mDataLeft.length; i++) {
            if (0 != mDataLeft[i]) {
                // Left bar of group i. Each group step is two gaps plus the group width, so with
                // the numbers above group 1's left bar starts at 120 + 69.5 + 205 = 394.5.
                float left = (mYDistance + (mBigDistance ) + i * (mBigDistance * 2 + mSmallDistance * 2 + 3 * wwidth));
                // With baseline 900, a plot height of 880 and mMaxData 100, a value of 50 gives a
                // top of 900 - 440 = 460.
                float top = (mViewHeight - mXDistance - mDataLeft[i] * (mViewHeight - (mXDistance + 20)) / mMaxData);

                float radius = wwidth/2;
                // Diagonal gradient from the bar's bottom-left to just above its top-right,
                // mirrored beyond that span.
                LinearGradient mShader = new LinearGradient( left, mViewHeight - mXDistance, left + wwidth, top - radius,
                        Color.parseColor("#61d1ff"), Color.parseColor("#2291f0"), Shader.TileMode.MIRROR);
                mPaintLeft.setShader(mShader);

                // Center of the cap, one radius below the bar top, so the circle's upper edge
                // meets the top.
                float roundY = top+radius;
                // Tiny values put the cap center below the baseline; it is reflected above it and
                // no cap is drawn. Value 1 gives top 891.2 and center 901.2, which is reflected to
                // 898.8.
                if (roundY >= mViewHeight - mXDistance) {
                    roundY = mViewHeight - mXDistance - (roundY - (mViewHeight - mXDistance));
                } else {
                    // When the center is less than half a radius above the baseline, the bar keeps
                    // its plain top and gets no cap. Value 1.5 gives center 896.8, a gap of 3.2,
                    // and so a bar edge of 886.8.
                    if (mViewHeight - mXDistance - roundY < radius / 2) {
                        roundY = roundY - radius;
                    } else if (mViewHeight - mXDistance - roundY >= radius / 2) {
                        // Shifts the cap 0.4 pixels left when the series has more than four
                        // values.
                        if (mDataLeft.length > 4) {
                            canvas.drawCircle((left + left + wwidth)/2 - 0.4f, roundY, radius, mPaintLeft);
                        } else {
                            canvas.drawCircle((left + left + wwidth)/2 , roundY, radius, mPaintLeft);
                        }
                    }
                }


                // >= 21
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The bar runs from the baseline to the cap center, so the circle covers the
                    // rest of the height. Value 50 gives a bar from 900 to 470 under a cap
                    // spanning 460 to 480.
                    canvas.drawRect(new RectF(left, mViewHeight - mXDistance, left + wwidth, roundY), mPaintLeft);
                } else {
                    // Before API 21, the bar starts one radius below the cap center instead.
                    canvas.drawRect(new RectF(left, (roundY + (wwidth / 2)), left + wwidth, mViewHeight - mXDistance), mPaintLeft);
                }

                String leftDate = mDataLeft[i] + "";
                mPaintTextLeft.measureText(leftDate, 0, leftDate.length());
            }
        }
        //绘制Middle
        for (int i = 0; i < mDataMiddle.length; i++) {
            if (0 != mDataMiddle[i]) {
                // The middle bar sits one bar width plus one small gap right of the left bar.
                float left = (mYDistance + (mBigDistance+wwidth+mSmallDistance)  + i * (mBigDistance * 2 + mSmallDistance * 2 + 3 * wwidth));
                float top = (mViewHeight - mXDistance - mDataMiddle[i] * (mViewHeight - (mXDistance + 20)) / mMaxData);

                float radius = wwidth/2;
                LinearGradient mShader = new LinearGradient( left, mViewHeight - mXDistance, left + wwidth, top - radius,
                        Color.parseColor("#A5F1D3"), Color.parseColor("#0BC87D"), Shader.TileMode.MIRROR);
                mPaintMiddle.setShader(mShader);

                float roundY = top+radius;
                if (roundY >= mViewHeight - mXDistance) {
                    // Same cap placement as the left series: reflect past the baseline, drop the
                    // cap when it is within half a radius, otherwise draw it.
                    roundY = mViewHeight - mXDistance - (roundY - (mViewHeight - mXDistance));
                } else {
                    if (mViewHeight - mXDistance - roundY < radius / 2) {
                        roundY = roundY - radius;
                    } else if (mViewHeight - mXDistance - roundY >= radius / 2) {
                        if (mDataMiddle.length > 4) {
                            canvas.drawCircle((left + left + wwidth)/2 - 0.4f, roundY, radius, mPaintMiddle);
                        } else {
                            canvas.drawCircle((left + left + wwidth)/2 , roundY, radius, mPaintMiddle);
                        }
                    }
                }

                // >= Android 5.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRect(new RectF(left, mViewHeight - mXDistance,
                            left + wwidth, roundY), mPaintMiddle);
                } else {
                    canvas.drawRect(new RectF(left, roundY + radius,
                            left + wwidth, mViewHeight - mXDistance), mPaintMiddle);

                }
            }
        }
        //绘制Right
        for (int i = 0; i < mDataRight.length; i++) {
            if (0 != mDataRight[i]) {
                // The right bar sits two bar widths plus two small gaps right of the left bar.
                float left = (mYDistance + (mBigDistance + (mSmallDistance+wwidth ) * 2)  + i * (mBigDistance * 2 + mSmallDistance * 2  +3 * wwidth));
                float top = (mViewHeight - mXDistance - mDataRight[i] * (mViewHeight - (mXDistance + 20)) / mMaxData);

                float radius = wwidth/2;
                LinearGradient mShader = new LinearGradient( left, mViewHeight - mXDistance, left + wwidth, top,
                        Color.parseColor("#F3DBB9"), Color.parseColor("#ff9f16"), Shader.TileMode.MIRROR);
                mPaintRight.setShader(mShader);
                // In this series top is reused as the rectangle's upper edge. roundY holds the cap
                // centre.
                float roundY = top+radius;
                // The comparison is strict here, so a center exactly on the baseline falls to the
                // else branch, where the gap of zero sets top back to the bar top.
                if (roundY > mViewHeight - mXDistance) {
                            // When the cap centre overshoots the baseline, top becomes the
                            // reflected point plus one radius. That can still lie below the
                            // baseline, which the drawing branch below handles.
                            top = (radius + (mViewHeight - mXDistance - (roundY - (mViewHeight - mXDistance))));
                } else {
                    if (mViewHeight - mXDistance - roundY < radius / 2) {
                        top = roundY - radius;
                    } else if (mViewHeight - mXDistance - roundY >= radius / 2) {
                        if (mDataRight.length > 4) {
                            canvas.drawCircle((left + left + wwidth)/2 - 0.4f, roundY, radius, mPaintRight);
                        } else {
                            canvas.drawCircle((left + left + wwidth)/2 , roundY, radius, mPaintRight);
                        }
                        // The bar edge becomes the cap center, so the rectangle meets the circle's
                        // middle.
                        top = roundY;
                    }
                }

                // >= Android 5.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A reflected top below the baseline is mirrored back for the rectangle. Value
                    // 1 gives top 908.8, so the bar ends at 2 * 900 - 908.8 = 891.2, the original
                    // top.
                    if(top > mViewHeight - mXDistance){
                        canvas.drawRect(new RectF(left, mViewHeight - mXDistance,
                                left + wwidth, top - 2 * (top - (mViewHeight - mXDistance))), mPaintRight);
                    }else {
                    canvas.drawRect(new RectF(left, mViewHeight - mXDistance,
                            left + wwidth, top), mPaintRight);
                    }
                } else {
                    // Before API 21, the bar uses the cap center directly and ignores the adjusted
                    // top.
                    canvas.drawRect(new RectF(left, roundY,
                            left + wwidth, mViewHeight - mXDistance), mPaintRight);
                }

            }
        }
    }


    /**
     * Animates every value from zero to its current value over mAnimationDuration, each frame writing into
     * the arrays passed to setData. The right and middle arrays must be at least as long as
     * mDataLeft. Calling this again while the animations are running starts from the partly
     * animated values.
     */
    public void start() {
        // Loops over the indexes of the left array; the middle and right arrays are read at the
        // same indexes.
        for (int i = 0; i < mDataLeft.length; i++) {
        final int finalI = i;
        // The end value is read before any update runs, so the last frame writes the original
        // value back.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mDataLeft[i]);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mDataLeft[finalI] = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.setDuration(mAnimationDuration);
        // All three animators of an index start together with the same duration, so each group's
        // bars grow in step. ValueAnimator needs a Looper thread, so call this from the UI thread.
        valueAnimator.start();

        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0,  mDataMiddle[i]);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.d(TAG, "onAnimationUpdate: " + animation);
                mDataMiddle[finalI] = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator2.setDuration(mAnimationDuration);
        valueAnimator2.start();

        ValueAnimator valueAnimator4 = ValueAnimator.ofFloat(0,  mDataRight[i]);
        valueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.d(TAG, "onAnimationUpdate: " + animation);
                mDataRight[finalI] = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator4.setDuration(mAnimationDuration);
        valueAnimator4.start();

        }

    }


    /**
     * Scales by the font scale and rounds to the nearest pixel: 14sp at a scaledDensity of 3 gives
     * (int) (42 + 0.5) = 42.
     */
    public static int sp2px(Context context, float f) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (f * scale + 0.5f);
    }

    /**
     * Scales by the display density and rounds: 2dp at a density of 3 gives 6, and 1dp at a
     * density of 2.75 gives (int) 3.25 = 3.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    //点击事件相关

    private Onclicklistener onbottomitemclicklistener;

    /**
     * Callback that receives an x position and a group index.
     */
    public interface Onclicklistener{
        public void onclick(float mmdis,int position);
    }
    /**
     * Set by setData to the last label index.
     */
    private int currrentChecked ;
    float lastX;
    float laseY;
    /**
     * Moving x cursor for the dashed grid lines in drawLineY.
     */
    float mmdis;
}
