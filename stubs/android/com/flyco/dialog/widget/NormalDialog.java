// Stand-in for com.flyco.dialog.widget.NormalDialog (FlycoDialog library), written from the app's
// calls: a title, a message and a row of buttons (left to right as given to btnText), each
// button running its OnBtnClickL (or closing the dialog when it has none). The window takes the
// given share of the screen's width and height.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    /** style(): title and message start-aligned. */
    private static final int STYLE_ONE = 0;
    /** style(): title and message centred. */
    private static final int STYLE_TWO = 1;

    private final TextView mTitle;
    private final TextView mContent;
    private final LinearLayout mButtons;
    private String[] mBtnTexts = {"取消", "确定"};
    private OnBtnClickL[] mBtnClickLs = new OnBtnClickL[0];
    private float mWidthScale = 0.88f;
    private float mHeightScale;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The panel here is a plain white rectangle with no divider lines; the library's
        // NormalDialog draws rounded corners and lines between title, content and buttons.
        root.setBackgroundColor(Color.WHITE);

        mTitle = new TextView(context);
        mTitle.setText("温馨提示");
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setPadding(dp(16), dp(14), dp(16), dp(6));
        root.addView(mTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#383838"));
        mContent.setPadding(dp(16), dp(6), dp(16), dp(14));
        root.addView(mContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mButtons = new LinearLayout(context);
        mButtons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(mButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        buildButtons();
        style(STYLE_ONE);
        setContentView(root);
    }

    public NormalDialog widthScale(float widthScale) {
        mWidthScale = widthScale;
        return this;
    }

    public NormalDialog heightScale(float heightScale) {
        mHeightScale = heightScale;
        return this;
    }

    public NormalDialog content(String content) {
        mContent.setText(content);
        return this;
    }

    public NormalDialog style(int style) {
        int gravity = style == STYLE_TWO ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        mTitle.setGravity(gravity);
        mContent.setGravity(gravity);
        return this;
    }

    /** Title text size in sp. */
    public NormalDialog titleTextSize(float size) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * Any number of labels is accepted here and each becomes a button; the library's btnText
     * accepts only one to three.
     */
    public NormalDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        buildButtons();
        return this;
    }

    /** Listeners in the order of the buttons, left first. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mBtnClickLs = onBtnClickLs;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int height = mHeightScale > 0 ? (int) (dm.heightPixels * mHeightScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout((int) (dm.widthPixels * mWidthScale), height);
        }
    }

    private void buildButtons() {
        mButtons.removeAllViews();
        for (int i = 0; i < mBtnTexts.length; i++) {
            final int index = i;
            TextView btn = new TextView(getContext());
            btn.setText(mBtnTexts[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(Color.parseColor(i == mBtnTexts.length - 1 ? "#1577FD" : "#8A8A8A"));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mBtnClickLs.length && mBtnClickLs[index] != null) {
                        mBtnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            mButtons.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
