/*
 * Dialog callback for choosing a photo source: index 0 records pickMode 0 and opens the camera,
 * and any other index records pickMode 1 and opens the album.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.util.ImageRotateUtils;

class PhotoSourceSelectListener extends DialogListener {
  final WorkInfomationFragment fragment;

  PhotoSourceSelectListener(WorkInfomationFragment fragment){
    super();
    this.fragment = fragment;
  }

  @Override
  public void onSureClickListener(Object selected) {
    if((Integer)selected==0){
      fragment.pickMode=0;
      // Without camera permission it returns early, leaving the dialog open with pickMode already
      // set to 0.
      if(!ImageRotateUtils.getCameraPermission(fragment.getActivity())){
        return;
      }
      ImageRotateUtils.openCamera(fragment);
    }else{
      fragment.pickMode=1;
      ImageRotateUtils.takeAlbum(fragment);
    }
    fragment.imagePickerDialog.dismiss();
  }
}
