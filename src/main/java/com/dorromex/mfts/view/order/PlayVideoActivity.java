/*
 * Video player screen: plays the video given by the "url" intent extra with standard media
 * controls, shows the "title" extra in the header, closes on back, and stops playback when
 * destroyed.
 */
package com.dorromex.mfts.view.order;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;

/**
 * 播放视频：播放 "url" 指向的视频，标题取 "title"。
 */
public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.videoView)
    VideoView videoView;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        // The status bar is made transparent before initData fills the views.
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        videoView.setMediaController(new MediaController(this));
        // Uri.parse does not accept null, so the url extra must be present.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // start can be called before the video is prepared; VideoView begins playing once it is
        // ready.
        videoView.start();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback stops the video and releases the player held by the VideoView.
        videoView.stopPlayback();
    }
}
