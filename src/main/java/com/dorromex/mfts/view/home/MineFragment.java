/*
 * Backs the "mine" page. It fetches the user info, stores it through UserInfoUtils, and shows the
 * photo, company name and phone read from MyApplication. Header taps open the account page; other
 * rows open the about or feedback pages, call the service number, or start logout. The fragment
 * registers with EventBus in initFragmentData and unregisters in onDestroyView, and each
 * UpdateUserinfoEvent triggers a fresh fetch.
 */
package com.dorromex.mfts.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.base.BaseFragment;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.model.event.UpdateUserinfoEvent;
import com.dorromex.mfts.model.user.UserModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.DialogUtils;
import com.dorromex.mfts.utils.SPUtils;
import com.dorromex.mfts.utils.UserInfoUtils;
import com.dorromex.mfts.utils.glide.GlideCircleTransform;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MineFragment extends BaseFragment {
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivFeedBack)
    ImageView ivFeedBack;
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;
    @BindView(R.id.rlFeedbackClick)
    RelativeLayout rlFeedbackClick;
    @BindView(R.id.ivService)
    ImageView ivService;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.rlServiceClick)
    RelativeLayout rlServiceClick;
    @BindView(R.id.llFeedAndService)
    LinearLayout llFeedAndService;
    @BindView(R.id.llAboutClick)
    LinearLayout llAboutClick;
    @BindView(R.id.llExitClick)
    LinearLayout llExitClick;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        getUserInfo();
    }

    /**
     * Confirming clears the session and returns to login; cancelling leaves everything as it is.
     */
    private void quit() {
        DialogUtils.getInstance().showTipDialog(getContext(), "是否退出登录？",
                new DialogUtils.CancelClick() {
                    @Override
                    public void cancel() {
                    }
                }, new DialogUtils.ConfirmClick() {
                    @Override
                    public void confirm() {
                        // Order matters here. The JPush alias is removed with sequence 0,
                        // SharedPreferences and Hawk storage are wiped, and only then is "isfirst"
                        // set to "1", since writing it before clear would erase it. The host
                        // activity finishes after LoginActivity starts, so pressing back does not
                        // return here.
                        JPushInterface.deleteAlias(getContext(), 0);
                        SPUtils.clear(getContext());
                        Hawk.deleteAll();
                        SPUtils.put(getContext(), "isfirst", "1");
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. Binding it here and keeping the Unbinder lets
        // onDestroyView null the fields later.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so code that touches them must not run
        // after this point.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ivHead, R.id.tvName, R.id.tvPhone, R.id.rlFeedbackClick,
            R.id.rlServiceClick, R.id.llAboutClick, R.id.llExitClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Name, photo and phone share one case, so a tap anywhere on the header opens account
            // info.
            case R.id.tvName:
            case R.id.ivHead:
            case R.id.tvPhone:
                openActivity(getContext(), AccountInfoActivity.class);
                break;
            case R.id.llAboutClick:
                openActivity(getContext(), AboutUsActivity.class);
                break;
            case R.id.rlFeedbackClick:
                openActivity(getContext(), FeedBackAvtivity.class);
                break;
            case R.id.rlServiceClick:
                // Passes the server mobile number held by MyApplication to CommonUtils.call.
                CommonUtils.getInstance().call(getContext(), MyApplication.getInstances().getServerMobile());
                break;
            case R.id.llExitClick:
                quit();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void event(UpdateUserinfoEvent event) {
        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<UserModel>>> observable = Api.getDefault().user_info(map);
        // The cast requires the host context to be a BaseActivity, because its lifecycleSubject
        // ties this request to the DESTROY event; any other host throws ClassCastException. On
        // success the list is saved before setUI reads the values back.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UserModel>>(getContext()) {
            @Override
            protected void _onNext(List<UserModel> list) {
                UserInfoUtils.saveInfo(getContext(), list);
                setUI();
            }

        }, "user_info", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, true, false);
    }

    private void setUI() {
        // The same icon serves as placeholder and error image, so a missing or failed photo still
        // shows the default head, cropped to a circle.
        Glide.with(getContext()).load(MyApplication.getInstances().getProfilePhotos()).
                placeholder(R.mipmap.icon_place_head)
                .error(R.mipmap.icon_place_head)
                .transform(new GlideCircleTransform(getContext())).into(ivHead);
        tvName.setText(MyApplication.getInstances().getCompanyName());
        tvPhone.setText(MyApplication.getInstances().getPhone());
    }
}
