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
import com.dorromex.mfts.model.common.ConfigModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.SystemUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;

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
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        setTitle("关于我们");
        tvVersion.setText("当前版本：" + SystemUtil.getLocalVersion());
        getConfig();
    }

    /**
     * The link stays hidden when the config has no privacy_url.
     */
    private void getConfig() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<ConfigModel>>> observable = Api.getDefault().common_config(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConfigModel>>(this) {
            @Override
            protected void _onNext(List<ConfigModel> list) {
                if (list.size() > 0 && !isEmpty(list.get(0).getPrivacy_url())) {
                    privacyUrl = list.get(0).getPrivacy_url();
                    tvPrivacy.setVisibility(View.VISIBLE);
                }
            }
        }, "common_config", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    @OnClick(R.id.tvPrivacy)
    public void onViewClicked() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
    }
}
