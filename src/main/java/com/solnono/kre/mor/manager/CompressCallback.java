/*
 * Luban compression listener. It shows a loading dialog while an image is compressed, then passes
 * the compressed file to ProfileRepository.uploadIamge. On error it reports the request_failed
 * string through the repository's callback instead. Both outcomes dismiss the dialog opened in
 * onStart.
 */
package com.solnono.kre.mor.manager;

import android.content.Context;

import com.solnono.kre.mor.presenter.ProfileRepository;
import com.easyconnect.wy.R;
import com.velnelia.lib.view.LoadingDialog;

import java.io.File;

import top.zibin.luban.OnCompressListener;

final class CompressCallback implements OnCompressListener {
  final Context context;
  final ProfileRepository uploader;

  CompressCallback(Context context, ProfileRepository uploader) {
    this.context = context;
    this.uploader = uploader;
  }

  @Override
  public void onError(Throwable e) {
    LoadingDialog.dismiss(context);
    uploader.callback.loadFailed(context.getString(R.string.request_failed));
  }

  @Override
  public void onStart() {
    LoadingDialog.show(context);
  }

  @Override
  public void onSuccess(File file) {
    LoadingDialog.dismiss(context);
    uploader.uploadIamge(file);
  }
}
