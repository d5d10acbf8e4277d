/*
 * Account settings screen that shows the password, logout and feedback rows only when a saved
 * token and mobile number both exist, and sends row taps either to another screen or to a logout
 * request. Logout only sends a device-token update through AuthService; the local cleanup happens
 * later in loadSuccess(), when an ApiResponse comes back. getPresenter() stores the AuthService it
 * creates, and onViewClicked() relies on that field being set.
 */
package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.manager.VelneliaApp;
import com.solnono.kre.mor.manager.CacheUtils;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.presenter.AuthService;
import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.facebook.accountkit.AccountKit;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.view.LoadingDialog;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity<AuthService> {

    @BindView(R.id.stv_modify_password)
    SuperTextView stvModifyPassword;
    @BindView(R.id.stv_logout)
    SuperTextView stvLogout;
    @BindView(R.id.stv_feedback)
    SuperTextView stvFeedback;
    private AuthService presenter;

    @Override
    public AuthService getPresenter() {
        presenter = new AuthService(mContext);
        return presenter;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        //设置toolbar标题
        setToolbar(R.string.account_setting);

        if (PreferenceUtils.contains(VelneliaApp.getInstance(), "token") && PreferenceUtils.contains(VelneliaApp.getInstance(), "mobile")) {
            // login_type defaults to 1 when it is absent; type 1 hides the password row and any
            // other value shows it.
            if (PreferenceUtils.getInt(mContext, "login_type", 1) == 1) {
                stvModifyPassword.setVisibility(View.GONE);
            } else {
                stvModifyPassword.setVisibility(View.VISIBLE);
            }
            stvLogout.setVisibility(View.VISIBLE);
            stvFeedback.setVisibility(View.VISIBLE);
        } else {
            stvModifyPassword.setVisibility(View.GONE);
            stvLogout.setVisibility(View.GONE);
            stvFeedback.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.stv_contact_us, R.id.stv_feedback, R.id.stv_logout, R.id.stv_modify_password})
    public void onViewClicked(View view) {
        Class targetActivity;
        // The navigation cases pick a target class and fall through to one intentActivity call;
        // logout and unknown ids return early.
        switch (view.getId()) {
            case R.id.stv_contact_us:
                targetActivity = InfoActivity.class;
                break;
            case R.id.stv_feedback:
                targetActivity = FeedBackActivity.class;
                break;
            case R.id.stv_logout:
                //退出登录同时取消推送
                presenter.updateDeviceToken("");
                return;
            case R.id.stv_modify_password:
                targetActivity = ModifyPasswordActivity.class;
                break;
            default:
                return;
        }
        AppManager.intentActivity(targetActivity);
    }


    @Override
    public void loadSuccess(Object obj) {
        // Only an ApiResponse triggers the logout cleanup; any other result is ignored.
        if (obj != null && obj instanceof ApiResponse) {
            LoadingDialog.dismiss(mContext);
            // AccountKit is signed out only for login_type 1, using the same default of 1 as
            // initView().
            if (PreferenceUtils.getInt(mContext, "login_type", 1) == 1) {
                AccountKit.logOut();
            }
            // The push flag and the cache are cleared before the screen closes.
            PreferenceUtils.remove(mContext, "has_push_deviceToken");
            CacheUtils.deleteCache(mContext);
            finish();
        }
    }
}
