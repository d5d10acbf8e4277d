/*
 * Connects CreateRepaymentCodeDialog's layout to its seven view fields and attaches click
 * listeners to the create button and the close icon. Each view is found by id and cast to its
 * field type; a missing id or a wrong view type throws an exception. The two clickable views are
 * kept so that unbind can remove their listeners and null all seven fields. unbind may run only
 * once, and a second call throws IllegalStateException.
 */
package com.solnono.kre.mor.dialog;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class CreateRepaymentCodeDialog_ViewBinding implements Unbinder {
  private CreateRepaymentCodeDialog target;

  private View viewCreateVa;

  private View viewClose;

  public CreateRepaymentCodeDialog_ViewBinding(CreateRepaymentCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvReturnAmount'", TextView.class);
    target.etRepayment = Utils.findRequiredViewAsType(source, R.id.et_repayment, "field 'etRepayment'", EditText.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    // The create button is both a field and a click target, so it is found once, cast, stored and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.btn_create_va, "field 'btnCreateVa' and method 'onViewClicked'");
    target.btnCreateVa = Utils.castView(view, R.id.btn_create_va, "field 'btnCreateVa'", Button.class);
    viewCreateVa = view;
    view.setOnClickListener(new CreateRepaymentClickListener(this, target));
    target.spRepayType = Utils.findRequiredViewAsType(source, R.id.sp_repay_type, "field 'spRepayType'", Spinner.class);
    target.spSelectBank = Utils.findRequiredViewAsType(source, R.id.sp_select_bank, "field 'spSelectBank'", AppCompatSpinner.class);
    // The close icon is only a click target with no field in the dialog, so just its view is kept.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new CreateRepaymentCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    CreateRepaymentCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above before it touches any
    // views.
    this.target = null;

    target.tvOrderNo = null;
    target.tvReturnAmount = null;
    target.etRepayment = null;
    target.llBank = null;
    target.btnCreateVa = null;
    target.spRepayType = null;
    target.spSelectBank = null;

    viewCreateVa.setOnClickListener(null);
    viewCreateVa = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
