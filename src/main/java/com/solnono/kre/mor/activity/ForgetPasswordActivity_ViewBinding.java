package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;
import com.velnelia.lib.view.CountDownTextView;

/**
 * Connects ForgetPasswordActivity's fields and click handlers to its views. unbind clears them
 * again.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewCountDown;

  private View viewGetCodeAgain;

  private View viewGetVoiceCode;

  private View viewSubmit;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The window's decor view is the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view has another type.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_count_down is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", CountDownTextView.class);
    viewCountDown = view;
    // Each click target is kept so unbind can detach its listener later.
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    target.llForgetPassword = Utils.findRequiredViewAsType(source, R.id.ll_forget_password, "field 'llForgetPassword'", LinearLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNotPassword = Utils.findRequiredViewAsType(source, R.id.et_not_password, "field 'etNotPassword'", EditText.class);
    target.llNewPassword = Utils.findRequiredViewAsType(source, R.id.ll_new_password, "field 'llNewPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_again, "method 'onViewClicked'");
    viewGetCodeAgain = view;
    view.setOnClickListener(new ForgetPasswordClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_get_voice_code, "method 'onViewClicked'");
    viewGetVoiceCode = view;
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new ForgetPasswordClickListener2(this, target));
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvCountDown = null;
    target.llForgetPassword = null;
    target.etNewPassword = null;
    target.etNotPassword = null;
    target.llNewPassword = null;

    // Detaching the listeners drops their references to the activity.
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewGetCodeAgain.setOnClickListener(null);
    viewGetCodeAgain = null;
    viewGetVoiceCode.setOnClickListener(null);
    viewGetVoiceCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
