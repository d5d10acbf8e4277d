/*
 * Wires LoginActivity's mobile and password inputs and its four tappable views, and reverses it in
 * unbind. Each click target is remembered in its own field so its listener can be detached, since
 * the activity only holds the two input fields. All click routes end in the same onViewClicked,
 * which branches on the view's id.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

/**
 * Binds LoginActivity's two inputs and its four click targets. There are three listener classes
 * for four views; they all forward the view to onViewClicked, so the last class serves two views.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewTvRegisterNow;

  private View viewTvForgetPassword;

  private View viewTvLoginByCode;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root searched, so the inputs and click targets must exist in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    // Each listener gets both this binding and the activity. Only the activity is called when a
    // click happens.
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'onViewClicked'");
    viewTvRegisterNow = view;
    view.setOnClickListener(new LoginRegisterNowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new LoginClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "method 'onViewClicked'");
    viewTvLoginByCode = view;
    // A new LoginClickListener3 instance is made per view, so the two views do not share one
    // debouncing listener object.
    view.setOnClickListener(new LoginClickListener3(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;

    // Listeners are removed view by view so none keeps the activity reachable after unbind.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegisterNow.setOnClickListener(null);
    viewTvRegisterNow = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewTvLoginByCode.setOnClickListener(null);
    viewTvLoginByCode = null;
  }
}
