// Stand-in for cn.pedant.SweetAlert.SweetAlertDialog (sweet-alert-dialog library, a version with
// setTiming), written from the app's calls: a mark for the dialog's type, a title and a confirm
// button; with a timing set it closes itself that many milliseconds after it is shown.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the alert from plain views: a check mark only for SUCCESS_TYPE, a title and a confirm
 * button, shown and closed without the library's animations. setTiming posts a delayed dismiss on
 * the main looper, which show() resets and dismiss() cancels.
 */
public class SweetAlertDialog extends Dialog {

    public static final int SUCCESS_TYPE = 2;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView mTitle;
    private final TextView mConfirm;
    private OnSweetClickListener mConfirmClickListener;
    private long mTiming;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoDismiss = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(20), dp(20), dp(20), dp(16));

        if (alertType == SUCCESS_TYPE) {
            TextView mark = new TextView(context);
            mark.setText("✓");
            mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            mark.setTextColor(Color.parseColor("#A5DC86"));
            mark.setGravity(Gravity.CENTER);
            root.addView(mark);
        }

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.parseColor("#575757"));
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(0, dp(8), 0, dp(12));
        root.addView(mTitle);

        mConfirm = new TextView(context);
        mConfirm.setText("确定");
        mConfirm.setTextColor(Color.WHITE);
        mConfirm.setBackgroundColor(Color.parseColor("#AEDEF4"));
        mConfirm.setGravity(Gravity.CENTER);
        mConfirm.setPadding(dp(24), dp(8), dp(24), dp(8));
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(SweetAlertDialog.this);
                } else {
                    // With no listener a tap closes the dialog at once, where the library closes
                    // it with its animation.
                    dismiss();
                }
            }
        });
        root.addView(mConfirm);
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitle.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirm.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    /** Closes the dialog this many milliseconds after show(); 0 keeps it open. */
    public SweetAlertDialog setTiming(long millis) {
        mTiming = millis;
        return this;
    }

    @Override
    public void show() {
        super.show();
        mHandler.removeCallbacks(mAutoDismiss);
        if (mTiming > 0) {
            mHandler.postDelayed(mAutoDismiss, mTiming);
        }
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacks(mAutoDismiss);
        super.dismiss();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
