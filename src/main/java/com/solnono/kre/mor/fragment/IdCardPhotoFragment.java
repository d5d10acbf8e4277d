/*
 * Runs the identity-photo step: the user captures the front of an ID card, passes a liveness check
 * that is compared against that card image, and then submits both image URLs. Granted camera
 * permissions launch the card captor. Its bytes are saved, uploaded and kept for the liveness
 * activity, whose result is sent to the presenter for face verification. Presenter results arrive
 * in loadSuccess, which dispatches on their type to store URLs, show images and post bus events.
 * URLs are cached in preferences on a PositionEvent and restored in initView, while a submitted
 * step loads the server's images instead.
 */
package com.solnono.kre.mor.fragment;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.solnono.kre.mor.analytics.AnalyticsTracker;
import com.solnono.kre.mor.base.BaseFragment;
import com.solnono.kre.mor.dialog.FaceLiveDialog;
import com.solnono.kre.mor.dialog.IdFontHintDialog;
import com.solnono.kre.mor.event.PageEvent;
import com.solnono.kre.mor.event.PositionEvent;
import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.solnono.kre.mor.manager.GlideLoader;
import com.solnono.kre.mor.manager.PhotoCompressor;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.FaceVerifyResult;
import com.solnono.kre.mor.model.IdCardImages;
import com.solnono.kre.mor.model.ImageUrl;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.alibaba.fastjson.JSONObject;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.FileUtils;
import com.velnelia.lib.util.ImageRotateUtils;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PermissionUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.SdCardUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;
import com.velnelia.liveness.idcard_captor.SampleIdcardCaptorActivity;
import com.velnelia.liveness.liveness.SampleLivenessActivity;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdCardPhotoFragment extends BaseFragment<ProfileRepository> {
    @BindView(R.id.iv_font_id_card)
    ImageView ivFontIdCard;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_font_id_card)
    LinearLayout llFontIdCard;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    /**
     * Both stay empty until an upload, a verify result or a restore fills them. The submit button
     * and onBackCache both require them to be non-empty.
     */
    private String fontIdCardUrl, liveUrl;
    private File idCardFile;
    private ProfileRepository presenter;
    /**
     * Raw bytes from the ID card captor, and in this class they are set only from that result. The
     * liveness activity and the face-verify request both send them, and they are not restored from
     * preferences.
     */
    private byte[] idCardImageBytes;
    /**
     * Read from the is_submit argument in onAttach. A value of 1 makes initView fetch the stored
     * images instead of offering capture.
     */
    private int isSubmit;
    /**
     * Decides which image an ImageUrl result belongs to in loadSuccess: 1 means the ID front, and
     * any other value means the liveness image.
     */
    int photoType = 1;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_id_card_photo;
    }

    /**
     * Builds a new ProfileRepository on each call and keeps it in presenter. initView and every
     * handler call that field, so it has to be set through this method first.
     */
    @Override
    public ProfileRepository getPresenter() {
        presenter = new ProfileRepository(context);
        return presenter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // In the submitted state both capture prompts are hidden and the presenter is asked for
        // the saved images. Click handling and the submit button stay as the layout sets them.
        if (isSubmit == 1) {
            llFontIdCard.setVisibility(View.GONE);
            llLive.setVisibility(View.GONE);
            presenter.getIdCard();
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
            ivFontIdCard.setClickable(true);
            llFontIdCard.setClickable(true);
            // Restores URLs cached by onBackCache, so a return to this step shows the earlier
            // photos and hides their prompts. The contains check leaves each URL null when nothing
            // was cached.
            if (PreferenceUtils.contains(context, "idCardFont")) {
                fontIdCardUrl = PreferenceUtils.getString(context, "idCardFont", "");
                GlideLoader.getInstance().glideLoad(this, fontIdCardUrl, ivFontIdCard);
                llFontIdCard.setVisibility(View.GONE);
            }
            if (PreferenceUtils.contains(context, "idCardLive")) {
                liveUrl = PreferenceUtils.getString(context, "idCardLive", "");
                GlideLoader.getInstance().glideLoad(this, liveUrl, ivLive);
                llLive.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void loadSuccess(final Object obj) {
        // Dispatches on the runtime type of the presenter result. A null result or any other type
        // is ignored.
        if (obj != null) {
            if (obj instanceof ImageUrl) {
                if (photoType == 1) {
                    // The emptiness check runs before the URL is replaced, so SelectionEvent(0,
                    // true) is posted only for the first image of each kind, not for retakes.
                    if (StringUtils.isEmpty(fontIdCardUrl))
                        EventBus.post(new SelectionEvent(0, true));
                    llFontIdCard.setVisibility(View.GONE);
                    fontIdCardUrl = ((ImageUrl) obj).getUrl();
                } else {
                    if (StringUtils.isEmpty(liveUrl))
                        EventBus.post(new SelectionEvent(0, true));
                    llLive.setVisibility(View.GONE);
                    liveUrl = ((ImageUrl) obj).getUrl();
                }
                // For example, a photoType of 1 loads fontIdCardUrl into ivFontIdCard, and any
                // other value loads liveUrl into ivLive.
                GlideLoader.getInstance().glideLoad(this, photoType == 1 ? fontIdCardUrl : liveUrl, photoType == 1 ? ivFontIdCard : ivLive);
            } else if (obj instanceof ApiResponse) {
                // On this result the cached preference keys are removed so a later visit restores
                // nothing. Then the tracking events fire and PageEvent(1) is posted.
                PreferenceUtils.remove(context, "idCardFont");
                PreferenceUtils.remove(context, "idCardHandler");
                PreferenceUtils.remove(context, "idCardLive");
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
                AnalyticsTracker.trackEvent("af_submit_identify_info");
                EventBus.post(new PageEvent(1));
            } else if (obj instanceof IdCardImages) {
                // Sets both URLs from the server result without posting any SelectionEvent.
                IdCardImages idCardImages = (IdCardImages) obj;
                fontIdCardUrl = idCardImages.getIdcard_front();
                liveUrl = idCardImages.getFace_pic();
                GlideLoader.getInstance().glideLoad(this, idCardImages.getIdcard_front(), ivFontIdCard);
                GlideLoader.getInstance().glideLoad(this, idCardImages.getFace_pic(), ivLive);
            } else if (obj instanceof FaceVerifyResult) {
                FaceVerifyResult faceVerifyResult = (FaceVerifyResult) obj;
                // A getPassed() of 0 leaves liveUrl unchanged and only shows a toast. Any other
                // value accepts the face image and hides the liveness prompt.
                if (faceVerifyResult.getPassed() == 0) {
                    ToastUtils.showShort(context, R.string.face_no_equal_live);
                } else {
                    llLive.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(liveUrl))
                        EventBus.post(new SelectionEvent(0, true));
                    liveUrl = StringUtils.getText(faceVerifyResult.getFace_url());
                    GlideLoader.getInstance().glideLoad(this, liveUrl, ivLive);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so a cancelled activity leaves every field
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                // Request 200 reads image.jpg from the SD card path. A file that is absent or
                // empty has length 0 and is skipped before rotation and compression.
                File captureFile = new File(SdCardUtils.getSDPath(), "image.jpg");
                if (captureFile.length() > 0) {
                    captureFile = ImageRotateUtils.amendRotatePhoto(captureFile.getAbsolutePath(), context);
                    PhotoCompressor.compressPhoto(context, captureFile, presenter);
                }
            } else if (requestCode == 300) {
                // Request 300 is the card captor started from onRequestPermissionsResult. Its
                // bytes are kept for the liveness step, written to a JPG named image_best, and
                // that file is uploaded.
                idCardImageBytes = data.getByteArrayExtra("image");
                String imagePath = StringUtils.saveJPGFile(context, idCardImageBytes, "image_best");
                idCardFile = FileUtils.getFileByPath(imagePath);
                presenter.uploadIamge(idCardFile);
            } else if (requestCode == 301) {
                // Request 301 is the liveness activity. Only the states success and failed are
                // acted on, and any other state is ignored.
                String state = data.getStringExtra("state");
                if (state.equals("success")) {
                    byte[] liveImageBytes = data.getByteArrayExtra("result");
                    JSONObject jsonObject = new JSONObject();
                    // NO_WRAP keeps each Base64 string free of line breaks inside the JSON.
                    // idCardImageBytes was non-null when the liveness check was started, because
                    // onViewClicked opens it only after a card capture stored bytes.
                    jsonObject.put("query_image_package", Base64.encodeToString(liveImageBytes, Base64.NO_WRAP));
                    jsonObject.put("database_image_content", Base64.encodeToString(idCardImageBytes, Base64.NO_WRAP));
                    jsonObject.put("database_image_type", 1);
                    jsonObject.put("true_negative_rate", "99.9");
                    jsonObject.put("query_image_package_return_image_list", true);
                    jsonObject.put("query_image_package_check_same_person", true);
                    jsonObject.put("auto_rotate_for_database", true);
                    presenter.stFaceVerify(jsonObject.toJSONString());
                } else if (state.equals("failed")) {
                    ToastUtils.showShort(context, R.string.face_no_equal_live);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isSubmit has to be known before initView, so it is read here when the fragment attaches.
        // If the is_submit key is absent, getInt returns 0, which means the capture mode.
        isSubmit = getArguments().getInt("is_submit");
    }

    /**
     * ASYNC delivers this on a background thread. URLs are cached only when both are present, so a
     * half-finished step is never restored, and idCardDataNum is set to 2 alongside the two stored
     * URLs.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onBackCache(PositionEvent event) {
        if (!StringUtils.isEmpty(fontIdCardUrl) && !StringUtils.isEmpty(liveUrl)) {
            PreferenceUtils.putString(context, "idCardFont", fontIdCardUrl);
            PreferenceUtils.putString(context, "idCardLive", liveUrl);
            PreferenceUtils.putInt(context, "idCardDataNum", 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // 103 is the request code used by checkCameraPermissionAndCapture. The grant results
        // follow its array order: CAMERA first, then WRITE_EXTERNAL_STORAGE.
        if (requestCode == 103) {
            try {
                // Only both grants start the card captor under request 300. Otherwise the camera
                // toast takes precedence, and the storage toast shows only when the camera was
                // granted. An empty result array throws on grantResults[0] and ends in the catch's
                // log.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("grantResults-->" + grantResults.length);
                    Intent intent = new Intent(context, SampleIdcardCaptorActivity.class);
                    intent.putExtra("card_type", 272);
                    intent.putExtra("capture_mode", 16);
                    intent.putExtra("duration_time", 10);
                    startActivityForResult(intent, 300);
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort(context, R.string.need_camera_permission);
                } else {
                    ToastUtils.showShort(context, R.string.need_stogafe_permission);
                }
            } catch (Exception e) {
                LogUtils.e("Failed to request Permission   " + e.getMessage());
            }
        }
    }

    @OnClick({R.id.iv_font_id_card, R.id.iv_live, R.id.btn_submit, R.id.ll_font_id_card, R.id.ll_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_font_id_card:
            case R.id.ll_font_id_card:
                checkCameraPermissionAndCapture();
                break;
            case R.id.iv_live:
            case R.id.ll_live:
                // The liveness check needs the captured ID card front; otherwise capture it first
                if (!StringUtils.isEmpty(fontIdCardUrl) && idCardImageBytes != null) {
                    // The liveness hint comes first, as the ID hint does before the capture.
                    FaceLiveDialog faceLiveDialog = new FaceLiveDialog();
                    faceLiveDialog.setOnDialogInterface(new DialogListener() {
                        @Override
                        public void onSureClickListener() {
                            startLivenessCheck();
                        }
                    });
                    faceLiveDialog.show(getChildFragmentManager(), "FaceLiveDialog");
                } else {
                    checkCameraPermissionAndCapture();
                }
                break;
            case R.id.btn_submit:
                // Submit needs the front URL first and then the liveness URL, and each absent one
                // gets its own toast. profileIdcard is called only when both are present.
                if (StringUtils.isEmpty(fontIdCardUrl)) {
                    ToastUtils.showShort(context, R.string.please_take_the_ID_card_first);
                } else {
                    if (!StringUtils.isEmpty(liveUrl)) {
                        presenter.profileIdcard(fontIdCardUrl, liveUrl);
                    } else {
                        ToastUtils.showShort(context, R.string.please_living_check);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void checkCameraPermissionAndCapture() {
        // The hint dialog is shown only on the first call, because the flag is cleared right after
        // show. On that first call no permission is requested and photoType is not set here.
        if (PreferenceUtils.getBoolean(context, "first_open_id_front", true)) {
            IdFontHintDialog idFontHintDialog = new IdFontHintDialog();
            idFontHintDialog.setOnDialogInterface(new CameraPermissionListener(this));
            idFontHintDialog.show(getChildFragmentManager(), "IdFontHintDialog");
            PreferenceUtils.putBoolean(context, "first_open_id_front", false);
        } else {
            // photoType is reset to 1 so that the next ImageUrl result is treated as the ID front.
            photoType = 1;
            PermissionUtils.requestPermission(getActivity(), new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, 103);
        }
    }

    private void startLivenessCheck() {
        // Hands the stored card bytes to the liveness activity, whose result is handled as request
        // 301 in onActivityResult.
        Intent intent = new Intent(context, SampleLivenessActivity.class);
        intent.putExtra("idcard_fonnt_content", idCardImageBytes);
        startActivityForResult(intent, 301);
    }
}
