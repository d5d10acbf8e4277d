/*
 * Builds one Glide load at a time. with picks the RequestManager of the activity or fragment
 * given, load and the option methods gather state in a Builder, and into starts the request. Each
 * option method replaces options with what RequestOptions returns, so the options build up in call
 * order. Anything set after into does not change that load.
 */
package com.velnelia.lib.glideutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading over Glide, tied to the lifecycle of the activity or fragment given to with():
 * {@code ImageLoader.with(activity).load(url).dontAnimate().transform(t).into(imageView)}.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static Builder with(Activity activity) {
        // Glide.with ties the load to this activity's lifecycle, so the load stops when the
        // activity is destroyed.
        return new Builder(Glide.with(activity));
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(Glide.with(activity));
    }

    public static Builder with(Fragment fragment) {
        return new Builder(Glide.with(fragment));
    }

    /** One load: the URL and the options, started by {@link #into}. */
    public static final class Builder {
        private final RequestManager manager;
        /**
         * Starts from Glide's defaults. The builder methods replace it step by step.
         */
        private RequestOptions options = new RequestOptions();
        private String url;

        Builder(RequestManager manager) {
            this.manager = manager;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        /** Shows the image at once, without the cross-fade. */
        public Builder dontAnimate() {
            // Reassigns what RequestOptions returns so the change holds whether the call changes
            // the options in place or returns new ones.
            options = options.dontAnimate();
            return this;
        }

        public Builder transform(Transformation<Bitmap> transformation) {
            // A later transform call replaces this options object again, so call order decides the
            // final options.
            options = options.transform(transformation);
            return this;
        }

        /** Shown while loading. */
        public Builder placeholder(int resourceId) {
            options = options.placeholder(resourceId);
            return this;
        }

        /** Shown when the load fails. */
        public Builder error(int resourceId) {
            options = options.error(resourceId);
            return this;
        }

        /** Shown when the URL is null. */
        public Builder fallback(int resourceId) {
            options = options.fallback(resourceId);
            return this;
        }

        public void into(ImageView imageView) {
            // With url never set, it loads null, and the fallback drawable, if one was given, is
            // shown.
            manager.load(url).apply(options).into(imageView);
        }
    }
}
