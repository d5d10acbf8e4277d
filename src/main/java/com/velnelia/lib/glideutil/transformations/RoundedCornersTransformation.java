/*
 * Glide transformation that redraws the bitmap through a shader clipped to a rounded rectangle of
 * the same size. Glide matches the cache by equals and hashCode, and uses updateDiskCacheKey for
 * the disk cache. Those three depend only on the ID, the pixel radius and the corner type, so the
 * same settings reuse the same cached result.
 */
package com.velnelia.lib.glideutil.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners; the radius is in dp, turned into pixels
 * with the given context's screen density. Outside the corners the image becomes transparent.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Fixed name put into both the hash and the disk cache key, so the keys from this class stay
     * apart from those of other transformations.
     */
    private static final String ID = "com.velnelia.lib.glideutil.transformations.RoundedCornersTransformation";

    /** Which corners are rounded. */
    public enum CornerType {
        ALL
    }

    /**
     * Radius in pixels, already multiplied by density. For example, 8dp at density 2.0 gives 16.0.
     */
    private final float radius;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, float radiusDp, CornerType cornerType) {
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result has the source's own size. outWidth and outHeight are not used, and the pool
        // hands back a reused or new ARGB_8888 bitmap.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A pooled bitmap may not be marked as having alpha. Without this, the cut-off corners
        // could show as opaque instead of transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with a rect the size of the bitmap draws each pixel once, so the image is not
        // tiled or stretched.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // Draws all four corners with the same radius, and the shader fills the inside with the
        // source pixels.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Detaches the canvas so it no longer holds a reference to the result bitmap.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when both the pixel radius and the corner type match. A radius
        // of 8dp at different densities gives different pixels, so those are not equal.
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so instances that are equal always get the same hash.
        return ID.hashCode() + Float.floatToIntBits(radius) * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes the ID, the radius as float text and the enum name as UTF-8 bytes. With a 16px
        // radius, that ends in 16.0ALL.
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
