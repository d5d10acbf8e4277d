/*
 * Wires LoginByCodeActivity's inputs, countdown and login button to the views, and detaches them
 * in unbind. The countdown view is both a bound field and a click target.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;
import com.velnelia.lib.view.CountDownTextView;

/**
 * Binds LoginByCodeActivity's inputs and countdown; the countdown and the login button both
 * forward to onViewClicked through LoginByCodeClickListener.
 */
public class LoginByCodeActivity_ViewBinding implements Unbinder {
  private LoginByCodeActivity target;

  private View viewTvCountDown;

  private View viewBtnLogin;

  public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
    // Searches the window's decor view, so all four ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    // The view found once is cast for the field and kept for its listener, so the field and the
    // click target are the same object.
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", CountDownTextView.class);
    viewTvCountDown = view;
    view.setOnClickListener(new LoginByCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    // A separate listener instance is made for the button instead of sharing the countdown's.
    view.setOnClickListener(new LoginByCodeClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginByCodeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    // tvCountDown is cleared here as a field, while its listener is removed through
    // viewTvCountDown below.
    target.tvCountDown = null;

    viewTvCountDown.setOnClickListener(null);
    viewTvCountDown = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
