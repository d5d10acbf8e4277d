package com.solnono.kre.mor.manager;

import android.content.Context;

import com.solnono.kre.mor.presenter.ProfileRepository;
import com.velnelia.lib.view.LoadingUtils;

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
    LoadingUtils.dismiss(context);
  }

  @Override
  public void onStart() {
    LoadingUtils.show(context);
  }

  @Override
  public void onSuccess(File file) {
    LoadingUtils.dismiss(context);
    uploader.uploadIamge(file);
  }
}
