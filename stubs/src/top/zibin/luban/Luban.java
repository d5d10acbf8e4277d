// Small replacement for top.zibin.luban.Luban (image compression; no registry serves it). Own code,
// only the chain the app calls: with(context).load(file).ignoreBy(kb).setTargetDir(dir)
// .setCompressListener(listener).launch(). A file of at most ignoreBy kB is handed back unchanged;
// a bigger one is decoded with BitmapFactory (power-of-two inSampleSize so its longer side is at
// most MAX_SIDE px) and written as a JPEG into the target dir on a background thread. If that is
// not smaller than the original, the original is handed back. Callbacks run on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 75;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File source;
    private int ignoreByKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.source = file;
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        this.targetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final IOException | RuntimeException | OutOfMemoryError e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "luban-compress").start();
    }

    private void post(Runnable callback) {
        if (listener != null) {
            mainHandler.post(callback);
        }
    }

    private File compress() throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no image file: " + source);
        }
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a readable image: " + source);
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longer / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not a readable image: " + source);
        }
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create " + dir);
        }
        File target = File.createTempFile("compressed_", ".jpg", dir);
        boolean written = false;
        OutputStream out = new FileOutputStream(target);
        try {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
            if (!written) {
                target.delete();
            }
        }
        if (!written) {
            throw new IOException("JPEG encoding failed for " + source);
        }
        if (target.length() == 0 || target.length() >= source.length()) {
            target.delete();
            return source;
        }
        return target;
    }
}
