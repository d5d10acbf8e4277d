/*
 * Binds the five views of IdCardPhotoFragment's layout to its fields and gives each one its own
 * click listener, built from this binding and the target. Each view is also kept in a private
 * field so unbind can detach its listener. unbind clears the target reference first, so a second
 * call throws IllegalStateException.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class IdCardPhotoFragment_ViewBinding implements Unbinder {
  private IdCardPhotoFragment target;

  private View fontIdCardView;

  private View fontIdCardLayoutView;

  private View liveView;

  private View liveLayoutView;

  private View submitView;

  /**
   * Each id gets its own field and listener, so the image views and their layouts are looked up
   * separately. An id absent from source or a view of the wrong type makes the Utils call throw.
   */
  public IdCardPhotoFragment_ViewBinding(final IdCardPhotoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_font_id_card, "field 'ivFontIdCard' and method 'onViewClicked'");
    target.ivFontIdCard = Utils.castView(view, R.id.iv_font_id_card, "field 'ivFontIdCard'", ImageView.class);
    fontIdCardView = view;
    view.setOnClickListener(new IdCardPhotoFontIdCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_font_id_card, "field 'llFontIdCard' and method 'onViewClicked'");
    target.llFontIdCard = Utils.castView(view, R.id.ll_font_id_card, "field 'llFontIdCard'", LinearLayout.class);
    fontIdCardLayoutView = view;
    view.setOnClickListener(new IdCardPhotoFontIdCardLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onViewClicked'");
    target.ivLive = Utils.castView(view, R.id.iv_live, "field 'ivLive'", ImageView.class);
    liveView = view;
    view.setOnClickListener(new IdCardPhotoLiveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
    target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    liveLayoutView = view;
    view.setOnClickListener(new IdCardPhotoLiveLayoutClickListener(this, target));
    // btn_submit is bound to the btnSubmit field as well as to a listener, because the fragment
    // changes its visibility in initView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new IdCardPhotoSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The reference is dropped before any field is touched, so this null check guards every later
    // call.
    IdCardPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFontIdCard = null;
    target.llFontIdCard = null;
    target.ivLive = null;
    target.llLive = null;
    target.btnSubmit = null;

    // Listeners are detached through the kept views, since the target's fields were nulled just
    // above.
    fontIdCardView.setOnClickListener(null);
    fontIdCardView = null;
    fontIdCardLayoutView.setOnClickListener(null);
    fontIdCardLayoutView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    liveLayoutView.setOnClickListener(null);
    liveLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
