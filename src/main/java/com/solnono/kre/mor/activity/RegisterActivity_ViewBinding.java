/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view by id,
 * assigns the activity's fields, and attaches to each of seven clickable views a click listener
 * built from this binding and the activity. The clickable views are also kept in fields so unbind
 * can detach their listeners. unbind clears the activity's view fields and the stored views, and a
 * second call throws.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;
import com.velnelia.lib.view.CountDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private RegisterActivity target;
  /**
   * Each View field here keeps a clicked view only so unbind can remove its listener.
   */
  private View countDownView;
  private View submitView;
  private View codeAgainView;
  private View voiceCodeView;
  private View registerView;
  private View serverView;
  private View goLoginView;

  public RegisterActivity_ViewBinding(RegisterActivity registerActivity) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(registerActivity, registerActivity.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity registerActivity, View view) {
    this.target = registerActivity;
    // findRequiredViewAsType fails with the given description if the id is missing or has the
    // wrong type, so a layout mismatch shows up at bind time.
    registerActivity.etMobile = Utils.findRequiredViewAsType(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
    registerActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);

    // A view that is both a field and a click target is found once and then cast, so the activity
    // field and the listener share the same View instance.
    View countDown = Utils.findRequiredView(view, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    registerActivity.tvCountDown = Utils.castView(countDown, R.id.tv_count_down, "field 'tvCountDown'", CountDownTextView.class);
    this.countDownView = countDown;
    countDown.setOnClickListener(new RegisterCountDownClickListener(this, registerActivity));

    registerActivity.cbServer = Utils.findRequiredViewAsType(view, R.id.cb_server, "field 'cbServer'", CheckBox.class);
    registerActivity.llRegister = Utils.findRequiredViewAsType(view, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    registerActivity.etNewPassword = Utils.findRequiredViewAsType(view, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    registerActivity.etNotPassword = Utils.findRequiredViewAsType(view, R.id.et_not_password, "field 'etNotPassword'", EditText.class);
    registerActivity.llNewPassword = Utils.findRequiredViewAsType(view, R.id.ll_new_password, "field 'llNewPassword'", LinearLayout.class);

    View button = Utils.findRequiredView(view, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    registerActivity.btnSubmit = Utils.castView(button, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    this.submitView = button;
    button.setOnClickListener(new RegisterSubmitClickListener(this, registerActivity));

    // These five views only take clicks; no activity field holds them.
    this.codeAgainView = Utils.findRequiredView(view, R.id.tv_get_code_again, "method 'onViewClicked'");
    this.codeAgainView.setOnClickListener(new RegisterGetCodeAgainClickListener(this, registerActivity));

    this.voiceCodeView = Utils.findRequiredView(view, R.id.tv_get_voice_code, "method 'onViewClicked'");
    this.voiceCodeView.setOnClickListener(new RegisterGetVoiceCodeClickListener(this, registerActivity));

    this.registerView = Utils.findRequiredView(view, R.id.btn_register, "method 'onViewClicked'");
    this.registerView.setOnClickListener(new RegisterNextStepClickListener(this, registerActivity));

    this.serverView = Utils.findRequiredView(view, R.id.tv_server, "method 'onViewClicked'");
    this.serverView.setOnClickListener(new RegisterAgreementClickListener(this, registerActivity));

    this.goLoginView = Utils.findRequiredView(view, R.id.tv_go_login, "method 'onViewClicked'");
    this.goLoginView.setOnClickListener(new RegisterGoLoginClickListener(this, registerActivity));
  }

  @Override
  public void unbind() {
    RegisterActivity registerActivity = this.target;
    // A null target means unbind has already run.
    if (registerActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest of the work so any later call hits the check above.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding.
    registerActivity.etMobile = null;
    registerActivity.etCode = null;
    registerActivity.tvCountDown = null;
    registerActivity.cbServer = null;
    registerActivity.llRegister = null;
    registerActivity.etNewPassword = null;
    registerActivity.etNotPassword = null;
    registerActivity.llNewPassword = null;
    registerActivity.btnSubmit = null;

    // Detaching each listener drops the view's reference to a listener object that holds this
    // binding and the activity.
    this.countDownView.setOnClickListener(null);
    this.countDownView = null;
    this.submitView.setOnClickListener(null);
    this.submitView = null;
    this.codeAgainView.setOnClickListener(null);
    this.codeAgainView = null;
    this.voiceCodeView.setOnClickListener(null);
    this.voiceCodeView = null;
    this.registerView.setOnClickListener(null);
    this.registerView = null;
    this.serverView.setOnClickListener(null);
    this.serverView = null;
    this.goLoginView.setOnClickListener(null);
    this.goLoginView = null;
  }
}
