/*
 * Streams a successful response body to a file on OkHttp's background thread. Progress is
 * throttled by time and posted to the main thread through HttpClient.postToMain, so
 * downloadProgress runs on the UI thread while writing continues.
 */
package com.velnelia.lib.http.callback;

import com.velnelia.lib.http.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the response body as destDir/destFileName (the folder is created when missing) and hands
 * that File to onResponse. While it is written, {@link #downloadProgress} reports bytes so far,
 * the total (-1 if the server sends no length), the fraction done (0..1) and the speed in bytes
 * per second, at most every 100 ms plus once at the end. A failed download leaves no file.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String destDir;
    private final String destFileName;

    public FileCallback(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        // Reported as an IOException, so it reaches onError like any network failure.
        if (body == null) {
            throw new IOException("empty body: " + response.request().url());
        }
        File dir = new File(destDir);
        // isDirectory is checked first, so an existing folder passes; mkdirs failing, for example
        // on a read-only path, aborts the download.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        // -1 when the server sends no Content-Length, which makes the fraction 0 until the final
        // report.
        long total = body.contentLength();
        long current = 0;
        long lastTime = System.currentTimeMillis();
        long lastSize = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                    // The speed is the bytes since the last report scaled to one second: 51200
                    // bytes in 200 ms gives 51200*1000/200 = 256000 bytes per second.
                    postProgress(current, total, (current - lastSize) * 1000 / (now - lastTime));
                    lastTime = now;
                    lastSize = current;
                }
            }
        } catch (IOException e) {
            // Removes the partial file before rethrowing, so onError fires and no truncated file
            // remains.
            file.delete();
            throw e;
        }
        // At least 1 ms, so that a final report made within the same millisecond as the last one
        // does not divide by zero.
        long elapsed = Math.max(1, System.currentTimeMillis() - lastTime);
        // An unknown total is replaced by the bytes written, so the last report always shows a
        // fraction of 1.
        postProgress(current, total < 0 ? current : total, (current - lastSize) * 1000 / elapsed);
        return file;
    }

    private void postProgress(final long current, final long total, final long speed) {
        // Computed on the background thread and captured with the other values, so the posted task
        // needs no shared state.
        final float fraction = total > 0 ? (float) current / total : 0f;
        HttpClient.getInstance().postToMain(() -> downloadProgress(current, total, fraction, speed));
    }
}
