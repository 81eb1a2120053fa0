/*
 * Login screen, and the first screen of the app: it logs the user in with phone and password, then
 * replaces itself with MainActivity. initData skips the form and opens the main screen at once
 * when a token is already stored. On a successful user_login response, the returned user list is
 * saved through UserInfoUtils before MainActivity starts.
 */
package com.dorromex.mfts.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.model.user.UserModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.UserInfoUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 登录：启动页。手机号和密码登录成功后保存用户信息并进入主界面。
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        setTitle("登录");
        // A stored token means the last login is still kept (logout and code 399 clear it).
        if (!isEmpty(MyApplication.getInstances().getToken())) {
            openMain();
        }
    }

    @OnClick(R.id.tvLogin)
    public void onViewClicked() {
        // The phone is trimmed, but the password is taken exactly as typed, so leading or trailing
        // spaces are sent as part of it.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Because the password is not trimmed, a password of only spaces passes this check.
        if (isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        login(phone, password);
    }

    private void login(String phone, String password) {
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", phone);
        map.put("password", password);
        Observable<HttpResult<List<UserModel>>> observable = Api.getDefault().user_login(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UserModel>>(this) {
            @Override
            protected void _onNext(List<UserModel> list) {
                // Saving comes before openMain, so the stored user data is in place when the main
                // screen starts.
                UserInfoUtils.saveInfo(LoginActivity.this, list);
                openMain();
            }
        }, "user_login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, true);
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen from the back stack, so Back from MainActivity does not
        // return to the form.
        finish();
    }
}
