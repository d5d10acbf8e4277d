/*
 * Connects ActivityDialog's layout to the dialog. The constructor finds the close icon, the image
 * and the apply area by id, fills the two image fields and gives each of the three views a click
 * listener built from this binding and the dialog. unbind undoes all of this and may run only once
 * per binding; a second call throws IllegalStateException.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class ActivityDialog_ViewBinding implements Unbinder {
  private ActivityDialog target;

  private View viewClose;

  private View viewActivity;

  private View viewClick;

  /**
   * findRequiredView throws when the layout lacks an id. Each found view is kept in a field so
   * unbind can remove its listener later.
   */
  public ActivityDialog_ViewBinding(ActivityDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new ActivityDialogCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = Utils.castView(view, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    viewActivity = view;
    view.setOnClickListener(new ActivityDialogImageClickListener(this, target));
    // The apply area is only a click target with no dialog field, so only its view reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.ll_click, "method 'onViewClicked'");
    viewClick = view;
    view.setOnClickListener(new ActivityDialogApplyClickListener(this, target));
  }

  @Override
  public void unbind() {
    ActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.ivClose = null;
    target.ivActivity = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewActivity.setOnClickListener(null);
    viewActivity = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
