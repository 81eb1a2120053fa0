/*
 * Shows the signed-in user's account details and lets the user change their name, company name and
 * profile picture. On start, initData requests user_info_detail, and setUI fills the head image,
 * both edit fields and the phone line from the first record returned. Saving sends only the name
 * and company fields. A finished image upload sends only profile_photos. Both go through
 * updateUserInfo, which on success posts UpdateUserinfoEvent and reloads the details so the screen
 * shows what the server now holds. Picking and uploading a picture go through CommonApi, which
 * reports back to this activity through the UpLoadImageParam callbacks resultImageUrl and
 * resultImageFail.
 */
package com.dorromex.mfts.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.bumptech.glide.Glide;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.model.event.UpdateUserinfoEvent;
import com.dorromex.mfts.model.user.UserInfoDetailModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.CommonApi;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.Constant;
import com.dorromex.mfts.utils.glide.GlideCircleTransform;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 账户信息：显示用户详情，修改姓名、公司名称和头像（拍照或选图后上传）。
 */
public class AccountInfoActivity extends BaseActivity implements CommonApi.UpLoadImageParam {
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSave)
    TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Binding must come before initData, because setUI writes into ivHead and the edit fields
        // that bind assigns.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        setTitle("账户信息");
        getUserInfoDetail();
    }

    private void getUserInfoDetail() {
        // The request carries no user parameters of its own, only whatever MapUtils.createMap puts
        // in.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<UserInfoDetailModel>>> observable = Api.getDefault().user_info_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UserInfoDetailModel>>(this) {
            @Override
            protected void _onNext(List<UserInfoDetailModel> list) {
                // An empty list leaves every view unchanged, so the fields keep whatever they
                // showed before.
                if (list.size() > 0) {
                    setUI(list.get(0));
                }
            }
        }, "user_info_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    private void setUI(UserInfoDetailModel model) {
        // Glide shows icon_place_head both while loading and when the url fails to load, and crops
        // the result to a circle.
        Glide.with(this).load(model.getProfile_photos())
                .placeholder(R.mipmap.icon_place_head)
                .error(R.mipmap.icon_place_head)
                .transform(new GlideCircleTransform(this)).into(ivHead);
        etName.setText(model.getUser_name());
        etCompanyName.setText(model.getCompany_name());
        tvPhone.setText("手机号：" + model.getPhone());
    }

    @OnClick({R.id.ivHead, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                // This activity is passed as the callback, so the uploaded url comes back through
                // resultImageUrl, or a failure through resultImageFail.
                CommonApi.getInstance().checkPermission(this, Constant.pathNameProfile, Constant.USER_UPDATE_USERINFO_IMG_URL,
                        Constant.UPLOAD_TYPE_IMAGE, "", "", this);
                break;
            case R.id.tvSave:
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast before any request is made.
                String name = etName.getText().toString().trim();
                String companyName = etCompanyName.getText().toString().trim();
                if (isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (isEmpty(companyName)) {
                    showToast("请输入公司名称");
                    return;
                }
                // Only the two text fields are sent here; the picture is changed separately from
                // resultImageUrl.
                Map<String, String> map = MapUtils.createMap();
                map.put("user_name", name);
                map.put("company_name", companyName);
                updateUserInfo(map);
                break;
            default:
                break;
        }
    }

    /**
     * After a change the details are reloaded here and MineFragment reloads through the event.
     */
    private void updateUserInfo(Map<String, String> map) {
        // The map holds only the changed fields: either user_name with company_name, or
        // profile_photos alone.
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().update_user_info(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                CommonUtils.setSuccessNoFinish(AccountInfoActivity.this, "修改成功");
                EventBus.getDefault().post(new UpdateUserinfoEvent());
                getUserInfoDetail();
            }
        }, "update_user_info", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera opened for upType "image" returns 19001 and leaves the photo in the file it
        // was given. A gallery pick reports through resultImageUrl directly.
        if (requestCode == RxGalleryFinalApi.TAKE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // The camera file is handed to CommonApi with the same upload url and callback as the
            // picker, so a photo taken here ends in resultImageUrl just like a gallery pick.
            CommonApi.getInstance().setPath(this, Constant.pathNameProfile, Constant.USER_UPDATE_USERINFO_IMG_URL,
                    RxGalleryFinalApi.fileImagePath.getPath(), this);
        }
    }

    @Override
    public void resultImageUrl(String localPath, String url) {
        // The common dialog is closed before the save request starts, and resultImageFail closes
        // it too, so it never stays open after an upload ends.
        dismissCommonDialog();
        Map<String, String> map = MapUtils.createMap();
        map.put("profile_photos", url);
        // The server url, not the local path, is stored as profile_photos; the new picture shows
        // only after the reload that updateUserInfo triggers on success.
        updateUserInfo(map);
    }

    @Override
    public void resultImageFail() {
        // After a failed upload only the dialog is closed; the current picture and fields stay as
        // they were.
        dismissCommonDialog();
    }
}
