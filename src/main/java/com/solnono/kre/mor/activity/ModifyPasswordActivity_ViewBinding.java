/*
 * Wires ModifyPasswordActivity's views when constructed and clears them in unbind: the five layout
 * fields are looked up by id in the source view, and the submit button gets a listener that is
 * detached again on unbind.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

/**
 * Binds the two password steps of ModifyPasswordActivity and its submit button.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View viewBtnSubmit;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With only an activity, its window's decor view serves as the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'llOldPassword'", LinearLayout.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.llNewPassword = Utils.findRequiredViewAsType(source, R.id.ll_new_password, "field 'llNewPassword'", LinearLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNotPassword = Utils.findRequiredViewAsType(source, R.id.et_not_password, "field 'etNotPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new ModifyPasswordActivityClickListener(this, target));
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOldPassword = null;
    target.etOldPassword = null;
    target.llNewPassword = null;
    target.etNewPassword = null;
    target.etNotPassword = null;

    // Removing the listener drops the button's reference to the listener object.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
