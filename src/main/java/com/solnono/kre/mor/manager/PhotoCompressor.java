/*
 * Starts asynchronous Luban compression of a photo into the SD card directory and leaves files
 * under 100 KB uncompressed. CompressCallback then hands the result to the repository for upload.
 * An empty or missing file does nothing, so no dialog appears.
 */
package com.solnono.kre.mor.manager;

import android.content.Context;

import com.solnono.kre.mor.presenter.ProfileRepository;
import com.velnelia.lib.util.SdCardUtils;

import java.io.File;

import top.zibin.luban.Luban;

public class PhotoCompressor {

  public static void compressPhoto(Context context, File file,
                                   ProfileRepository profileRepository) {
    if (file.length()>0&&file.exists()){
      Luban.with(context)
              .load(file)
              .ignoreBy(100)
              .setTargetDir(SdCardUtils.getSDPath())
              .setCompressListener(new CompressCallback(context, profileRepository))
              .launch();
    }
  }
}
