/*
 * Validates account input on the device and sends login, registration, password,
 * verification-code, feedback and push-token requests as JSON bodies built with RequestParams.
 * Each public method either reports the first failed check through the inherited callback's
 * loadFailed with a localized string, or posts a request. A companion callback class later hands
 * the parsed reply to that same callback's loadSuccess. Validation failures use the callback
 * straight away, so it must be set before any method here runs. The stored context supplies error
 * strings and preferences, and the callback classes read it back through their owner reference.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.manager.RequestParams;
import com.solnono.kre.mor.manager.VelneliaApp;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.UserModel;
import com.solnono.kre.mor.model.UserSession;
import com.easyconnect.wy.R;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;

public class AuthService
  extends BasePresenter
{
  /**
   * Package-private so the callback classes in this package can reach it as owner.context when
   * they write preferences or show the loading dialog.
   */
  Context context;
  
  public AuthService(Context context)
  {
    this.context = context;
  }
  
  /**
   * The checks run in a fixed order and stop at the first failure, so only one message is shown:
   * empty password, length outside 6 to 20 inclusive, empty confirmation, then mismatch. For
   * example, "abc12" (5 characters) fails on length even when repassword is blank. The pair
   * "abc123" and "abc124" passes the emptiness and length checks and fails only on equality.
   */
  public void changePassword(String password, String repassword)
  {
    if (StringUtils.isEmpty(password)) {
      callback.loadFailed(context.getString(R.string.please_input_your_password));
    }
    else if ((password.length() < 6) || (password.length() > 20))
    {
      callback.loadFailed(context.getString(R.string.password_length));
    }
    else if (StringUtils.isEmpty(repassword))
    {
      callback.loadFailed(context.getString(R.string.please_input_your_password));
    }
    else if (!password.equals(repassword))
    {
      callback.loadFailed(context.getString(R.string.password_not_equal));
    }
    else
    {
      String json = RequestParams.getParams().setParams("password", password).setParams("repassword", repassword).build();
      HttpClient.post("https://api.lender.example/user/change_password").postJson(json).execute(new ChangePasswordCallback(this, context, ApiResponse.class, true));
    }
  }
  
  /**
   * Applies the same emptiness check and 6-to-20 length range as changePassword but sends only the
   * password, with no confirmation field involved.
   */
  public void checkPassword(String password)
  {
    if (StringUtils.isEmpty(password)) {
      callback.loadFailed(context.getString(R.string.please_input_your_password));
    }
    else if ((password.length() < 6) || (password.length() > 20)) {
      callback.loadFailed(context.getString(R.string.password_length));
    } else {
      HttpClient.post("https://api.lender.example/user/check_password").postJson(RequestParams.getParams().setParams("password", password).build()).execute(new CheckPasswordCallback(this, context, ApiResponse.class, true));
    }
  }
  
  /**
   * Runs no local check, so the content goes out exactly as given, and FeedbackCallback passes
   * whatever parsed reply arrives to loadSuccess.
   */
  public void feedback(String content)
  {
    String json = RequestParams.getParams().setParams("content", content).build();
    HttpClient.post("https://api.lender.example/user/feedback").postJson(json).execute(new FeedbackCallback(this, context, ApiResponse.class, true));
  }
  
  /**
   * The mobile number is checked only for emptiness, not format, while the password uses the same
   * 6-to-20 range as registration. A reply is parsed as UserModel, and LoginCallback stores its
   * token before notifying the view.
   */
  public void login(String mobile, String password)
  {
    if (StringUtils.isEmpty(mobile)) {
      callback.loadFailed(context.getString(R.string.please_input_your_mobile_number));
    }
    else if (StringUtils.isEmpty(password))
    {
      callback.loadFailed(context.getString(R.string.please_input_your_password));
    }
    else if ((password.length() < 6) || (password.length() > 20))
    {
      callback.loadFailed(context.getString(R.string.password_length));
    }
    else
    {
      String json = RequestParams.getParams().setParams("mobile", mobile).setParams("password", password).build();
      HttpClient.post("https://api.lender.example/auth/login").postJson(json).execute(new LoginCallback(this, context, UserModel.class, true));
    }
  }
  
  /**
   * Unlike login, the code has no length rule and only the emptiness of mobile and code is
   * checked. The UserModel reply is handled the same way as a password login.
   */
  public void loginByCode(String mobile, String code)
  {
    if (StringUtils.isEmpty(mobile)) {
      callback.loadFailed(context.getString(R.string.please_input_your_mobile_number));
    }
    else if (StringUtils.isEmpty(code))
    {
      callback.loadFailed(context.getString(R.string.please_input_mobile_code));
    }
    else
    {
      String json = RequestParams.getParams().setParams("mobile", mobile).setParams("code", code).build();
      HttpClient.post("https://api.lender.example/auth/login_sms").postJson(json).execute(new LoginByCodeCallback(this, context, UserModel.class, true));
    }
  }
  
  /**
   * Runs the same ordered checks as changePassword, preceded by a mobile check, so an empty mobile
   * is reported even when both passwords are also empty. The reply is parsed as UserSession, and
   * RegisterCallback installs its token as the Authorization header.
   */
  public void register(String mobile, String password, String repassword)
  {
    if (StringUtils.isEmpty(mobile)) {
      callback.loadFailed(context.getString(R.string.please_input_your_mobile_number));
    }
    else if (StringUtils.isEmpty(password))
    {
      callback.loadFailed(context.getString(R.string.please_input_your_password));
    }
    else if ((password.length() < 6) || (password.length() > 20))
    {
      callback.loadFailed(context.getString(R.string.password_length));
    }
    else if (StringUtils.isEmpty(repassword))
    {
      callback.loadFailed(context.getString(R.string.please_input_your_password));
    }
    else if (!password.equals(repassword))
    {
      callback.loadFailed(context.getString(R.string.password_not_equal));
    }
    else
    {
      String json = RequestParams.getParams().setParams("mobile", mobile).setParams("password", password).setParams("repassword", repassword).build();
      HttpClient.post("https://api.lender.example/auth/register").postJson(json).execute(new RegisterCallback(this, context, UserSession.class, true));
    }
  }
  
  /**
   * Validation matches register exactly. Only the endpoint and the reply type differ: a reset
   * returns a plain ApiResponse and installs no token.
   */
  public void resetPassword(String mobile, String password, String repassword)
  {
    if (StringUtils.isEmpty(mobile)) {
      callback.loadFailed(context.getString(R.string.please_input_your_mobile_number));
    }
    else if (StringUtils.isEmpty(password))
    {
      callback.loadFailed(context.getString(R.string.please_input_your_password));
    }
    else if ((password.length() < 6) || (password.length() > 20))
    {
      callback.loadFailed(context.getString(R.string.password_length));
    }
    else if (StringUtils.isEmpty(repassword))
    {
      callback.loadFailed(context.getString(R.string.please_input_your_password));
    }
    else if (!password.equals(repassword))
    {
      callback.loadFailed(context.getString(R.string.password_not_equal));
    }
    else
    {
      String json = RequestParams.getParams().setParams("mobile", mobile).setParams("password", password).setParams("repassword", repassword).build();
      HttpClient.post("https://api.lender.example/auth/reset_pwd").postJson(json).execute(new ResetPasswordCallback(this, context, ApiResponse.class, true));
    }
  }
  
  /**
   * The lang value is read from preferences through VelneliaApp.getInstance() rather than the
   * stored context. It travels as a separate request parameter, outside the JSON body.
   */
  public void sendCode(String mobile, int type)
  {
    if (StringUtils.isEmpty(mobile)) {
      callback.loadFailed(context.getString(R.string.please_input_your_mobile_number));
    }
    else
    {
      // type 0 sends the code by SMS, any other value by voice call
      String json = RequestParams.getParams().setParams("mobile", mobile).setParams("type", type == 0 ? "sms" : "voice").build();
      HttpClient.post("https://api.lender.example/auth/send_code").params("lang", PreferenceUtils.getString(VelneliaApp.getInstance(), "currentLanguage", "")).postJson(json).execute(new SendCodeCallback(this, context, ApiResponse.class, true));
    }
  }
  
  /**
   * Does nothing unless both a token and a mobile number are saved in preferences, so a call
   * before login is a silent no-op. PushTokenCallback receives the raw string body instead of a
   * parsed model and records whether the server accepted the device token.
   */
  public void updateDeviceToken(String deviceToken)
  {
    if ((StringUtils.isEmpty(PreferenceUtils.getString(context, "token", ""))) || (StringUtils.isEmpty(PreferenceUtils.getString(context, "mobile", "")))) {
      return;
    }
    LogUtils.e("device_token-->" + deviceToken);
    String json = RequestParams.getParams().setParams("device_token", deviceToken).build();
    HttpClient.post("https://api.lender.example/up/updatePushToken").postJson(json).execute(new PushTokenCallback(this, deviceToken));
  }
  
  /**
   * The agreed flag is checked last, so a missing mobile or code is reported first. When both are
   * present but agreed is false, the cb_server string is shown and nothing is sent.
   */
  public void verifCode(String mobile, String code, boolean agreed)
  {
    if (StringUtils.isEmpty(mobile)) {
      callback.loadFailed(context.getString(R.string.please_input_your_mobile_number));
    }
    else if (StringUtils.isEmpty(code)) {
      callback.loadFailed(context.getString(R.string.please_input_mobile_code));
    } else if (!agreed) {
      callback.loadFailed(context.getString(R.string.cb_server));
    } else {
      HttpClient.post("https://api.lender.example/auth/verify_code").postJson(RequestParams.getParams().setParams("mobile", mobile).setParams("code", code).build()).execute(new VerifyCodeCallback(this, context, ApiResponse.class, true));
    }
  }
}
