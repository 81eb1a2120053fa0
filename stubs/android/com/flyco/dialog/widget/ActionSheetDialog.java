// Stand-in for com.flyco.dialog.widget.ActionSheetDialog (FlycoDialog library), written from the
// app's calls: a sheet at the bottom of the screen listing entries, with a cancel button; a tapped
// entry is reported with its position.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * Lays out the sheet from plain views: a grey title, a list whose entries read the item colour
 * each time they are drawn, and a cancel button that only dismisses. The window is pinned to the
 * bottom at full width, with no slide-in animation. A tapped entry goes to the listener without
 * closing the sheet.
 */
public class ActionSheetDialog extends Dialog {

    private final TextView mTitle;
    private final ListView mList;
    private final TextView mCancel;
    private int mItemTextColor = Color.parseColor("#303030");
    private OnOperItemClickL mOnOperItemClickL;

    /** @param animateView view the sheet would animate from; not used here */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        mTitle = new TextView(context);
        mTitle.setText("请选择");
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.GRAY);
        mTitle.setBackgroundColor(Color.WHITE);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        mList = new ListView(context);
        mList.setBackgroundColor(Color.WHITE);
        mList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(mItemTextColor);
                return tv;
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(mList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCancel = new TextView(context);
        mCancel.setText("取消");
        mCancel.setGravity(Gravity.CENTER);
        // The item colour is copied once here, so a later itemTextColor leaves the cancel text
        // unchanged; cancelText sets it.
        mCancel.setTextColor(mItemTextColor);
        mCancel.setBackgroundColor(Color.WHITE);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelLp.topMargin = dp(8);
        root.addView(mCancel, cancelLp);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Animation run on the entries when they appear; null for none. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        mList.setLayoutAnimation(animation);
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mTitle.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    /** Colour of the cancel button's text. */
    public ActionSheetDialog cancelText(int color) {
        mCancel.setTextColor(color);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mOnOperItemClickL = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
