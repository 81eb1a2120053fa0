/*
 * Draws a donut chart in a TextView: a label and a value line centered in the middle, and a thick
 * ring split into colored arcs sized by rateArray as percentages. Each nonzero rate uses the color
 * at the same index in colorArray, and what remains of 100 is drawn grey after the last segment.
 * setColorArray and reset replace the data and redraw; setMtextRate replaces the text without
 * redrawing.
 */
package com.dorromex.mfts.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorromex.mfts.R;

/**
 * 自定义带文字的饼状图
 */

@SuppressLint("AppCompatCustomView")
public class PieChartView extends TextView {

    private int progressWidth = 70;
    
    //绘制带颜色的扇形轮廓
    private Rect mBounds;
    private RectF mArcRectF;

    private Paint mPaint;
    private int circFrameColor;
    private int textColor;
    float  useAngle;


    private String mtext="平均款期";
    private String mtextRate="20-30天";
    private int centerX;
    private int centerY;

    private int[]  colorArray = new int[]{
            Color.parseColor("#2291f0"),Color.parseColor("#43cfbe"),Color.parseColor("#f05a5a"),Color.parseColor("#ffa200"),Color.parseColor("#5c60fb")};
    private float[]  rateArray = new float[]{0,0,0,0,0};

    private float rate;
    float startAngle = -90;

    public PieChartView(Context context) {
        super(context);
        init();
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        // Index 0 gives the ring color and index 2 the text color, each with a grey default; the
        // one-argument constructor skips this and leaves both at 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownProgress);
        if (typedArray != null) {
            if (typedArray.hasValue(0)) {
                circFrameColor = typedArray.getColor(0, 0);
            } else {
                circFrameColor = typedArray.getColor(0, Color.parseColor("#d7dfe7"));
            }

            if (typedArray.hasValue(2)) {
                textColor = typedArray.getColor(2, 0);
            } else {
                textColor = typedArray.getColor(2, Color.parseColor("#999999"));
            }

            typedArray.recycle();
        }
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mBounds = new Rect();
        mArcRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int length = width>height? width:height;
        // Both sides take the larger dimension, so the view is square and the ring stays circular.
        setMeasuredDimension(length, length);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getDrawingRect(mBounds);
        centerX = mBounds.centerX();
        centerY = mBounds.centerY();

        // 设置居中对齐
        Paint paint = getPaint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        //绘制上面的提示语言
        paint.setTextSize(spToPx(11));
        float ascent = paint.ascent() ;
        float descent = paint.descent();
        // Subtracting half of ascent plus descent places the baseline so 11sp text is vertically
        // centered.
        float y = centerY - (ascent + descent) / 2;
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        float fontHeight = (fontMetrics.bottom -fontMetrics.top)/2 - fontMetrics.bottom;
        paint.setTextSize(spToPx(11));
        canvas.drawText(mtext, centerX, y - fontHeight - 10, paint);
        paint.setTextSize(spToPx(14));
        paint.setColor(Color.BLACK);
        float textWidth = paint.measureText(mtextRate, 0, mtextRate.length());
        // The label sits fontHeight + 10 px above that baseline and the value fontHeight + 20 px
        // below, with fontHeight measured at 11sp.
        canvas.drawText(mtextRate, centerX, y +fontHeight + 20, paint);
        // 绘制圆环的轮廓
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressWidth);
        //由于圆环有一定的宽度，所以这边让其往内缩进一段距离
        mArcRectF.set(mBounds.left + progressWidth-textWidth/10, mBounds.top + progressWidth-textWidth/10, mBounds.right - progressWidth+textWidth/10, mBounds.bottom - progressWidth+textWidth/10);
        mPaint.setColor(circFrameColor);
        float rateSum = 0;
        //绘制扇形
        startAngle = -90;
        // The extra pass at i == colorArray.length draws the remainder; for rates {30, 20, 0, 0,
        // 0} arcs sweep 108 degrees from -90 (the top), then 72 from 18, entries 2 to 4 are
        // skipped, and grey covers 180 from 90.
        for (int i=0 ;i<=rateArray.length;i++){
            if(i == colorArray.length){
                mPaint.setColor(Color.parseColor("#e8e8e8"));
                useAngle = 360 * ((100 - rateSum) * 0.01f);
            }else if(rateArray[i] != 0){
                rateSum = rateSum + rateArray[i];
                mPaint.setColor(colorArray[i]);
                useAngle = 360 * (rateArray[i] * 0.01f);
            }else {
                continue;
            }
            // Each arc sweeps one extra degree so neighbours overlap, while startAngle advances by
            // the exact share.
            canvas.drawArc(mArcRectF, startAngle, useAngle + 1, false, mPaint);
            startAngle = startAngle + useAngle;
        }
    }

    public void reset(){
        colorArray = new int[]{
                Color.parseColor("#2291f0"),Color.parseColor("#43cfbe"),Color.parseColor("#f05a5a"),Color.parseColor("#ffa200"),Color.parseColor("#5c60fb")};

        // With every rate zero, only the grey remainder is drawn, a full ring.
        rateArray = new float[]{0,0,0,0,0};
        invalidate();
    }





    public void setMtextRate(String mtextRate,String text) {
        // Nothing invalidates here, so new text shows on the next redraw.
        this.mtextRate = mtextRate;
        this.mtext = text;
    }

    public void setColorArray(int[] colorArray,float rateArray[]) {
        this.colorArray = colorArray;
        // The arrays are kept as passed, so the caller's later edits appear on the next draw.
        this.rateArray = rateArray;
        startAngle = -90.0f;
        invalidate();
    }

    public int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; at density 2.0, 12.3 dip gives 25 px.
        return (int) (dip * scale + 0.5f);
    }
    public int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int spToPx(float spVal) {
        return (int) (spVal * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


}
