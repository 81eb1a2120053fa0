package com.dorromex.mfts.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorromex.mfts.model.common.ConfigModel;
import com.dorromex.mfts.model.common.VersionModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.utils.SystemUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base for the app's activities. Each one is listed in ActivityManager from onCreate to onDestroy,
 * and on destroy it emits DESTROY so that requests bound to lifecycleSubject stop.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 当前 Activity 的生命周期事件，请求在收到 DESTROY 时停止
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    /**
     * 有强制更新的新版本
     */
    public boolean forceUpDate;
    /**
     * One loading dialog per activity. It is created on first use and reused, so repeated show
     * calls only change its message.
     */
    private android.support.v7.app.AlertDialog commonDialog;

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy. While listed, the activity is closed by removeAllActivity,
        // which a forced update uses.
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy so that requests using takeUntil on DESTROY stop while
        // the activity still exists. The dialog is dismissed here so its window does not outlive
        // the activity.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        dismissCommonDialog();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showCommonDialog() {
        showCommonDialog("加载中...");
    }

    public void showCommonDialog(String msg) {
        if (commonDialog == null) {
            // Not cancelable, so back cannot close it. Only dismissCommonDialog does.
            commonDialog = new android.support.v7.app.AlertDialog.Builder(this).setCancelable(false).create();
        }
        commonDialog.setMessage(msg);
        // Skips show when the dialog is already visible, or when the activity is finishing, since
        // showing a dialog on a finishing activity can throw.
        if (!commonDialog.isShowing() && !isFinishing()) {
            commonDialog.show();
        }
    }

    public void dismissCommonDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 透明状态栏，深色图标
     */
    public void setStatusBarTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LIGHT_STATUS_BAR exists from API 23 and gives dark icons. Below that the bar is only
            // made transparent, and the icons stay light.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 白色状态栏，深色图标
     */
    public void setStatusBarWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below M the status bar icons cannot be dark, so the bar is black rather than white
            // to keep them readable.
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * 列表默认纵向排列
     */
    public void initSwipToRefresh(EasyRecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public int getStatusBarHeight() {
        // Looks up the platform dimen by name and gives 0 when it is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 启动检查：保存客服电话和隐私政策链接（common/config），检查版本：服务器版本比本地新时提示更新；
     * 强制更新时 forceUpDate 为 true，提示框不能取消
     */
    public void checkVersion() {
        // The config request and the version request run independently, and neither waits for the
        // other.
        getConfig();
        Map<String, String> map = MapUtils.createMap();
        map.put("os_type", "2");
        Observable<HttpResult<List<VersionModel>>> observable = Api.getDefault().version_info(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<VersionModel>>(this) {
            @Override
            protected void _onNext(List<VersionModel> list) {
                // A null or empty list means no prompt. Only the first entry is ever checked.
                if (list == null || list.isEmpty()) {
                    return;
                }
                VersionModel model = list.get(0);
                if (isNewerVersion(model.getVersion_number(), SystemUtil.getLocalVersion())) {
                    // Set only when a newer version exists. Otherwise forceUpDate keeps its
                    // previous value.
                    forceUpDate = "1".equals(model.getIs_force());
                    showUpdateDialog(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the progress dialog. A failed check shows nothing to the user.
                dismissProgressDialog();
            }
        }, "version_info", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    private void getConfig() {
        Observable<HttpResult<List<ConfigModel>>> observable = Api.getDefault().common_config(MapUtils.createMap());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConfigModel>>(this) {
            @Override
            protected void _onNext(List<ConfigModel> list) {
                if (list == null || list.isEmpty()) return;
                // A null field leaves the value already stored under that key unchanged.
                if (list.get(0).getServer_mobile() != null) {
                    SPUtils.put(BaseActivity.this, "server_mobile", list.get(0).getServer_mobile());
                }
                if (list.get(0).getPrivacy_url() != null) {
                    SPUtils.put(BaseActivity.this, "privacy_url", list.get(0).getPrivacy_url());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }
        }, "common_config", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    private void showUpdateDialog(final VersionModel model) {
        AlertDialog.Builder builder = AlertDialog.newBuilder(this)
                .setTitle("发现新版本 " + model.getVersion_number())
                .setMessage(TextUtils.isEmpty(model.getContent()) ? "是否更新到最新版本？" : model.getContent())
                .setCancelable(!forceUpDate)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no download URL nothing is opened, but a forced update still closes
                        // every activity.
                        if (!TextUtils.isEmpty(model.getDownload_url())) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getDownload_url())));
                        }
                        // 强制更新：旧版本不能继续使用
                        if (forceUpDate) {
                            // Runs after the download link is started, so the browser opens while
                            // the old version's screens close.
                            ActivityManager.getInstance().removeAllActivity();
                        }
                    }
                });
        // A forced update has no dismiss button and is not cancelable, so the user has no way to
        // skip it.
        if (!forceUpDate) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }

    /**
     * 按 "." 分段逐段比较数字，如 1.10.0 比 1.9.2 新
     */
    private static boolean isNewerVersion(String server, String local) {
        // A missing server version is never newer. Examples: "1.10.0" vs "1.9.2" is newer (10 >
        // 9); "1.2" vs "1.2.0" is equal, because a missing segment counts as 0; an empty local
        // version counts as all zeros.
        if (TextUtils.isEmpty(server)) {
            return false;
        }
        String[] s = server.split("\\.");
        String[] l = TextUtils.isEmpty(local) ? new String[0] : local.split("\\.");
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int sv = i < s.length ? parseInt(s[i]) : 0;
            int lv = i < l.length ? parseInt(l[i]) : 0;
            if (sv != lv) {
                return sv > lv;
            }
        }
        return false;
    }

    /**
     * A segment that is not a plain int, such as "2-beta" or one too large for int, counts as 0
     * instead of throwing.
     */
    private static int parseInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
