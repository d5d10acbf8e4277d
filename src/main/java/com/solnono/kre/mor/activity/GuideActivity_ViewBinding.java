package com.solnono.kre.mor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

/**
 * Connects GuideActivity's pager, dot row and button, and the button's debounced click.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewTvBtn;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLlGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'mLlGuide'", LinearLayout.class);
    // tv_btn is both a field and the click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onViewClicked'");
    target.mTvBtn = Utils.castView(view, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new GuideClickListener(this, target));
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLlGuide = null;
    target.mTvBtn = null;

    // Detaching the listener drops its reference to the activity.
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
