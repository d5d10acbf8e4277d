/*
 * Builds GuideActivity, fakes a swipe to the second of its four pages, and checks that exactly one
 * dot shows the selected art and that it follows the page. Tapping the button then has to clear
 * the is_first_open preference, open MainActivity and finish the guide.
 */
package com.solnono.kre.mor;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.easyconnect.wy.R;
import com.solnono.kre.mor.activity.GuideActivity;
import com.solnono.kre.mor.activity.MainActivity;
import com.velnelia.lib.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide's pages and dots, and its button. */
public class GuideTest extends AppTestSupport {

    @Test
    public void swipingMovesTheDotAndTheButtonOpensHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        LinearLayout dots = guide.findViewById(R.id.ll_guide);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, selectedDot(dots));
        pager.beginFakeDrag();
        // A negative drag of 80% of the width moves toward the next page, well past halfway, so
        // after idle() the pager settles on page 1.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, selectedDot(dots));

        guide.findViewById(R.id.tv_btn).performClick();
        assertFalse(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "is_first_open", true));
        openNext(MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    /** The one dot drawn from the selected art, or -1 when none or several are. */
    private static int selectedDot(LinearLayout dots) {
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            View dot = dots.getChildAt(i);
            // The check compares the resource id each dot's background drawable was created from,
            // not its pixels.
            if (shadowOf(dot.getBackground()).getCreatedFromResId() == R.mipmap.icon_guide_select) {
                // A second match returns -1 at once, so two highlighted dots fail the assertion in
                // the same way as none.
                if (selected >= 0) return -1;
                selected = i;
            }
        }
        return selected;
    }
}
