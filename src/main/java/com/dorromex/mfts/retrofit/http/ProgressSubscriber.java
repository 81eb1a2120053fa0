/*
 * Abstract RxJava subscriber that owns one request's full-screen GIF loading dialog and turns
 * errors into toasts. Subclasses receive each item through _onNext. Completion, error and
 * cancellation all dismiss the dialog, and dismissing nulls the field, so the same subscriber
 * cannot show it again. An ApiException with code 399 or the login-timeout message wipes SPUtils
 * and Hawk storage and starts LoginActivity.
 */
package com.dorromex.mfts.retrofit.http;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.utils.LogUtils;
import com.dorromex.mfts.utils.NetworkUtils;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.utils.ToastUtils;
import com.dorromex.mfts.view.home.LoginActivity;
import com.orhanobut.hawk.Hawk;

import pl.droidsonroids.gif.GifImageView;

import rx.Subscriber;

/**
 * 订阅回调
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private Context context;
    protected int tag;
    protected SweetAlertDialog pDialog;
    private Dialog progressDialog;  // 自定义的进度条

    public ProgressSubscriber(Context context) {
        this.context = context;
        // progressDialog is always null when the constructor runs, so every subscriber inflates
        // its own dialog. setCancelable(false) stops Back from closing it, leaving only the
        // callbacks below to dismiss it.
        if (progressDialog == null){
            View v = LayoutInflater.from(context).inflate(R.layout.custom_progress_layout,null);
            GifImageView gifView = v.findViewById(R.id.gifView);
            gifView.setImageResource(R.drawable.loading);
            progressDialog = new Dialog(context, R.style.MyDialog);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(v,new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }


    @Override
    public void onCompleted() {

        /**处理完成请求，dismiss ProgressDialog**/
        dismissProgressDialog();
    }

    /**
     * 显示Dialog
     */
    public void showProgressDialog() {
        // Does nothing once dismissProgressDialog has nulled the field.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * 返回的结果
     * @param t
     */
    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    protected abstract void _onNext(T t);


    /**
     * 销毁弹框
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 请求失败
     *
     * @param e 抛出的异常
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // Connectivity is checked first. While offline, every error, ApiException or not, shows
        // only the network toast and never triggers the logout path.
        if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
            ToastUtils.getInstance().toastShow("请检查网络");
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // The code and message are this exception's own.
            if (apiException.getCode()==399||apiException.getMessage().equals("登录超时!")){
                // Storage is wiped first and isfirst written afterwards, so that value survives
                // the wipe. The toast with the exception's message is still shown after
                // LoginActivity starts.
                SPUtils.clear(context);
                Hawk.deleteAll();
                SPUtils.put(context, "isfirst", "1");
                context.startActivity(new Intent(context, LoginActivity.class));
            }
            ToastUtils.getInstance().toastShow(e.getMessage());
        } else {
            ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
        }
        LogUtils.getInstance().logE(context.getPackageName(), e.toString());

        /**出错时，dismiss ProgressDialog**/
        dismissProgressDialog();

    }


    // 取消
    @Override
    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
        // After unsubscribe no completion or error arrives to close the dialog.
        dismissProgressDialog();
    }

}
