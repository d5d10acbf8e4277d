/*
 * Connects the guide pager to its indicator row by telling the activity which page index is now
 * selected.
 */
package com.solnono.kre.mor.activity;

import android.support.v4.view.ViewPager;

/**
 * Moves the selected indicator dot to the page the pager settles on.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    /**
     * Scroll offsets and scroll state are not needed. Only the settled page drives the indicator.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.highlightIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
