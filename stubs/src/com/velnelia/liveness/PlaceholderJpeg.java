// Part of the device stand-ins for the camera and face-model screens of com.velnelia.liveness:
// makes the plain placeholder picture (one flat colour, no content) they hand back as a JPEG.
package com.velnelia.liveness;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class PlaceholderJpeg {

    private PlaceholderJpeg() {
    }

    public static byte[] make(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
