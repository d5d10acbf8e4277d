package com.solnono.kre.mor.manager;

import android.content.Context;

import com.solnono.kre.mor.presenter.ProfileRepository;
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
