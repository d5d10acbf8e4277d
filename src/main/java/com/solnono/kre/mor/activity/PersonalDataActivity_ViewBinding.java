/*
 * Connects PersonalDataActivity to its layout in the constructor and undoes it in unbind: five
 * state TextViews are assigned to the activity's fields, and six clickable views each get their
 * own listener instance that calls onViewClicked. Each clickable view is also kept in a field
 * here, so unbind can detach exactly those listeners later.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

/**
 * Binds the five module states of PersonalDataActivity; the five module rows and the button each
 * forward their click to onViewClicked.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PersonalDataActivity target;

  private View viewLlIdCard;

  private View viewLlPersonalInformation;

  private View viewLlWorkInformation;

  private View viewLlContactInformation;

  private View viewLlBankAccount;

  private View viewBtnSubmit;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // The decor view of the activity's window is the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, naming the field it
    // was meant for.
    target.tvIdCardState = Utils.findRequiredViewAsType(source, R.id.tv_id_card_state, "field 'tvIdCardState'", TextView.class);
    target.tvPersonalInformationState = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_state, "field 'tvPersonalInformationState'", TextView.class);
    target.tvWorkInformationState = Utils.findRequiredViewAsType(source, R.id.tv_work_information_state, "field 'tvWorkInformationState'", TextView.class);
    target.tvContactInformationState = Utils.findRequiredViewAsType(source, R.id.tv_contact_information_state, "field 'tvContactInformationState'", TextView.class);
    target.tvBankAccountState = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_state, "field 'tvBankAccountState'", TextView.class);
    // The same local view variable is reused for each clickable view; the field assignment right
    // after keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.ll_id_card, "method 'onViewClicked'");
    viewLlIdCard = view;
    // A separate listener class per view, but all six call the same onViewClicked(View), which
    // switches on the id.
    view.setOnClickListener(new PersonalDataIdCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_personal_information, "method 'onViewClicked'");
    viewLlPersonalInformation = view;
    view.setOnClickListener(new PersonalDataPersonalInformationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_work_information, "method 'onViewClicked'");
    viewLlWorkInformation = view;
    view.setOnClickListener(new PersonalDataWorkInformationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_contact_information, "method 'onViewClicked'");
    viewLlContactInformation = view;
    view.setOnClickListener(new PersonalDataContactInformationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_bank_account, "method 'onViewClicked'");
    viewLlBankAccount = view;
    view.setOnClickListener(new PersonalDataBankAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    // The submit button follows the same pattern as the five module rows.
    view.setOnClickListener(new PersonalDataSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it keeps no references to these views.
    target.tvIdCardState = null;
    target.tvPersonalInformationState = null;
    target.tvWorkInformationState = null;
    target.tvContactInformationState = null;
    target.tvBankAccountState = null;

    // Each clickable view drops its listener and then its field, in the order they were bound.
    viewLlIdCard.setOnClickListener(null);
    viewLlIdCard = null;
    viewLlPersonalInformation.setOnClickListener(null);
    viewLlPersonalInformation = null;
    viewLlWorkInformation.setOnClickListener(null);
    viewLlWorkInformation = null;
    viewLlContactInformation.setOnClickListener(null);
    viewLlContactInformation = null;
    viewLlBankAccount.setOnClickListener(null);
    viewLlBankAccount = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
