/*
 * Binding for UpdateMessageDialog that assigns tvContent and both buttons, sends btn_cancle and
 * btn_submit clicks to onViewClicked(View), and on unbind clears the fields and removes the
 * listeners.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class UpdateMessageDialog_ViewBinding implements Unbinder {
  private UpdateMessageDialog target;

  private View cancleView;

  private View submitView;

  public UpdateMessageDialog_ViewBinding(UpdateMessageDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The same found view becomes the btnCancle field, after castView's Button check, and the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    cancleView = view;
    // Debouncing drops quick repeat taps, so one tap on submit notifies dialogListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any later unbind throws, since target is now null.
    this.target = null;

    target.tvContent = null;
    target.btnCancle = null;
    target.btnSubmit = null;

    // The kept views allow detaching listeners after the dialog's fields are cleared.
    cancleView.setOnClickListener(null);
    cancleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
