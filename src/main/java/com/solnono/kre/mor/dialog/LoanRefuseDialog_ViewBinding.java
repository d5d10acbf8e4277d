/*
 * Binding for LoanRefuseDialog: it looks up four views, assigns them to the dialog's fields, and
 * sends clicks on tv_cancle and tv_sure to onViewClicked(View), which switches on the clicked
 * view's id.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class LoanRefuseDialog_ViewBinding implements Unbinder {
  private LoanRefuseDialog target;

  private View cancleView;

  private View sureView;

  public LoanRefuseDialog_ViewBinding(LoanRefuseDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click: castView checks the found view is a TextView
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancleView = view;
    // The debounced listener passes the clicked view on, so onViewClicked can tell the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanRefuseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws rather than clearing the fields twice.
    this.target = null;

    target.tvCancle = null;
    target.tvSure = null;
    target.tvTitle = null;
    target.tvContent = null;

    // The stored views let the listeners be removed after the dialog's fields are already null.
    cancleView.setOnClickListener(null);
    cancleView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
