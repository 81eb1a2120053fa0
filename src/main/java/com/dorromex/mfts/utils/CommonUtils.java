/*
 * Dialog, picker, image and small string helpers for activities. Static methods show alert,
 * option, date and time dialogs and a full-screen image viewer. Instance methods, reached through
 * the singleton returned by getInstance, handle MIME lookup, Base64 decoding, dialling and Glide
 * loading. Each date picker call works on its own Calendar, filled in step by step and formatted
 * through GetTime. The dialog helpers need a live Activity, since their windows attach to it.
 */
package com.dorromex.mfts.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bumptech.glide.Glide;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

public class CommonUtils {

    /**
     * Created when the class loads, so getInstance needs no locking. The class has no instance
     * fields, so one object serves every caller.
     */
    private static final CommonUtils instance = new CommonUtils();

    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        return instance;
    }

    /**
     * The callback for showSelectOptions: position is the index into the list given, and text is
     * the entry at that index.
     */
    public interface OnOptionSelect {
        void selectData(int position, String text);
    }

    /**
     * 成功提示，确定后关闭当前页面
     */
    public static void showSuccess(final Activity activity, String msg) {
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it. The only way
        // out is the button, which finishes the activity.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * 成功提示，不关闭页面
     */
    public static void setSuccessNoFinish(Activity activity, String msg) {
        DialogUtils.getInstance().showDialog(activity, msg);
    }

    /**
     * 警告提示
     */
    public static void setWorning(Activity activity, String msg) {
        // The dialog stays cancelable and its button has no listener, so 知道了 only dismisses it and
        // the page stays in place.
        new AlertDialog.Builder(activity)
                .setTitle("警告")
                .setMessage(msg)
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoft(Activity activity, View view) {
        // getSystemService may return null, hence the check. The view only supplies the window
        // token, so any view attached to the same window works.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 单选列表，选中后回调位置和文字
     */
    public static void showSelectOptions(Activity activity, final List<String> list, final OnOptionSelect onOptionSelect) {
        // A null or empty list shows a toast instead of an empty dialog, and onOptionSelect is
        // never called.
        if (list == null || list.isEmpty()) {
            ToastUtils.getInstance().toastShow("暂无可选项");
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index in the array built from list in the same
                        // order, so it indexes list directly. For example, tapping the second row
                        // passes 1 and list.get(1).
                        onOptionSelect.selectData(which, list.get(which));
                    }
                })
                .show();
    }

    /**
     * 选择日期，写入 textView（yyyy-MM-dd）
     */
    public static void getPickTime(Activity activity, final TextView textView) {
        // The picker opens on today's date. The Calendar also keeps the current time of day, which
        // the date-only format drops.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based like Calendar's, so no adjustment is needed; for
                // example, March arrives as 2.
                calendar.set(year, month, dayOfMonth);
                textView.setText(GetTime.getInstance().Format(calendar.getTime(), 0));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 先选日期再选时间，写入 textView（yyyy-MM-dd HH:mm）
     */
    public static void getPickTimeWithMin(final Activity activity, final TextView textView) {
        // One Calendar is shared by both dialogs, so the date set in the first is still there when
        // the time is set in the second.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                // The time dialog opens only after a date is chosen. Cancelling it leaves textView
                // unchanged, even though calendar already holds the new date.
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Seconds and milliseconds stay as they were when the picker opened, but
                        // the minute-level format hides them.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        textView.setText(GetTime.getInstance().Format(calendar.getTime(), 1));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 全屏查看图片，点击关闭
     */
    public static void imageBrower(Context context, String path, View view) {
        // The fullscreen no-title theme gives a black background over the whole screen. The
        // ImageView is built in code, without a layout file.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The whole image area acts as the close target, since the dialog has no button.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // MATCH_PARENT in both directions, combined with FIT_CENTER, scales the image to fit the
        // screen while keeping its aspect ratio.
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide loads asynchronously, so the dialog can appear before the image has arrived.
        Glide.with(context).load(path).into(imageView);
        dialog.show();
    }

    /**
     * 文件的 MIME 类型（按扩展名），未知时为 ""
     */
    public String getMimeType(String fileName) {
        // A null name and a name without a dot both give -1 and so return "". For example,
        // "photo.JPG" gives dot 5 and extension "jpg".
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        // The extension is lowercased because MimeTypeMap matches lowercase keys. An unknown
        // extension yields null, which is then mapped to "".
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        return mime == null ? "" : mime;
    }

    /**
     * Base64 解码（upload_oss_info 的字段）
     */
    public String formatBaseDecode(String str) {
        // Null and empty input both return "" without calling the decoder. Malformed Base64 makes
        // Base64.decode throw IllegalArgumentException.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // The decoded bytes are read as UTF-8 explicitly, not in the platform default charset.
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * 拨号
     */
    public void call(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().toastShow("暂无客服电话");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in. It needs no call
        // permission, and the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setGlideImg(Context context, String url, ImageView imageView) {
        // Glide ties the request to context's lifecycle, so with an Activity context the load
        // stops when that activity is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 视频封面：网络视频用 OSS 截帧（Constant.VideoToThumb，已带截帧参数的不再追加），本地视频直接加载
     */
    public void setGlideVideoImg(Context context, String url, ImageView imageView) {
        String path = url != null && url.startsWith("http") && !url.contains(Constant.VideoToThumb) ? url + Constant.VideoToThumb : url;
        Glide.with(context).load(path).into(imageView);
    }
}
