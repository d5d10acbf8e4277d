/*
 * Password login screen. It submits the trimmed mobile and password through AuthService. On a
 * UserModel result it stores the mobile and login type, sends the device token and broadcasts a
 * UserEvent before closing. It subscribes to the bus, so a successful login or registration posted
 * elsewhere also closes it. The amount and day extras are only logged and passed on to the
 * code-login screen.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.event.ResultEvent;
import com.solnono.kre.mor.event.UserEvent;
import com.solnono.kre.mor.model.UserModel;
import com.solnono.kre.mor.presenter.AuthService;
import com.easyconnect.wy.R;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<AuthService> {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Both extras default to 0 when absent.
     */
    private int loanAmount;
    private int loanDays;
    private AuthService presenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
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
        loanAmount = getIntent().getIntExtra("amount", 0);
        loanDays = getIntent().getIntExtra("day", 0);
        LogUtils.e("amount-->" + loanAmount + "   day-->" + loanDays);
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @OnClick({R.id.btn_login, R.id.tv_register_now, R.id.tv_forget_password, R.id.tv_login_by_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Sends trimmed values; emptiness is not checked here.
                presenter.login(etMobile.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_login_by_code:
                // There is no break here, so after the code-login screen opens, execution falls
                // into the next case and finishes this screen too.
                startActivity(new Intent(mContext, LoginByCodeActivity.class).putExtra("amount", loanAmount).putExtra("day", loanDays));
            case R.id.tv_register_now:
                finish();
                break;
            case R.id.tv_forget_password:
                AppManager.intentActivity(ForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginEvent(UserEvent event) {
        // Any enabled UserEvent closes the screen, including the one loadSuccess posts itself.
        if (event.enabled) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRegisterEvent(ResultEvent event) {
        if (event.enabled) {
            finish();
        }
    }

    @Override
    public void loadFailed(String msg) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void loadSuccess(Object object) {
        // Results of any other type are ignored.
        if (object != null && object instanceof UserModel) {
            UserModel userModel = (UserModel) object;
            //登录成功
            PreferenceUtils.putString(mContext, "mobile", etMobile.getText().toString());
            // 0 marks a password login, so Settings offers changing the password.
            PreferenceUtils.putInt(mContext, "login_type", 0);
            // Sends the stored device token, or "" when none is saved.
            presenter.updateDeviceToken(PreferenceUtils.getString(mContext, "device_token", ""));
            EventBus.post(new UserEvent(true, userModel));
            finish();
        }
    }
}
