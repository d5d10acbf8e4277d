/*
 * Singleton wrapper around ImageLoader. It loads a URL into an ImageView with all corners rounded
 * by 12 and no animation, from either an Activity or a support Fragment. Each overload first
 * checks that its host is still usable; if not, it logs and returns. The nested holder class
 * creates the single instance when getInstance first touches it, and class loading makes that
 * thread-safe.
 */
package com.solnono.kre.mor.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.glideutil.ImageLoader;
import com.velnelia.lib.glideutil.transformations.RoundedCornersTransformation;

public class GlideLoader {

    private static class SingletonHolder {
        private static final GlideLoader INSTANCE = new GlideLoader();
    }

    public static GlideLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * API 17（4.2）及以上版本才可以使用isDestroyed()方法判断Activity是否被销毁
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad(Activity activity, String url, ImageView imageView) {
        // A destroyed activity returns early without touching the view, which keeps whatever image
        // it showed before.
        if (activity.isDestroyed()) {
            LogUtils.e("Picture loading failed,activity is Destroyed");
            return;
        }
        ImageLoader.with(activity).load(url).dontAnimate().transform(
                new RoundedCornersTransformation(activity, 12.0F, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    public void glideLoad(Fragment fragment, String url, ImageView imageView) {
        // A null fragment, or one with no activity, returns early; the activity is also needed as
        // the context for the rounded-corner transformation.
        if (fragment == null || fragment.getActivity() == null) {
            LogUtils.e("Picture loading failed,fragment is null");
            return;
        }
        ImageLoader.with(fragment).load(url).dontAnimate().transform(
                new RoundedCornersTransformation(
                        fragment.getActivity(), 12.0F, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    /**
     * errorResId serves as the placeholder while loading, the error image for a failed load and
     * the fallback for a null URL, so in each of these cases the view shows that resource.
     */
    public void glideLoad(Fragment fragment, String url, ImageView imageView, int errorResId) {
        if (fragment == null || fragment.getActivity() == null) {
            LogUtils.e("Picture loading failed,fragment is null");
            return;
        }
        ImageLoader.with(fragment).load(url).placeholder(errorResId).error(errorResId).
                fallback(errorResId).dontAnimate().transform(
                new RoundedCornersTransformation(fragment.getActivity(), 12.0F, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }
}
