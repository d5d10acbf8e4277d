/*
 * Binds the repayment-account screen's views into the activity's fields, wires three click
 * targets, and undoes both in unbind(). The one-argument constructor searches from the window's
 * decor view. The two-argument constructor looks up each id with Butter Knife's Utils, which throw
 * if a required view is missing or has the wrong type. The three clickable views are also kept in
 * this object's own fields, so unbind() can detach their listeners after it has nulled the
 * activity's references. A binding can be unbound only once.
 */
package com.solnono.kre.mor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class RepayAccountActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind() sets this to null, which is how a second unbind() call is
	 * detected.
	 */
	private RepayAccountActivity target;
	/**
	 * Kept apart from target.btnCreateVa because unbind() nulls that field before it needs the
	 * view to remove its listener.
	 */
	private View btnCreateVaView;
	/**
	 * Held for the same reason as the field above: the listener must be removed after the
	 * activity's field is cleared.
	 */
	private View tvHintUploadCertificateView;
	private View tvPayGuideView;

	public RepayAccountActivity_ViewBinding(RepayAccountActivity target) {
		// Uses the whole window's decor view as the search root, so the activity's content view
		// must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public RepayAccountActivity_ViewBinding(RepayAccountActivity target, View source) {
		this.target = target;

		View view;
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.tvLoanAmoun = Utils.findRequiredViewAsType(source, R.id.tv_loan_amoun, "field 'tvLoanAmoun'", TextView.class);
		target.tvLoanTime = Utils.findRequiredViewAsType(source, R.id.tv_loan_time, "field 'tvLoanTime'", TextView.class);
		target.tvRepayTime = Utils.findRequiredViewAsType(source, R.id.tv_repay_time, "field 'tvRepayTime'", TextView.class);
		target.tvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_overdue_time, "field 'tvOverdueTime'", TextView.class);
		target.tvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_overdue_amount, "field 'tvOverdueAmount'", TextView.class);
		target.tvRepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_repay_amount, "field 'tvRepayAmount'", TextView.class);
		target.tvSurplusRepay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_repay, "field 'tvSurplusRepay'", TextView.class);
		target.tvAcoountType = Utils.findRequiredViewAsType(source, R.id.tv_acoount_type, "field 'tvAcoountType'", TextView.class);
		target.tvAcoountBank = Utils.findRequiredViewAsType(source, R.id.tv_acoount_bank, "field 'tvAcoountBank'", TextView.class);
		target.tvPaymentCode = Utils.findRequiredViewAsType(source, R.id.tv_payment_code, "field 'tvPaymentCode'", TextView.class);
		target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
		target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
		target.llVirtualAccount = Utils.findRequiredViewAsType(source, R.id.ll_virtual_account, "field 'llVirtualAccount'", LinearLayout.class);
		// Fetched as a plain View first, so one reference serves both the typed field and the
		// click listener; the description names both the field and the method for the error
		// message if the id is missing.
		view = Utils.findRequiredView(source, R.id.btn_create_va, "field 'btnCreateVa' and method 'onViewClicked'");
		target.btnCreateVa = Utils.castView(view, R.id.btn_create_va, "field 'btnCreateVa'", Button.class);
		btnCreateVaView = view;
		// The listener receives both this binding and the activity; the description above ties
		// this view to the activity's onViewClicked.
		view.setOnClickListener(new RepayAccountCreateVaClickListener(this, target));
		target.llInvaildRepaymentCode = Utils.findRequiredViewAsType(source, R.id.ll_invaild_repayment_code, "field 'llInvaildRepaymentCode'", LinearLayout.class);
		target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_hint_upload_certificate, "field 'tvHintUploadCertifivate' and method 'onViewClicked'");
		target.tvHintUploadCertifivate = Utils.castView(view, R.id.tv_hint_upload_certificate, "field 'tvHintUploadCertifivate'", TextView.class);
		tvHintUploadCertificateView = view;
		view.setOnClickListener(new RepayAccountUploadHintClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.tv_pay_guide, "field 'tvPayGuide' and method 'onViewClicked'");
		target.tvPayGuide = Utils.castView(view, R.id.tv_pay_guide, "field 'tvPayGuide'", TextView.class);
		tvPayGuideView = view;
		view.setOnClickListener(new RepayAccountPayGuideClickListener(this, target));
	}

	@Override
	public void unbind() {
		// The target is read into a local and the field is nulled before anything is cleared, so a
		// repeated call fails at once with IllegalStateException.
		RepayAccountActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.swipeRefreshLayout = null;
		target.tvLoanAmoun = null;
		target.tvLoanTime = null;
		target.tvRepayTime = null;
		target.tvOverdueTime = null;
		target.tvOverdueAmount = null;
		target.tvRepayAmount = null;
		target.tvSurplusRepay = null;
		target.tvAcoountType = null;
		target.tvAcoountBank = null;
		target.tvPaymentCode = null;
		target.tvPaymentAmount = null;
		target.scrollView = null;
		target.llEmpty = null;
		target.tvCountDown = null;
		target.llVirtualAccount = null;
		target.btnCreateVa = null;
		target.llInvaildRepaymentCode = null;
		target.tvComment = null;
		target.tvHintUploadCertifivate = null;
		target.tvPayGuide = null;

		// Listeners are removed through the views held here because the activity's fields are
		// already null, which drops the listeners' hold on this binding and the activity.
		btnCreateVaView.setOnClickListener(null);
		btnCreateVaView = null;
		tvHintUploadCertificateView.setOnClickListener(null);
		tvHintUploadCertificateView = null;
		tvPayGuideView.setOnClickListener(null);
		tvPayGuideView = null;
	}
}
