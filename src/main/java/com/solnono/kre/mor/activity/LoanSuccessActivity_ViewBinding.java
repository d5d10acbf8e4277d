/*
 * Looks up the four views LoanSuccessActivity binds and assigns them to its fields. unbind clears
 * them and can run only once. No listeners are set here; the activity sets its button's listener
 * in initView.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class LoanSuccessActivity_ViewBinding implements Unbinder {
  private LoanSuccessActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public LoanSuccessActivity_ViewBinding(LoanSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoanSuccessActivity_ViewBinding(LoanSuccessActivity target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.ivLoanType = Utils.findRequiredViewAsType(source, R.id.iv_loan_type, "field 'ivLoanType'", ImageView.class);
    target.tvLoanTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_loan_type_title, "field 'tvLoanTypeTitle'", TextView.class);
    target.tvLoanTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_loan_type_content, "field 'tvLoanTypeContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanSuccessActivity target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.ivLoanType = null;
    target.tvLoanTypeTitle = null;
    target.tvLoanTypeContent = null;
  }
}
