package com.dorromex.mfts.view.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.utils.SystemUtil;

/**
 * 关于我们：当前版本和隐私政策链接。
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    private String privacyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come before initData, which uses tvVersion and tvPrivacy.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Called only from onCreate, after the views are bound.
        setTitle("关于我们");
        tvVersion.setText("当前版本：" + SystemUtil.getLocalVersion());
        // The link comes from the start-up config (BaseActivity.checkVersion); it stays hidden when
        // that config had no privacy_url.
        privacyUrl = SPUtils.getString(this, "privacy_url");
        if (!isEmpty(privacyUrl)) {
            tvPrivacy.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvPrivacy)
    public void onViewClicked() {
        // tvPrivacy is shown only when privacyUrl is non-empty, so this always has the value read
        // in initData.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
    }
}
