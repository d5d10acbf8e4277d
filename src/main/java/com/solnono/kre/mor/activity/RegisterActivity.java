/*
 * Drives phone-number sign-up in two steps. First the user requests a text or voice code and has
 * it verified; then the password panel replaces the code panel, and submit sends the mobile and
 * both passwords to AuthService. smsType records which code request was sent last, because
 * loadSuccess gets the same ApiResponse type for all three and must pick the matching UI step. A
 * UserSession result stores the mobile and login type, sends the device token, posts a ResultEvent
 * and closes the screen.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.event.ResultEvent;
import com.solnono.kre.mor.event.UserEvent;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.UserSession;
import com.solnono.kre.mor.presenter.AuthService;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;
import com.velnelia.lib.view.CountDownTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FileName: RegisterActivity
 */

public class RegisterActivity extends BaseActivity<AuthService> {

  @BindView(R.id.ll_register)
  LinearLayout llRegister;
  @BindView(R.id.et_mobile)
  EditText etMobile;
  @BindView(R.id.et_code)
  EditText etCode;
  @BindView(R.id.et_new_password)
  EditText etNewPassword;
  @BindView(R.id.et_not_password)
  EditText etNotPassword;
  @BindView(R.id.ll_new_password)
  LinearLayout llNewPassword;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.tv_count_down)
  CountDownTextView tvCountDown;
  @BindView(R.id.cb_server)
  CheckBox cbServer;

  /**
   * Kept from getPresenter so click handlers and loadSuccess use the same instance that was
   * returned there.
   */
  private AuthService presenter;
  /**
   * 0 means a text code was sent, 1 means code verification, 2 means a voice code was sent;
   * loadSuccess reads it to decide what a successful ApiResponse means.
   */
  private int smsType = 0;
  /**
   * amount and day come from the launching intent and are only forwarded to LoginActivity; both
   * default to 0 when the extra is absent.
   */
  private int amount;
  private int day;

  @Override
  public AuthService getPresenter() {
    presenter = new AuthService(this);
    return presenter;
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_register;
  }

  @Override
  public boolean isRegisterEvent() {
    // Returning true opts this activity in to event registration, which getLoginEvent depends on.
    return true;
  }

  @Override
  public void initView() {
    super.initView();
    setToolbar(R.string.register);
    tvCountDown.setTextBefore(getString(R.string.get_code));
    tvCountDown.setTextAfter("s");
    // These labels frame the 60-length countdown that loadSuccess starts for smsType 0 and 2.
    tvCountDown.setLenght(60l);
    amount = getIntent().getIntExtra("amount", 0);
    day = getIntent().getIntExtra("day", 0);
    LogUtils.e("amount-->" + amount + "   day-->" + day);
  }

  @Override
  public void loadSuccess(Object result) {
    if (result != null) {
      if (result instanceof ApiResponse) {
        LogUtils.e("tag--->" + smsType);
        // A successful text-code send starts the countdown on the same view the user taps to
        // request a code.
        if (smsType == 0) {
          tvCountDown.startTimer();
        }
        // Verification succeeded: hides the mobile and code panel and shows the password panel and
        // the submit button, which the register call needs.
        if (smsType == 1) {
          llRegister.setVisibility(View.GONE);
          llNewPassword.setVisibility(View.VISIBLE);
          btnSubmit.setVisibility(View.VISIBLE);
        }
        if (smsType == 2) {
          tvCountDown.startTimer();
          // A voice-code success calls loadFailed only to show its toast.
          loadFailed(getString(R.string.get_voice_code_success));
        }
      }
      // A UserSession means registration succeeded; this branch does not look at smsType.
      if (result instanceof UserSession) {
        PreferenceUtils.putString(mContext, "mobile", etMobile.getText().toString());
        // A registered user has a password, like a password login (login_type 0).
        PreferenceUtils.putInt(mContext, "login_type", 0);
        // Sends the stored device token, or an empty string when none has been saved.
        presenter.updateDeviceToken(PreferenceUtils.getString(mContext, "device_token", ""));
        EventBus.post(new ResultEvent(true));
        finish();
      }
    }
  }

  @Override
  public void loadFailed(String msg) {
    ToastUtils.showShort(mContext, msg);
  }

  @OnClick({R.id.btn_register, R.id.btn_submit, R.id.tv_count_down, R.id.tv_get_code_again,
      R.id.tv_get_voice_code, R.id.tv_server, R.id.tv_go_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      //获取验证码点击事件
      case R.id.tv_get_code_again:
      case R.id.tv_count_down:
        smsType = 0;
        presenter.sendCode(StringUtils.getEditText(etMobile), 0);
        break;
      //验证验证码
      case R.id.btn_register:
        smsType = 1;
        presenter.verifCode(StringUtils.getEditText(etMobile), StringUtils.getEditText(etCode), cbServer.isChecked());
        break;
      //获取语音验证码点击事件
      case R.id.tv_get_voice_code:
        // A voice code is requested only while the countdown view is enabled.
        if (tvCountDown.isEnabled()) {
          smsType = 2;
          presenter.sendCode(StringUtils.getEditText(etMobile), 1);
        }
        break;
      case R.id.btn_submit:
        presenter.register(StringUtils.getEditText(etMobile), StringUtils.getEditText(etNewPassword), StringUtils.getEditText(etNotPassword));
        break;
      case R.id.tv_server:
        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("webUrl", PreferenceUtils.getString(mContext, "agreement", "")));
        break;
      case R.id.tv_go_login:
        // Forwards amount and day so the login screen gets the same values this screen was
        // launched with.
        startActivity(new Intent(mContext, LoginActivity.class).putExtra("amount", amount).putExtra("day", day));
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getLoginEvent(UserEvent event) {
    // An enabled UserEvent closes this screen; a disabled one is ignored.
    if (event.enabled) {
      finish();
    }
  }
}
