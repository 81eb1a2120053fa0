/*
 * A lazily created singleton with two dialog helpers. The first is a success alert whose single
 * "返回" (back) button only closes it. The second is a cancel/confirm dialog that reports the tapped
 * button through CancelClick or ConfirmClick. That dialog is not cancelable, so a back press does
 * not close it and one of its two buttons must be tapped. Each button dismisses the dialog before
 * running its callback.
 */
package com.dorromex.mfts.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

public class DialogUtils {
    /**
     * volatile, together with the second null check under the lock, makes other threads see only a
     * fully built instance.
     */
    private volatile static DialogUtils instance=null;

    public static DialogUtils getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance== null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 显示一个按钮的dialog
     *
     * @param ctx 上下文
     * @param content 标题内容
     */
    public void showDialog(Context ctx, String content) {
        SweetAlertDialog sDialog = new SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE);
        sDialog.setConfirmText("返回")
                .setTiming(2000).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        })
                .setTitleText(content)
                .show();
    }


    /**
     * 显示一个确定或取消的dialog
     *
     * @param ctx 上下文
     * @param content 提示内容
     */
    public void showTipDialog(Context ctx, String content, final CancelClick cancelCilick, final ConfirmClick confirmCilick) {
        final NormalDialog dialogDel = new NormalDialog(ctx);
        // The scale values are fractions of the screen: 80% of its width and 30% of its height.
        dialogDel.widthScale(0.8f);
        dialogDel.heightScale(.3f);//设置高度
        dialogDel.setCancelable(false);
        dialogDel.content(content).style(1).titleTextSize(18).btnText("取消", "确认");
        dialogDel.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The dialog closes first, then the callback runs. A null callback throws
                        // NullPointerException when its button is tapped.
                        dialogDel.dismiss();
                        cancelCilick.cancel();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();
                        confirmCilick.confirm();
                    }

                });
        if (!dialogDel.isShowing()){
            dialogDel.show();
        }
    }

    public void showActionSheetDialog(){

    }

    public interface ConfirmClick{
        /**
         * 点击确定按钮回调
         */
        void confirm();
    }

    public interface CancelClick{

        /**
         * 点击取消按钮回调
         */
        void cancel();
    }

    public interface ActionSheetPosition {
        void setlectPosition(int position);
    }

}
