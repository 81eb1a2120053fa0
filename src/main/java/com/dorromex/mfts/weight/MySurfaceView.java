/*
 * Turns two-finger pinch gestures into zoom events posted on the default EventBus: ZoomEvent(true)
 * when fingers spread, ZoomEvent(false) when they close. The spacing taken when the second finger
 * lands is the first baseline, and each move compares against the previous move's spacing.
 */
package com.dorromex.mfts.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.dorromex.mfts.receiver.ZoomEvent;

import de.greenrobot.event.EventBus;

public class MySurfaceView extends SurfaceView {
    public MySurfaceView(Context context) {
        this(context,null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSurface(context);
    }

    private void initSurface(Context context) {

    }

    private float mOldDistance;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            // The masked action lets the second finger's POINTER_DOWN take the starting spacing.
            // Only POINTER_DOWN and MOVE are handled.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    mOldDistance = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDistance = getFingerSpacing(event);
                    // Any change in spacing posts an event, so one gesture posts one per move
                    // sample; equal spacing posts nothing.
                    if (newDistance > mOldDistance) {//放大
                        EventBus.getDefault().post(new ZoomEvent(true));
                    } else if(newDistance < mOldDistance){//缩小
                        EventBus.getDefault().post(new ZoomEvent(false));

                    }
                    mOldDistance = newDistance;
                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Returning true consumes every event, ACTION_DOWN included, so the view keeps receiving
        // the rest of each gesture.
        return true;

    }


    // 触碰两点间距离
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
