/*
 * Binding for PolicyDialog that assigns the title, WebView and both button fields and routes
 * clicks on tv_cancle and tv_sure to onViewClicked(View); unbind nulls the fields and detaches
 * both listeners.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class PolicyDialog_ViewBinding implements Unbinder {
  private PolicyDialog target;

  private View cancleView;

  private View sureView;

  public PolicyDialog_ViewBinding(PolicyDialog target, View source) {
    this.target = target;

    View view;
    // Plain fields are looked up first; each fails at once if its id is missing or has a different
    // view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // A single lookup gives both the tvCancle field and the click target, checked as a TextView by
    // castView.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancleView = view;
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
  }

  @Override
  public void unbind() {
    PolicyDialog target = this.target;
    // A second unbind throws here because target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.tvCancle = null;
    target.tvSure = null;

    // Listeners are removed through the stored views, since the dialog's fields are already null.
    cancleView.setOnClickListener(null);
    cancleView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
