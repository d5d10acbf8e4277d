// Small replacement for com.gyf.barlibrary.ImmersionBar (no registry serves it). Own code: only
// the calls the app makes. transparentStatusBar() lets the content draw under a see-through status
// bar; navigationBarEnable(true) keeps the navigation bar opaque (black) so content stays above it.
// init() applies both to the activity's window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity activity;
    private boolean transparentStatusBar;
    private boolean navigationBarEnabled;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        transparentStatusBar = true;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        navigationBarEnabled = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (transparentStatusBar) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (navigationBarEnabled) {
            ui &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.BLACK);
        }
        decor.setSystemUiVisibility(ui);
    }
}
