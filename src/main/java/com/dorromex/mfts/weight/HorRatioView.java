/*
 * Draws a horizontal bar that fills a fraction of the view's width, with a text label centered in
 * the filled part when it fits. onMeasure records the measured size, startAni animates the drawn
 * width from zero up to it, and onDraw multiplies that animated width by ratio to get the fill
 * length. setRatio and setTextNum change the fraction and label and redraw, during or after the
 * animation.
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
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dorromex.mfts.R;
import com.dorromex.mfts.utils.PxDp;

public class HorRatioView extends View {

    //容器参数
    private float containerWidth;
    private float containerHeight;
    private Paint mRatioPaint;
    private Paint mTextPaint;

    private int mDefaultBgColor =  Color.parseColor("#1577fd");
    private int mDefaultTextColor = Color.parseColor("#ffffff");
    private int mDefaultRatioHeight = 50;
    private float ratio = 0.7f;//内容比值
    private String textNum = "1222吨";//显示的文字


    private int mRatioBgColor;
    private int mRatioTextColor;
    private int mRatioHeight;
    private float currentWidth;


    public HorRatioView(Context context) {
        this(context, null);
    }

    public HorRatioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 is read as the background color, 1 as the bar height and 2 as the text
        // color; the height is read only when present, otherwise mRatioHeight stays 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorRatioViewStyle);
        if (typedArray != null) {
            mRatioBgColor = typedArray.getColor(0, mDefaultBgColor);
            mRatioTextColor = typedArray.getColor(2, mDefaultTextColor);
            if(typedArray.hasValue(1)) {
                mRatioHeight = typedArray.getDimensionPixelSize(1,PxDp.dip2px(context,mDefaultRatioHeight));
            }
            typedArray.recycle();
        }
        initView(context);
    }


    private void initView(Context context) {
        //设置容器背景画笔
        mRatioPaint = new Paint();
        mRatioPaint.setAntiAlias(true);
        mRatioPaint.setColor(mDefaultBgColor);
        mRatioPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint = new Paint();
        mTextPaint.setColor(mDefaultTextColor);
        mTextPaint.setTextSize(PxDp.dip2px(context,12));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //布局的高度最好固定
        containerWidth = getMeasuredWidth();
        // containerWidth is the end value used by startAni, so startAni must run after measuring
        // or it animates from 0 to 0.
        containerHeight = getMeasuredHeight();
        Log.d("flag", "onMeasure: "+containerWidth);

    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();


        // currentWidth is 0 until startAni runs; with a measured width of 400 px and ratio 0.7,
        // the fill ends at 280 px when the animation finishes.
        float fillWidth = currentWidth * ratio;
        canvas.drawRect(new RectF(0, 0,fillWidth,containerHeight),mRatioPaint);
        LinearGradient linearGradient = new LinearGradient(0, 0, fillWidth,containerHeight, Color.parseColor("#61d1ff"), Color.parseColor("#1577fd"), Shader.TileMode.MIRROR);
        // The shader is attached after the rectangle is drawn, so the gradient applies from the
        // next frame's drawRect onward.
        mRatioPaint.setShader(linearGradient);
        float textWidth = mTextPaint.measureText(textNum);
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // Integer math on the metrics gives the distance from the text's middle to its baseline;
        // with top -30 and bottom 8 it is 38/2 - 8 = 11 px below center.
        float fontHeight = (fontMetrics.bottom -fontMetrics.top)/2 - fontMetrics.bottom;
        // While the fill is narrower than the text, for example early in the animation, no label
        // is drawn.
        if(textWidth < fillWidth){
            float y= containerHeight/2.0f + fontHeight;
            canvas.drawText(textNum,fillWidth/2.0f - textWidth/2.0f, y ,mTextPaint);
        }

        canvas.restore();
    }

    //配置属性动画
    public void startAni(long duration){
        // Each frame stores the interpolated width and invalidates, which drives onDraw; every
        // call starts a new animator from zero.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, containerWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentWidth = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public void setTextNum(String textNum) {
        this.textNum = textNum;
        invalidate();
    }
}
