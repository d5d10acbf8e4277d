/*
 * Launches the camera or the image picker from an activity or a fragment, and later straightens
 * the captured photo. A camera launch first clears the fixed output file in the photo folder, then
 * hands the camera a shareable Uri to it. Both kinds of launch log, rather than throw, when no app
 * answers. After a capture, amendRotatePhoto reads the EXIF orientation, decodes a size-bounded
 * bitmap, rotates it and writes a JPEG copy beside the original. REQUEST_CAMERA also serves as the
 * permission request code, so permission results and activity results arrive with the same number
 * in different callbacks.
 */
package com.velnelia.lib.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera and album intents, and straightening photos by their EXIF orientation.
 *
 * <p>The camera writes to {@link #CAMERA_FILE_NAME} in {@link SdCardUtils#getSDPath()} and answers
 * request {@link #REQUEST_CAMERA}; the album answers {@link #REQUEST_ALBUM} with the picked
 * image's Uri in the result's data.
 */
public final class ImageRotateUtils {

    /**
     * Result code for the camera, also used as the request code for the camera permissions in
     * getCameraPermission.
     */
    public static final int REQUEST_CAMERA = 200;
    public static final int REQUEST_ALBUM = 300;
    public static final String CAMERA_FILE_NAME = "image.jpg";

    /** Longest side a straightened photo is decoded at, to bound memory. */
    private static final int MAX_SIDE = 2048;

    private ImageRotateUtils() {
    }

    /** Opens the camera from a fragment; the result comes back to the fragment. */
    public static void openCamera(Fragment fragment) {
        // Building the intent deletes any earlier photo at the output path, even when no camera
        // app is found afterwards.
        Intent intent = cameraIntent(fragment.getActivity());
        try {
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no camera app: " + e.getMessage());
        }
    }

    /** Opens the camera from an activity. */
    public static void openCamera(Activity activity) {
        Intent intent = cameraIntent(activity);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no camera app: " + e.getMessage());
        }
    }

    /** Opens the image picker from a fragment; the result comes back to the fragment. */
    public static void takeAlbum(Fragment fragment) {
        try {
            fragment.startActivityForResult(albumIntent(), REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no gallery app: " + e.getMessage());
        }
    }

    /** Opens the image picker from an activity. */
    public static void takeAlbum(Activity activity) {
        try {
            activity.startActivityForResult(albumIntent(), REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no gallery app: " + e.getMessage());
        }
    }

    /** Same as {@link #takeAlbum(Fragment)}. */
    public static void openAlbum(Fragment fragment) {
        takeAlbum(fragment);
    }

    /**
     * True when the camera (and, before Android 10, storage) permission is held; otherwise
     * requests them from the activity with request code {@link #REQUEST_CAMERA} and returns false.
     */
    public static boolean getCameraPermission(Activity activity) {
        // From Android 10 on only CAMERA is asked for; on earlier versions the storage write
        // permission is requested in the same dialog.
        String[] needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : needed) {
            // One missing permission is enough to request the whole array. The answer arrives in
            // onRequestPermissionsResult with REQUEST_CAMERA, so the caller opens the camera again
            // from there.
            if (!PermissionUtils.isGranted(activity, permission)) {
                ActivityCompat.requestPermissions(activity, needed, REQUEST_CAMERA);
                return false;
            }
        }
        return true;
    }

    /**
     * The photo turned upright by its EXIF orientation: a new file "rotate_&lt;name&gt;" next to it,
     * or the original file when it needs no turn or cannot be read.
     */
    public static File amendRotatePhoto(String path, Context context) {
        File source = new File(path);
        // Zero covers normal orientation, missing tags, mirrored orientations and unreadable EXIF,
        // so all of these return the file without decoding it.
        int degrees = readDegrees(path);
        if (degrees == 0) {
            return source;
        }
        // The decode is at a reduced size, so the copy of a large photo can have fewer pixels than
        // the original.
        Bitmap bitmap = decodeBounded(path);
        if (bitmap == null) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the turned pixels. For 90 or 270 degrees width and height swap,
        // so 2048x1536 becomes 1536x2048.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // An existing "rotate_" file of the same name is overwritten.
        File target = new File(source.getParentFile(), "rotate_" + source.getName());
        try (FileOutputStream out = new FileOutputStream(target)) {
            // Bitmap.compress writes no EXIF data, so the new file has no orientation tag and
            // viewers do not turn it again.
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return target;
        } catch (IOException e) {
            LogUtils.e("amendRotatePhoto failed: " + e.getMessage());
            return source;
        } finally {
            // createBitmap may hand back its own source bitmap; this check keeps that bitmap from
            // being recycled twice. Both are freed after the return value is fixed, since only the
            // file leaves this method.
            if (rotated != bitmap) {
                rotated.recycle();
            }
            bitmap.recycle();
        }
    }

    /** Clockwise degrees the photo's EXIF orientation asks for (0, 90, 180 or 270). */
    static int readDegrees(String path) {
        // An unreadable file makes ExifInterface throw. That is reported as 0, so amendRotatePhoto
        // keeps the original file.
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flip and transpose orientations also land here, so they are left uncorrected.
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Decodes the file with the smallest power-of-two sample that brings the longest side down to
     * MAX_SIDE or below. Returns null when the decoder cannot read the file.
     */
    private static Bitmap decodeBounded(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 5000x3000 photo tests 5000, then 2500, then 1250 against 2048. That ends at
        // sample 4 and a bitmap of about 1250x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Photo-capture intent that writes to CAMERA_FILE_NAME in the photo folder; every capture
     * overwrites the same file.
     */
    private static Intent cameraIntent(Context context) {
        File output = new File(SdCardUtils.getSDPath(context), CAMERA_FILE_NAME);
        // A stale photo must not pass for a new one when the capture is cancelled.
        if (output.exists() && !output.delete()) {
            LogUtils.e("cannot delete " + output);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size photo to this file instead of
        // returning a thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.shareableUri(context, output));
        // The grant flags let the camera app write through the content Uri when FileProvider
        // supplied one.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static Intent albumIntent() {
        // ACTION_PICK on the external images collection. The chosen item's Uri comes back as the
        // result's data, and UriUtils.getPathForUri can turn it into a file path.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
