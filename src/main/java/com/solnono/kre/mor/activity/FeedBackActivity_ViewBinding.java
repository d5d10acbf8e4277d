/*
 * Connects FeedBackActivity's fields and submit handler to the inflated views, and undoes all of
 * it in unbind. The submit view is kept so its listener can be removed later.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

/**
 * Binds FeedBackActivity's text box, length line and send button.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewBtnSubmit;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The activity form binds against the window's decor view, so the ids must be present in the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new FeedBackActivityClickListener(this, target));
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // unbind works once. A second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.tvLength = null;

    // Removing the listener drops its reference to the activity and this binding.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
