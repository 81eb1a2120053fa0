package com.dorromex.mfts.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.common.OssStsModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 阿里云 OSS 客户端，用 common/oss_sts 返回的临时授权创建
 */
public class OssUploadInstance {

    /**
     * volatile is required for the double-checked locking below, so other threads never see a
     * partly built instance.
     */
    private static volatile OssUploadInstance instance;
    private OSS oss;
    /**
     * Stays "" until the first successful getOssSts.
     */
    private String mAccessKeyId = "";

    private OssUploadInstance() {
    }

    public static OssUploadInstance getInstance() {
        if (instance == null) {
            synchronized (OssUploadInstance.class) {
                if (instance == null) {
                    instance = new OssUploadInstance();
                }
            }
        }
        return instance;
    }

    /**
     * 当前客户端使用的 AccessKeyId，尚未创建时为 ""
     */
    public String getmAccessKeyId() {
        return mAccessKeyId;
    }

    /**
     * Null until getOssSts has succeeded once.
     */
    public OSS getOss() {
        return oss;
    }

    /**
     * 请求临时授权并重建客户端
     */
    public void getOssSts(final Context context, final IOssResult ossResult) {
        // A success replaces both oss and mAccessKeyId. A failure leaves the previous client in
        // place.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<OssStsModel>>> observable = Api.getDefault().oss_sts(map);
        // The lifecycle subject is passed only for a BaseActivity context, and is null for any
        // other context.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OssStsModel>>(context) {
            @Override
            protected void _onNext(List<OssStsModel> list) {
                // Only the first element is used. A missing access_key_id counts as failure and
                // leaves the current client unchanged.
                if (list == null || list.isEmpty() || list.get(0).getAccess_key_id() == null) {
                    ossResult.initOssFail();
                    return;
                }
                OssStsModel model = list.get(0);
                OSSCredentialProvider provider = new OSSStsTokenCredentialProvider(
                        model.getAccess_key_id(), model.getAccess_key_secret(), model.getSecurity_token());
                ClientConfiguration conf = new ClientConfiguration();
                // 15 * 1000 = 15000 ms, for both connect and socket timeouts.
                conf.setConnectionTimeout(15 * 1000);
                conf.setSocketTimeout(15 * 1000);
                conf.setMaxErrorRetry(2);
                conf.setHttpDnsEnable(false);
                // The application context keeps the long-lived client from holding on to an
                // Activity.
                oss = new OSSClient(context.getApplicationContext(), model.getEndpoint(), provider, conf);
                // Set after the client is built, so getmAccessKeyId always describes the client
                // returned by getOss.
                mAccessKeyId = model.getAccess_key_id();
                ossResult.initOssSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed here before the failure is reported.
                dismissProgressDialog();
                ossResult.initOssFail();
            }
        }, "oss_sts", ActivityLifeCycleEvent.DESTROY,
                context instanceof BaseActivity ? ((BaseActivity) context).lifecycleSubject : null,
                false, true, false);
    }

    public interface IOssResult {
        void initOssSuccess();

        void initOssFail();
    }
}
