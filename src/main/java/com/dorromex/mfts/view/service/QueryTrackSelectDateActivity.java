/*
 * A picker screen that collects a start and an end date-time, fills them in from the caller's
 * intent extras and, on confirm, posts both in a LogisticsChooseDataEvent before closing. The two
 * TextViews hold the chosen values between picks and confirm.
 */
package com.dorromex.mfts.view.service;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.event.LogisticsChooseDataEvent;
import com.dorromex.mfts.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * 功能描述：选择查询日期段
 */
public class QueryTrackSelectDateActivity extends BaseActivity{


    @BindView(R.id.tv_car_cate1)
    TextView tvCarCate1;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.rl_choose_date1)
    RelativeLayout rlChooseDate1;
    @BindView(R.id.tv_car_date2)
    TextView tvCarDate2;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.rl_choose_date2)
    RelativeLayout rlChooseDate2;
    @BindView(R.id.iv_pop_close)
    ImageView ivPopClose;
    @BindView(R.id.tv_pop_title)
    TextView tvPopTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Copies of the incoming extras; they are read only to pre-fill the text.
     */
    private String end,start;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_track_select_date);
        ButterKnife.bind(this);
        // These 150 ms Slide transitions play when the caller starts this screen with a scene
        // transition.
        getWindow().setEnterTransition(new Slide().setDuration(150));
        getWindow().setExitTransition(new Slide().setDuration(150));
        // The light status bar flag needs API 23; this branch runs from API 22, and at API 21 only
        // the colour is set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //第一个参数为Activity对象,第二个参数为color值,第三个参数为透明值
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent2), 0);
        }else {
            // At API 21 only the colour is set, with an alpha of 0.
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent2), 0);
        }
        initData();
    }

    @Override
    protected void initData() {
        // Either extra may be missing or empty, and the text is set only when there is a value, so
        // the layout's default text remains otherwise.
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        if (!TextUtils.isEmpty(start)){
            tvCarCate1.setText(start);
        }
        if (!TextUtils.isEmpty(end)){
            tvCarDate2.setText(end);
        }
    }

    @OnClick({R.id.iv_pop_close, R.id.rl_choose_date1, R.id.rl_choose_date2, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_close:
                // Closing this way posts nothing, so the caller keeps its earlier range.
                onBackPressed();
                break;
            case R.id.rl_choose_date1:
                // The picked value is written into the TextView itself, which confirm later reads
                // back.
                CommonUtils.getPickTimeWithMin(this,tvCarCate1);
                break;
            case R.id.rl_choose_date2:
                CommonUtils.getPickTimeWithMin(this,tvCarDate2);
                break;
            case R.id.tv_confirm:
                // Both ends must be filled in; otherwise a warning is shown and the screen stays
                // open.
                if (TextUtils.isEmpty(tvCarCate1.getText())||TextUtils.isEmpty(tvCarDate2.getText())){
                    CommonUtils.setWorning(this,"请选择完整时间段");
                }else {
                    // QueryTrackActivity.event receives this and stores both strings as its query
                    // range.
                    EventBus.getDefault().post(new LogisticsChooseDataEvent(tvCarCate1.getText().toString(),tvCarDate2.getText().toString()));
                    // Closes with the exit transition after posting.
                    onBackPressed();
                }
                break;
        }
    }
}
