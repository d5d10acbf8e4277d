/*
 * Binding for IdFontHintDialog that routes tv_sure clicks to onViewClicked and detaches the
 * listener on unbind; no view field is assigned.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class IdFontHintDialog_ViewBinding implements Unbinder {
  private IdFontHintDialog target;

  private View sureView;

  public IdFontHintDialog_ViewBinding(final IdFontHintDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_sure; the quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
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
    // After this, a repeat unbind throws.
    target = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
