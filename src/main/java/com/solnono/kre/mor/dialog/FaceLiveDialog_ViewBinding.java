/*
 * Binding that hooks FaceLiveDialog's tv_sure click to onViewClicked and removes that listener on
 * unbind; it sets no view fields.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class FaceLiveDialog_ViewBinding implements Unbinder {
  private FaceLiveDialog target;

  private View sureView;

  public FaceLiveDialog_ViewBinding(final FaceLiveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // sureView is kept only so its listener can be detached here; a second unbind throws before
    // reaching this.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
