/*
 * Wires the contact-information form's views into a ContactInfomationFragment and later detaches
 * them. The constructor looks up each required view under the source view and stores it in the
 * matching target field. For each clickable view it also keeps the view in a private field and
 * installs a listener built from this binding and the target. unbind reverses that: it clears the
 * target reference, nulls the target's view fields and removes every stored listener. The
 * constructor runs once, before unbind, and unbind may run only once.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.velnelia.lib.view.VelneliaEditText;

public class ContactInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared, which is what makes a
   * second unbind throw.
   */
  private ContactInfomationFragment target;

  /**
   * The twelve View fields keep the clickable views so unbind can remove their listeners. The two
   * edit texts are not kept because no listener is set on them.
   */
  private View familiesNumberView;

  private View relationship1View;

  private View relationship2View;

  private View relationship3View;

  private View contactName1View;

  private View contactMode1View;

  private View contactName2View;

  private View contactMode2View;

  private View contactName3View;

  private View contactMode3View;

  private View familyZoneView;

  private View submitView;

  /**
   * The lookups run in a fixed order. If any id is absent under source, or its view has the wrong
   * type, the ButterKnife Utils call throws, and the target keeps only the fields set before that
   * point.
   */
  public ContactInfomationFragment_ViewBinding(final ContactInfomationFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error message when the view is absent. It names
    // both the field and onViewClicked because this view is bound to both.
    view = Utils.findRequiredView(source, R.id.stv_families_number, "field 'stvFamiliesNumber' and method 'onViewClicked'");
    target.stvFamiliesNumber = Utils.castView(view, R.id.stv_families_number, "field 'stvFamiliesNumber'", SuperTextView.class);
    familiesNumberView = view;
    // Each clickable view gets its own listener instance.
    view.setOnClickListener(new ContactInfoFamiliesNumberClickListener(this, target));
    // The two edit texts are bound as typed fields only, with no click handling, so
    // findRequiredViewAsType does the lookup and the cast in one step.
    target.etHomeContactPhone = Utils.findRequiredViewAsType(source, R.id.et_home_contact_phone, "field 'etHomeContactPhone'", VelneliaEditText.class);
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'etHomeAddress'", VelneliaEditText.class);
    view = Utils.findRequiredView(source, R.id.stv_relationship1, "field 'stvRelationship1' and method 'onViewClicked'");
    target.stvRelationship1 = Utils.castView(view, R.id.stv_relationship1, "field 'stvRelationship1'", SuperTextView.class);
    relationship1View = view;
    view.setOnClickListener(new ContactInfoRelationship1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_relationship2, "field 'stvRelationship2' and method 'onViewClicked'");
    target.stvRelationship2 = Utils.castView(view, R.id.stv_relationship2, "field 'stvRelationship2'", SuperTextView.class);
    relationship2View = view;
    view.setOnClickListener(new ContactInfoRelationship2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_relationship3, "field 'stvRelationship3' and method 'onViewClicked'");
    target.stvRelationship3 = Utils.castView(view, R.id.stv_relationship3, "field 'stvRelationship3'", SuperTextView.class);
    relationship3View = view;
    view.setOnClickListener(new ContactInfoRelationship3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_contact_name1, "field 'stvContactName1' and method 'onViewClicked'");
    target.stvContactName1 = Utils.castView(view, R.id.stv_contact_name1, "field 'stvContactName1'", SuperTextView.class);
    contactName1View = view;
    view.setOnClickListener(new ContactInfoContactName1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_contact_mode1, "field 'stvContactMode1' and method 'onViewClicked'");
    target.stvContactMode1 = Utils.castView(view, R.id.stv_contact_mode1, "field 'stvContactMode1'", SuperTextView.class);
    contactMode1View = view;
    view.setOnClickListener(new ContactInfoContactMode1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_contact_name2, "field 'stvContactName2' and method 'onViewClicked'");
    target.stvContactName2 = Utils.castView(view, R.id.stv_contact_name2, "field 'stvContactName2'", SuperTextView.class);
    contactName2View = view;
    view.setOnClickListener(new ContactInfoContactName2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_contact_mode2, "field 'stvContactMode2' and method 'onViewClicked'");
    target.stvContactMode2 = Utils.castView(view, R.id.stv_contact_mode2, "field 'stvContactMode2'", SuperTextView.class);
    contactMode2View = view;
    view.setOnClickListener(new ContactInfoContactMode2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_contact_name3, "field 'stvContactName3' and method 'onViewClicked'");
    target.stvContactName3 = Utils.castView(view, R.id.stv_contact_name3, "field 'stvContactName3'", SuperTextView.class);
    contactName3View = view;
    view.setOnClickListener(new ContactInfoContactName3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_contact_mode3, "field 'stvContactMode3' and method 'onViewClicked'");
    target.stvContactMode3 = Utils.castView(view, R.id.stv_contact_mode3, "field 'stvContactMode3'", SuperTextView.class);
    contactMode3View = view;
    view.setOnClickListener(new ContactInfoContactMode3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_family_zone, "field 'stvFamilyZone' and method 'onViewClicked'");
    target.stvFamilyZone = Utils.castView(view, R.id.stv_family_zone, "field 'stvFamilyZone'", SuperTextView.class);
    familyZoneView = view;
    view.setOnClickListener(new ContactInfoFamilyZoneClickListener(this, target));
    // The submit button has no field on the target, so only the view and its listener are recorded
    // here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new ContactInfoSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the reference can be cleared before the fields are
    // nulled. A null here means unbind already ran.
    ContactInfomationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field keeps the fragment from holding on to views after the binding is
    // cleared.
    target.stvFamiliesNumber = null;
    target.etHomeContactPhone = null;
    target.etHomeAddress = null;
    target.stvRelationship1 = null;
    target.stvRelationship2 = null;
    target.stvRelationship3 = null;
    target.stvContactName1 = null;
    target.stvContactMode1 = null;
    target.stvContactName2 = null;
    target.stvContactMode2 = null;
    target.stvContactName3 = null;
    target.stvContactMode3 = null;
    target.stvFamilyZone = null;

    // Each listener is removed before its field is nulled, because that field is this binding's
    // only handle to the view. The order between the views does not matter.
    familiesNumberView.setOnClickListener(null);
    familiesNumberView = null;
    relationship1View.setOnClickListener(null);
    relationship1View = null;
    relationship2View.setOnClickListener(null);
    relationship2View = null;
    relationship3View.setOnClickListener(null);
    relationship3View = null;
    contactName1View.setOnClickListener(null);
    contactName1View = null;
    contactMode1View.setOnClickListener(null);
    contactMode1View = null;
    contactName2View.setOnClickListener(null);
    contactName2View = null;
    contactMode2View.setOnClickListener(null);
    contactMode2View = null;
    contactName3View.setOnClickListener(null);
    contactName3View = null;
    contactMode3View.setOnClickListener(null);
    contactMode3View = null;
    familyZoneView.setOnClickListener(null);
    familyZoneView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
