/*
 * Finds the work-information form's views in an inflated layout and assigns them to the fragment's
 * fields. It also wires the clickable rows, the work-proof image and the submit button to
 * debounced listeners that all call the fragment's onViewClicked. The constructor has to run
 * before the fragment uses those fields. unbind undoes this once, nulling the fields and detaching
 * the listeners, and a second call throws.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.velnelia.lib.view.AutomaticLineView;
import com.velnelia.lib.view.VelneliaEditText;

public class WorkInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null means the bindings have already been released.
   */
  private WorkInfomationFragment target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View timeOfEntryView;

  private View monthlyNetIncomeView;

  private View paydayView;

  private View companyZoneView;

  private View workProveView;

  private View submitView;

  public WorkInfomationFragment_ViewBinding(final WorkInfomationFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if source lacks the id, so a layout missing any of these views
    // fails here instead of leaving a null field; the string names the field in that error.
    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", VelneliaEditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", VelneliaEditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", VelneliaEditText.class);
    // Clickable views are fetched as a plain View first so one reference can be cast into the
    // field, kept for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.stv_time_of_entry, "field 'stvTimeOfEntry' and method 'onViewClicked'");
    target.stvTimeOfEntry = Utils.castView(view, R.id.stv_time_of_entry, "field 'stvTimeOfEntry'", SuperTextView.class);
    timeOfEntryView = view;
    view.setOnClickListener(new TimeOfEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_monthly_net_income, "field 'stvMonthlyNetIncome' and method 'onViewClicked'");
    target.stvMonthlyNetIncome = Utils.castView(view, R.id.stv_monthly_net_income, "field 'stvMonthlyNetIncome'", SuperTextView.class);
    monthlyNetIncomeView = view;
    view.setOnClickListener(new MonthlyNetIncomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_payday, "field 'stvPayday' and method 'onViewClicked'");
    target.stvPayday = Utils.castView(view, R.id.stv_payday, "field 'stvPayday'", SuperTextView.class);
    paydayView = view;
    view.setOnClickListener(new PaydayClickListener(this, target));
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", VelneliaEditText.class);
    view = Utils.findRequiredView(source, R.id.stv_company_zone, "field 'stvCompanyZone' and method 'onViewClicked'");
    target.stvCompanyZone = Utils.castView(view, R.id.stv_company_zone, "field 'stvCompanyZone'", SuperTextView.class);
    companyZoneView = view;
    view.setOnClickListener(new CompanyZoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_work_prove, "field 'ivWorkProve' and method 'onViewClicked'");
    target.ivWorkProve = Utils.castView(view, R.id.iv_work_prove, "field 'ivWorkProve'", ImageView.class);
    workProveView = view;
    view.setOnClickListener(new WorkProveClickListener(this, target));
    target.automaticLineView = Utils.findRequiredViewAsType(source, R.id.automaticLineView, "field 'automaticLineView'", AutomaticLineView.class);
    // The submit button is bound for clicks only, so the fragment gets no field for it and
    // submitView is the only reference.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    WorkInfomationFragment target = this.target;
    // A repeated unbind stops here rather than failing on the views that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etCompanyPhone = null;
    target.etCompanyAddress = null;
    target.stvTimeOfEntry = null;
    target.stvMonthlyNetIncome = null;
    target.stvPayday = null;
    target.etIdentity = null;
    target.stvCompanyZone = null;
    target.ivWorkProve = null;
    target.automaticLineView = null;

    // The stored views still hold listeners that reference the fragment, so clearing them lets the
    // fragment be released even if the views outlive it.
    timeOfEntryView.setOnClickListener(null);
    timeOfEntryView = null;
    monthlyNetIncomeView.setOnClickListener(null);
    monthlyNetIncomeView = null;
    paydayView.setOnClickListener(null);
    paydayView = null;
    companyZoneView.setOnClickListener(null);
    companyZoneView = null;
    workProveView.setOnClickListener(null);
    workProveView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
