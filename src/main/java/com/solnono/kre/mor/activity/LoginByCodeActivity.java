/*
 * Signs the user in with the mobile number and an SMS code. The countdown text asks AuthService to
 * send a code, and the button submits the number and code. An ApiResponse from the code request
 * starts the 60 second countdown. A UserModel from the login stores the number and login type,
 * registers the device token, broadcasts the signed-in user and closes the screen.
 */
package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.event.UserEvent;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.UserModel;
import com.solnono.kre.mor.presenter.AuthService;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;
import com.velnelia.lib.view.CountDownTextView;

/**
 * Log in with the mobile number and an SMS code.
 */
public class LoginByCodeActivity extends BaseActivity<AuthService> {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_count_down)
    CountDownTextView tvCountDown;
    /**
     * Set in getPresenter and used by both click paths.
     */
    private AuthService presenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login_by_code;
    }

    @Override
    public AuthService getPresenter() {
        presenter = new AuthService(this);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(R.string.login);
        tvCountDown.setTextBefore(getString(R.string.get_code));
        tvCountDown.setTextAfter("s");
        // The countdown runs 60 units and shows them with an "s" suffix, with the get-code text
        // shown before it starts.
        tvCountDown.setLenght(60L);
    }

    @OnClick({R.id.tv_count_down, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_count_down:
                // The raw field text is sent with no local format check. Errors come back through
                // loadFailed.
                presenter.sendCode(StringUtils.getEditText(etMobile), 0);
                break;
            case R.id.btn_login:
                // Neither field is checked here. An empty number or code is left to the server's
                // reply.
                presenter.loginByCode(StringUtils.getEditText(etMobile), StringUtils.getEditText(etCode));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFailed(String msg) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void loadSuccess(Object object) {
        // The push-token answer after a login is an ApiResponse too; once finishing it is ignored.
        if (object instanceof ApiResponse && !isFinishing()) {
            // The countdown starts only after the server accepts the code request, so a failed
            // send leaves the text tappable again.
            tvCountDown.startTimer();
        } else if (object instanceof UserModel) {
            // The number is read from the field at reply time, so an edit made while the request
            // ran would be the one stored.
            PreferenceUtils.putString(mContext, "mobile", StringUtils.getEditText(etMobile));
            // 1 marks a code login: Settings hides changing the password, which was never set here.
            PreferenceUtils.putInt(mContext, "login_type", 1);
            // The device token is read from preferences with an empty default, and its reply
            // arrives as the ApiResponse ignored above.
            presenter.updateDeviceToken(PreferenceUtils.getString(mContext, "device_token", ""));
            // The event is posted before finish so listening screens update their sign-in state
            // while this one closes.
            EventBus.post(new UserEvent(true, (UserModel) object));
            finish();
        }
    }
}
