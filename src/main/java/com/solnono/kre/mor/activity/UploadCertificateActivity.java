/*
 * Tapping the picture opens a SelectPhotoDialog whose listener records the chosen source in
 * uploadSource; the picked photo comes back through onActivityResult, where it is compressed and
 * handed with the presenter to PhotoCompressor. The presenter's replies return through
 * loadSuccess: an ImageUrl means the photo is uploaded and its URL is kept and shown, and an
 * ApiResponse means the submission succeeded and the screen closes. Submit is refused until a URL
 * is held.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.dialog.SelectPhotoDialog;
import com.solnono.kre.mor.manager.GlideLoader;
import com.solnono.kre.mor.manager.PhotoCompressor;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.ImageUrl;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.FileUtils;
import com.velnelia.lib.util.ImageRotateUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.SdCardUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;
import com.velnelia.lib.util.UriUtils;

import java.io.File;

/**
 * Uploads a repayment certificate: a photo from the camera or the album is compressed and
 * uploaded, then submitted with a remark. Returns RESULT_OK with isSubmit=true once submitted.
 */
public class UploadCertificateActivity extends BaseActivity<ProfileRepository> {

    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * 0 when the photo comes from the camera, 1 from the album; set by CertificateSourceListener.
     */
    int uploadSource;
    /**
     * Made on the first picture tap and reused, so its listener is set once.
     */
    SelectPhotoDialog certificateDialog;
    private ProfileRepository presenter;
    /**
     * Null until the first ImageUrl reply; a later upload replaces it.
     */
    private String certificateUrl;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_upload_certificate;
    }

    @Override
    public ProfileRepository getPresenter() {
        // BaseActivity calls this once in onCreate; the private field keeps the same instance for
        // this class's own calls to the presenter.
        presenter = new ProfileRepository(this);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(R.string.upload_certificate);
    }

    @OnClick({R.id.iv_certificate, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_certificate:
                if (certificateDialog == null) {
                    certificateDialog = new SelectPhotoDialog(mContext);
                    certificateDialog.setOnDialogInterface(new CertificateSourceListener(this));
                }
                certificateDialog.show();
                break;
            case R.id.btn_submit:
                // Without an uploaded URL nothing is sent; the user is told to upload first.
                if (StringUtils.isEmpty(certificateUrl)) {
                    ToastUtils.showShort(mContext, getString(R.string.please_upload_certificate));
                } else {
                    // The remark field's text is sent with the stored URL; an empty remark is not
                    // checked.
                    presenter.submitCertificate(certificateUrl, StringUtils.getEditText(etRemark));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current picture and URL as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // uploadSource, set when the source was chosen, decides where the photo is read from.
        if (uploadSource == 0) {
            // The camera writes its picture to a fixed file on the storage path.
            File photo = new File(SdCardUtils.getSDPath(), ImageRotateUtils.CAMERA_FILE_NAME);
            // File.length() is 0 for a missing file too, so an absent or empty picture counts as a
            // failed shot.
            if (photo.length() > 0) {
                // The file returned here, not the original, is what gets compressed.
                photo = ImageRotateUtils.amendRotatePhoto(photo.getAbsolutePath(), mContext);
                PhotoCompressor.compressPhoto(mContext, photo, presenter);
            } else {
                ToastUtils.showShort(mContext, R.string.take_camera_fail);
            }
        } else {
            // Album pick: a missing intent, a missing URI or a path that is not a regular file all
            // lead to the album-failure toast.
            Uri uri = data == null ? null : data.getData();
            File photo = uri == null ? null : new File(StringUtils.getText(UriUtils.getPathForUri(mContext, uri)));
            if (photo != null && FileUtils.isFile(photo)) {
                PhotoCompressor.compressPhoto(mContext, photo, presenter);
            } else {
                ToastUtils.showShort(mContext, R.string.take_album_fail);
            }
        }
    }

    /**
     * The camera permission asked for by CertificateSourceListener: once granted, the camera opens
     * as if picked again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored, and so is an empty result, which Android gives when the
        // request is cancelled.
        if (requestCode != ImageRotateUtils.REQUEST_CAMERA || grantResults.length == 0) {
            return;
        }
        // One denied permission ends here without opening the camera.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        ImageRotateUtils.openCamera(this);
        // It is closed since the camera has taken over the pick.
        if (certificateDialog != null) {
            certificateDialog.dismiss();
        }
    }

    @Override
    public void loadSuccess(Object object) {
        if (object instanceof ImageUrl) {
            // The URL kept here is what submit sends.
            certificateUrl = ((ImageUrl) object).getUrl();
            GlideLoader.getInstance().glideLoad(this, certificateUrl, ivCertificate);
        } else if (object instanceof ApiResponse) {
            // RepayAccountActivity shows the "uploaded" hint from this flag on its next load.
            PreferenceUtils.putBoolean(mContext, "is_upload_certificate", true);
            // Callers read isSubmit from the result intent.
            setResult(RESULT_OK, new Intent().putExtra("isSubmit", true));
            finish();
        }
    }

    @Override
    public void loadFailed(String msg) {
        ToastUtils.showShort(mContext, msg);
    }
}
