/*
 * Binding that assigns IncompleteDataDialog's tvFillIn button from the layout and nulls it on
 * unbind.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class IncompleteDataDialog_ViewBinding implements Unbinder {
  private IncompleteDataDialog target;

  public IncompleteDataDialog_ViewBinding(IncompleteDataDialog target, View source) {
    this.target = target;

    // Fails at once if tv_fill_in is missing or is not a Button.
    target.tvFillIn = Utils.findRequiredViewAsType(source, R.id.tv_fill_in, "field 'tvFillIn'", Button.class);
  }

  @Override
  public void unbind() {
    IncompleteDataDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvFillIn = null;
  }
}
