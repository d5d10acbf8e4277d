package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.base.BasePresenter;
import com.easyconnect.wy.R;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.util.DisplayUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;

import java.util.ArrayList;

/**
 * 启动引导页面
 */
public class GuideActivity extends BaseActivity {

    /**
     * Both arrays are read by the same index, so they need the same length and order. guideImages
     * sets the page count.
     */
    private static final int[] guideImages = new int[]{R.mipmap.icon_guide1, R.mipmap.icon_guide2, R.mipmap.icon_guide3, R.mipmap.icon_guide4};
    private static final int[] guideTexts = new int[]{R.string.guide1, R.string.guide2, R.string.guide3, R.string.guide4};

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_guide)
    LinearLayout mLlGuide;
    @BindView(R.id.tv_btn)
    TextView mTvBtn;

    /**
     * One prebuilt view per guide page. This list also sets the number of indicator dots.
     */
    ArrayList<View> pageViews;
    private GuidePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        pageViews = new ArrayList<>();

        for (int i = 0; i < guideImages.length; i++) {
            // Inflated with a null parent, so the layout root's params are not applied until the
            // pager adds the view.
            View pageView = LayoutInflater.from(mContext).inflate(R.layout.fragment_guide, null);

            ImageView imageView = (ImageView) pageView.findViewById(R.id.iv_bg);
            TextView tvHint = (TextView) pageView.findViewById(R.id.tv_hint);

            imageView.setBackgroundResource(guideImages[i]);
            tvHint.setText(guideTexts[i]);

            pageViews.add(pageView);
        }

        pagerAdapter = new GuidePagerAdapter(pageViews);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new GuidePageChangeListener(this));

        initIndicators();
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        // Clears the first-open flag before leaving, so the flag is only cleared through this
        // button.
        PreferenceUtils.putBoolean(mContext, "is_first_open", false);
        AppManager.intentActivity(MainActivity.class, true);
    }

    /**
     * 初始化底部指示点
     */
    private void initIndicators() {
        for (int i = 0; i < pageViews.size(); i++) {
            // Each dot is 12 dp square.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DisplayUtils.dp2px(this, 12.0F), DisplayUtils.dp2px(this, 12.0F));
            if (i < 1) {
                params.setMargins(0, 0, 0, 0);
            } else {
                // 36 is raw pixels, not dp, so the gap between dots changes with screen density.
                // The first dot gets no left margin.
                params.setMargins(36, 0, 0, 0);
            }
            ImageView img = new ImageView(this);
            img.setLayoutParams(params);
            img.setBackgroundResource(R.mipmap.icon_guide_unselect);
            mLlGuide.addView(img);
        }

        // Page 0 starts selected. This needs at least one page, or there is no child 0.
        mLlGuide.getChildAt(0).setBackgroundResource(R.mipmap.icon_guide_select);
    }

    /**
     * 高亮底部导航点图标
     */
    final void highlightIndicator(int position) {
        // Only the dot at position is selected, and every other dot is reset. position must be
        // below the page count.
        for (int i = 0; i < pageViews.size(); i++) {
            if (i == position) {
                mLlGuide.getChildAt(i).setBackgroundResource(R.mipmap.icon_guide_select);
            } else {
                mLlGuide.getChildAt(i).setBackgroundResource(R.mipmap.icon_guide_unselect);
            }
        }
    }

    /**
     * Pages over a fixed list of prebuilt views. Views are added and removed, never recreated.
     */
    static class GuidePagerAdapter extends PagerAdapter {

        private ArrayList<View> pages;

        public GuidePagerAdapter(ArrayList<View> pageViews) {
            this.pages = pageViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same view object is removed here and added again when the page comes back.
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            // Shows no pages when isListEmpty reports the list empty.
            return !StringUtils.isListEmpty(pages) ? pages.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which isViewFromObject relies on.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because each page's key is its own view.
            return (view == object);
        }
    }
}
