/*
 * FileCallback that saves a download under the given directory and file name while driving the
 * DownLoadDialog's progress views. Every outcome closes the dialog: success hands the file on to
 * its listener, and failure logs and shows a toast unless the call was cancelled.
 */
package com.solnono.kre.mor.dialog;

import com.easyconnect.wy.R;
import com.velnelia.lib.http.callback.FileCallback;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.ToastUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the download's progress in the dialog. The saved file goes to the dialog's listener
 * through both onFileListener and onSureClickListener(Object), since each install listener uses
 * one of them.
 */
class DownLoadCallback extends FileCallback {
    final DownLoadDialog dialog;

    DownLoadCallback(DownLoadDialog dialog, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.dialog = dialog;
    }

    @Override
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        // progress runs from 0 to 1
        int percent = (int) (progress * 100);
        // These views are null once the dialog's bindings are cleared, while the download may
        // still report progress.
        if (dialog.progressBar != null) {
            dialog.progressBar.setMax(100);
            dialog.progressBar.setProgress(percent);
        }
        if (dialog.tvProgress != null) {
            dialog.tvProgress.setText(percent + "%");
        }
    }

    @Override
    public void onResponse(boolean fromCache, File file, Request request, Response response) {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host has
        // saved its state.
        dialog.dismissAllowingStateLoss();
        if (dialog.dialogListener != null) {
            dialog.dialogListener.onFileListener(file);
            dialog.dialogListener.onSureClickListener(file);
        }
    }

    @Override
    public void onError(boolean fromCache, Call call, Response response, Exception e) {
        super.onError(fromCache, call, response, e);
        LogUtils.e("download failed-->" + e);
        // a download the user cancelled is not reported
        if (dialog.getActivity() != null && (call == null || !call.isCanceled())) {
            ToastUtils.showShort(dialog.getActivity(), R.string.download_failed);
        }
        dialog.dismissAllowingStateLoss();
    }
}
