/*
 * Binds LoanProgressActivity's annotated fields to views found under a root view. It also routes
 * clicks on the empty view, the repay button and the order-detail row to the activity through
 * listener classes. Every lookup is required, so the constructor must run after the layout is in
 * place. unbind nulls the fields and detaches the three listeners; calling it a second time
 * throws.
 */
package com.solnono.kre.mor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class LoanProgressActivity_ViewBinding implements Unbinder {
  private LoanProgressActivity target;

  /**
   * The three click-target views are kept so unbind can remove their listeners.
   */
  private View viewLlEmpty;

  private View viewBtnToRepay;

  private View viewLlOrderDetail;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public LoanProgressActivity_ViewBinding(LoanProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoanProgressActivity_ViewBinding(final LoanProgressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'tvApplyAmount'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvArrivalAmount = Utils.findRequiredViewAsType(source, R.id.tv_arrival_amount, "field 'tvArrivalAmount'", TextView.class);
    target.tvRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_repayment_amount, "field 'tvRepaymentAmount'", TextView.class);
    target.tvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_repayment_date, "field 'tvRepaymentDate'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // ll_empty is both a bound field and a click target, so it is found once and then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    viewLlEmpty = view;
    view.setOnClickListener(new LoanProgressEmptyClickListener(this, target));
    target.flOrderDetail = Utils.findRequiredViewAsType(source, R.id.fl_order_datail, "field 'flOrderDetail'", FrameLayout.class);
    target.tvLoanHint = Utils.findRequiredViewAsType(source, R.id.tv_loan_hint, "field 'tvLoanHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_repay, "field 'mBtnToRepay' and method 'onViewClicked'");
    target.mBtnToRepay = Utils.castView(view, R.id.btn_to_repay, "field 'mBtnToRepay'", Button.class);
    viewBtnToRepay = view;
    view.setOnClickListener(new LoanProgressToRepayClickListener(this, target));
    // ll_order_detail has no field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_order_detail, "method 'onViewClicked'");
    viewLlOrderDetail = view;
    view.setOnClickListener(new LoanProgressOrderDetailClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoanProgressActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvOrderNo = null;
    target.tvState = null;
    target.tvApplyAmount = null;
    target.tvServiceFee = null;
    target.tvArrivalAmount = null;
    target.tvRepaymentAmount = null;
    target.tvRepaymentDate = null;
    target.tvRealName = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.llProgress = null;
    target.llEmpty = null;
    target.flOrderDetail = null;
    target.tvLoanHint = null;
    target.mBtnToRepay = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // through this binding.
    viewLlEmpty.setOnClickListener(null);
    viewLlEmpty = null;
    viewBtnToRepay.setOnClickListener(null);
    viewBtnToRepay = null;
    viewLlOrderDetail.setOnClickListener(null);
    viewLlOrderDetail = null;
  }
}
