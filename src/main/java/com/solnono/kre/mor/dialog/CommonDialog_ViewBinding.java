/*
 * Connects CommonDialog's layout to its three text fields. The content text is only looked up and
 * cast; the cancel and confirm texts also get click listeners built from this binding and the
 * dialog. Both clickable views are remembered so unbind can detach their listeners and null every
 * bound field. A second unbind throws IllegalStateException.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View viewCancle;

  private View viewSure;

  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, throwing if the id is missing or the
    // view has another type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewCancle = view;
    view.setOnClickListener(new CommonDialogCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new CommonDialogSureClickListener(this, target));
  }

  @Override
  public void unbind() {
    CommonDialog target = this.target;
    // target is cleared on the first unbind, so this check stops a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCancle = null;
    target.tvSure = null;

    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
