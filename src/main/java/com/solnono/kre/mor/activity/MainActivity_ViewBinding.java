/*
 * Wires the home screen's offer texts and six tappable views to MainActivity, and reverses it all
 * in unbind. Sign-in and registration are both fields and click targets, so their views are found
 * once and used for both. Every listener ends at the same onViewClicked, which branches on id.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

/**
 * Binds the home screen's offer texts and its six click targets: apply, personal data, loan
 * progress, settings, sign-in and registration. Each target has its own listener class.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewBtnApply;

  private View viewTvPersonalData;

  private View viewTvLoanProgress;

  private View viewTvSetting;

  private View viewTvLogin;

  private View viewTvRegister;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so every id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    viewBtnApply = view;
    view.setOnClickListener(new MainApplyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_personal_data, "method 'onViewClicked'");
    viewTvPersonalData = view;
    view.setOnClickListener(new MainPersonalDataClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_loan_progress, "method 'onViewClicked'");
    viewTvLoanProgress = view;
    view.setOnClickListener(new MainLoanProgressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new MainSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // The view found once is cast into tvLogin and also gets the listener, so visibility changes
    // and clicks apply to the same view.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new MainLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new MainRegisterClickListener(this, target));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvDay = null;
    // tvLogin and tvRegister are cleared with the other fields, while their listeners are removed
    // through viewTvLogin and viewTvRegister below.
    target.tvLogin = null;
    target.tvRegister = null;

    // Each listener is detached so none keeps the activity or this binding reachable after unbind.
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewTvPersonalData.setOnClickListener(null);
    viewTvPersonalData = null;
    viewTvLoanProgress.setOnClickListener(null);
    viewTvLoanProgress = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
