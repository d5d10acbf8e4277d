/*
 * Binds PersonalInformationFragment's views from an inflated source view: the constructor looks up
 * each required view by id, stores it in the fragment's fields and wires its clicks to a per-field
 * listener object, while unbind releases everything. Views that carry listeners are also kept here
 * so unbind can detach them; the constructor and unbind run once each, in that order.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.velnelia.lib.view.VelneliaEditText;

public class PersonalInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it; a null value marks the bindings as already
   * released.
   */
  private PersonalInformationFragment target;

  /**
   * Each view field holds a view with a click listener, kept only so unbind can remove that
   * listener.
   */
  private View viewGender;

  private View viewBirthday;

  private View viewMaritalStatus;

  private View viewFertilityCondition;

  private View viewEducationalCondition;

  private View viewReligion;

  private View viewResiZone;

  private View viewSubmit;

  public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup, so the found view must be saved to its field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these ids cannot be bound.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VelneliaEditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", VelneliaEditText.class);
    // Clickable views are looked up untyped first and then cast, because the raw View is what
    // receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.stv_gender, "field 'stvGender' and method 'onViewClicked'");
    target.stvGender = Utils.castView(view, R.id.stv_gender, "field 'stvGender'", SuperTextView.class);
    viewGender = view;
    // The listener receives both this binding and the target fragment.
    view.setOnClickListener(new PersonalInfoGenderClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.stv_birthday, "field 'stvBirthday' and method 'onViewClicked'");
    target.stvBirthday = Utils.castView(view, R.id.stv_birthday, "field 'stvBirthday'", SuperTextView.class);
    viewBirthday = view;
    view.setOnClickListener(new PersonalInfoBirthdayClickListener(this, target));

    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", VelneliaEditText.class);
    view = Utils.findRequiredView(source, R.id.stv_marital_status, "field 'stvMaritalStatus' and method 'onViewClicked'");
    target.stvMaritalStatus = Utils.castView(view, R.id.stv_marital_status, "field 'stvMaritalStatus'", SuperTextView.class);
    viewMaritalStatus = view;
    view.setOnClickListener(new PersonalInfoMaritalStatusClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.stv_fertility_condition, "field 'stvFertilityCondition' and method 'onViewClicked'");
    target.stvFertilityCondition = Utils.castView(view, R.id.stv_fertility_condition, "field 'stvFertilityCondition'", SuperTextView.class);
    viewFertilityCondition = view;
    view.setOnClickListener(new PersonalInfoFertilityConditionClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.stv_educational_condition, "field 'stvEducationalCondition' and method 'onViewClicked'");
    target.stvEducationalCondition = Utils.castView(view, R.id.stv_educational_condition, "field 'stvEducationalCondition'", SuperTextView.class);
    viewEducationalCondition = view;
    view.setOnClickListener(new PersonalInfoEducationalConditionClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.stv_religion, "field 'stvReligion' and method 'onViewClicked'");
    target.stvReligion = Utils.castView(view, R.id.stv_religion, "field 'stvReligion'", SuperTextView.class);
    viewReligion = view;
    view.setOnClickListener(new PersonalInfoReligionClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.stv_resi_zone, "field 'stvResiZone' and method 'onViewClicked'");
    target.stvResiZone = Utils.castView(view, R.id.stv_resi_zone, "field 'stvResiZone'", SuperTextView.class);
    viewResiZone = view;
    view.setOnClickListener(new PersonalInfoResiZoneClickListener(this, target));

    // The submit button has no target field; it is looked up only for its click listener, so
    // viewSubmit is its sole reference here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new PersonalInfoSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    PersonalInformationFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the fragment.
    this.target = null;

    target.mScrollView = null;
    target.etName = null;
    target.etIdNo = null;
    target.stvGender = null;
    target.stvBirthday = null;
    target.etAddress = null;
    target.stvMaritalStatus = null;
    target.stvFertilityCondition = null;
    target.stvEducationalCondition = null;
    target.stvReligion = null;
    target.stvResiZone = null;

    // Listeners are removed before the view references are dropped, since the views may outlive
    // this binding and would otherwise keep the listener objects reachable.
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewMaritalStatus.setOnClickListener(null);
    viewMaritalStatus = null;
    viewFertilityCondition.setOnClickListener(null);
    viewFertilityCondition = null;
    viewEducationalCondition.setOnClickListener(null);
    viewEducationalCondition = null;
    viewReligion.setOnClickListener(null);
    viewReligion = null;
    viewResiZone.setOnClickListener(null);
    viewResiZone = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
