/*
 * Collects the work details of a multi-step profile form: identity, company name, phone and
 * address, entry date, monthly income, payday, company area and a work-certificate photo. initView
 * fills the form from the server when the "is_submit" argument read in onAttach is 1; otherwise it
 * fills it from a locally cached draft. It also builds the certificate tips from the "work" JSON
 * kept in preferences. Edits and pickers update plain fields, and the first value a field gets
 * posts SelectionEvent(2, true), while clearing a text field posts SelectionEvent(2, false). A
 * PositionEvent saves the values as a draft, the submit button sends them through the presenter,
 * and loadSuccess handles three result types.
 */
package com.solnono.kre.mor.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.solnono.kre.mor.activity.SelectAreaActivity;
import com.solnono.kre.mor.analytics.AnalyticsTracker;
import com.solnono.kre.mor.base.BaseFragment;
import com.solnono.kre.mor.dialog.DialogHelper;
import com.solnono.kre.mor.dialog.SelectPhotoDialog;
import com.solnono.kre.mor.event.PageEvent;
import com.solnono.kre.mor.event.PositionEvent;
import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.manager.CityDatabase;
import com.solnono.kre.mor.manager.GlideLoader;
import com.solnono.kre.mor.manager.PhotoCompressor;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.CompanyInfo;
import com.solnono.kre.mor.model.ImageUrl;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.listener.EditTextListener;
import com.velnelia.lib.util.DisplayUtils;
import com.velnelia.lib.util.FileUtils;
import com.velnelia.lib.util.ImageRotateUtils;
import com.velnelia.lib.util.PermissionUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.SdCardUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;
import com.velnelia.lib.util.UriUtils;
import com.velnelia.lib.view.AutomaticLineView;
import com.velnelia.lib.view.VelneliaEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EditTextListener so that the four custom edit texts report their changes to
 * afterChanged, keyed by view id. The ProfileRepository passed to BaseFragment serves as the
 * presenter for loading, submitting and photo results.
 */
public class WorkInfomationFragment extends BaseFragment<ProfileRepository> implements EditTextListener {

    @BindView(R.id.et_identity)
    VelneliaEditText etIdentity;
    @BindView(R.id.et_company_name)
    VelneliaEditText etCompanyName;
    @BindView(R.id.et_company_phone)
    VelneliaEditText etCompanyPhone;
    @BindView(R.id.et_company_address)
    VelneliaEditText etCompanyAddress;
    @BindView(R.id.stv_time_of_entry)
    SuperTextView stvTimeOfEntry;
    @BindView(R.id.stv_monthly_net_income)
    SuperTextView stvMonthlyNetIncome;
    @BindView(R.id.stv_company_zone)
    SuperTextView stvCompanyZone;
    @BindView(R.id.iv_work_prove)
    ImageView ivWorkProve;
    @BindView(R.id.stv_payday)
    SuperTextView stvPayday;
    @BindView(R.id.automaticLineView)
    AutomaticLineView automaticLineView;
    /**
     * Entry date parts that preset the date dialog. initView takes them from entryTime, or sets
     * them to 1990-1-1 when entryTime is missing or does not split into three parts.
     */
    int entryYear = 0;
    int entryMonth = 0;
    int entryDay = 0;
    /**
     * Config parsed from the "work" preference. It supplies the "mount_income" key/value map and
     * the "work_certificate_tips" array, and it stays an empty object when that preference is
     * empty.
     */
    JSONObject workJson = new JSONObject();
    /**
     * Holds a key of workJson's "mount_income" object, not the text shown to the user. The text is
     * looked up from the key whenever it is displayed.
     */
    String monthIncome;
    String payday;
    String entryTime;
    private ProfileRepository presenter;
    private CompanyInfo workInfoModel;
    private String provinceId;
    private String cityId;
    private String regionId;
    private String villageId;
    /**
     * Set in onAttach, which runs before initView. A value of 1 makes initView ask the server for
     * saved data instead of reading the local draft.
     */
    private int isSubmit;
    private String workJsonString;
    int incomeIndex = 0;
    private CityDatabase areaManager;
    /**
     * Reused for every PositionEvent. Each put overwrites the same eleven keys, so the stored
     * draft always reflects the latest values.
     */
    private JSONObject cacheJson;
    /**
     * Shared list for the option dialogs. The payday branch refills it in place, and the income
     * branch replaces the reference with a new list.
     */
    List<String> options;

    /**
     * The last trimmed value of each text field. afterChanged compares the new text with these to
     * tell when a field turns from empty to filled or back.
     */
    private String identity;
    private String companyName;
    private String companyPhone;
    private String companyAddress;
    /**
     * Sent on submit. It comes from the server's saved data or from an ImageUrl result, and it
     * stays null until one of them arrives.
     */
    private String certificateUrl;
    SelectPhotoDialog imagePickerDialog;
    int pickMode = 0;//照相或者相册

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_work_infomation;
    }

    @Override
    public ProfileRepository getPresenter() {
        // The rest of the fragment uses this field, not the return value, so it stays null until
        // this method has run.
        presenter = new ProfileRepository(context);
        return presenter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        options = new ArrayList<>();
        areaManager = new CityDatabase(context);
        // The area database has to be in place before showCompanyZone looks names up in it.
        areaManager.copyDBFile();
        cacheJson = new JSONObject();
        workJsonString = PreferenceUtils.getString(context, "work", "");
        if (!StringUtils.isEmpty(workJsonString))
            workJson = JSON.parseObject(workJsonString, Feature.OrderedField);
        // With 1, the fields are filled later, when loadSuccess receives a CompanyInfo. Otherwise
        // a saved draft is restored here, and only when the "work" config is also present.
        if (isSubmit == 1) {
            presenter.getWorkInfo();
        } else {
            if (PreferenceUtils.contains(context, "workInformationData")) {
                workInfoModel = JSON.parseObject(PreferenceUtils.getString(context, "workInformationData", ""), CompanyInfo.class);
                if (workInfoModel != null && !StringUtils.isEmpty(PreferenceUtils.getString(context, "work", ""))) {
                    etIdentity.setText(StringUtils.getText(workInfoModel.getIdentity()));
                    identity = StringUtils.getText(workInfoModel.getIdentity());
                    etCompanyName.setText(StringUtils.getText(workInfoModel.getCompany_name()));
                    companyName = StringUtils.getText(workInfoModel.getCompany_name());
                    etCompanyPhone.setText(StringUtils.getText(workInfoModel.getCompany_tel()));
                    companyPhone = StringUtils.getText(workInfoModel.getCompany_tel());
                    etCompanyAddress.setText(StringUtils.getText(workInfoModel.getCompany_address()));
                    companyAddress = StringUtils.getText(workInfoModel.getCompany_address());
                    entryTime = workInfoModel.getEntry_time();
                    provinceId = StringUtils.getText(workInfoModel.getProvince());
                    cityId = StringUtils.getText(workInfoModel.getCity());
                    regionId = StringUtils.getText(workInfoModel.getDistrict());
                    villageId = StringUtils.getText(workInfoModel.getSmall_district());
                    payday = workInfoModel.getPayday();
                    monthIncome = workInfoModel.getMonth_income();
                    // Identity values "2" and "4" hide the payday row; any other value shows it.
                    if (identity.equals("2") || identity.equals("4")) {
                        stvPayday.setVisibility(View.GONE);
                    } else {
                        stvPayday.setVisibility(View.VISIBLE);
                    }
                }
                // A null or empty value leaves a row on the light-coloured "please select"
                // placeholder.
                showSelectedValue(stvTimeOfEntry, entryTime);
                showSelectedValue(stvPayday, workInfoModel.getPayday());
                // The stored income key is turned back into its display text through workJson's
                // "mount_income" map.
                showSelectedValue(stvMonthlyNetIncome, StringUtils.getJsonValue(monthIncome, "mount_income", workJson));

                if (!StringUtils.isEmpty(provinceId)) {
                    showCompanyZone(provinceId, cityId, regionId, villageId);
                }
            }
            etCompanyName.setFocusable(true);

            // Text listeners are attached only on this branch. When data is loaded from the
            // server, afterChanged is not called for these fields.
            etIdentity.setEditTextListener(this);
            etCompanyName.setEditTextListener(this);
            etCompanyPhone.setEditTextListener(this);
            etCompanyAddress.setEditTextListener(this);
        }

        // For example, "2019-3-15" gives 2019, 3 and 15. "2019-03" has only two parts, so the
        // dialog starts at 1990-1-1. A part that is not a number makes parseInt throw.
        if (!StringUtils.isEmpty(entryTime) && entryTime.split("-").length == 3) {
            entryYear = Integer.parseInt(entryTime.split("-")[0]);
            entryMonth = Integer.parseInt(entryTime.split("-")[1]);
            entryDay = Integer.parseInt(entryTime.split("-")[2]);
        } else {
            entryYear = 1990;
            entryMonth = 1;
            entryDay = 1;
        }

        // Inflates one tip view for each string in "work_certificate_tips" and adds it to the
        // line-wrapping container, keeping the array order.
        if (workJson != null && !StringUtils.isListEmpty(workJson.getJSONArray("work_certificate_tips"))) {
            for (int i = 0; i < workJson.getJSONArray("work_certificate_tips").size(); i++) {
                View child = LayoutInflater.from(context).inflate(R.layout.item_list_work_tip, null);
                TextView tvTip = (TextView) child.findViewById(R.id.tv_tip);
                tvTip.setText(workJson.getJSONArray("work_certificate_tips").getString(i));
                automaticLineView.addView(child);
            }
        }
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void loadFailed(String errorMsg) {
        ToastUtils.showShort(context, errorMsg);
    }

    @Override
    public void loadSuccess(Object data) {
        // An ApiResponse means the submission was accepted. Tracking events are sent, the local
        // draft is removed so it cannot be restored again, and PageEvent(3) is posted to move the
        // form on.
        if (data != null) {
            if (data instanceof ApiResponse) {
                Adjust.trackEvent(new AdjustEvent("pnfum0"));
                AnalyticsTracker.trackEvent("af_submit_work_info");
                PreferenceUtils.remove(context, "workInformationData");
                EventBus.post(new PageEvent(3));
            }
            if (data instanceof CompanyInfo) {
                workInfoModel = (CompanyInfo) data;
                // Server data is shown only when the "work" config exists, because the income
                // display and the tips depend on it.
                if (!StringUtils.isEmpty(PreferenceUtils.getString(context, "work", ""))) {
                    etIdentity.setText(StringUtils.getText(workInfoModel.getIdentity()));
                    identity = StringUtils.getText(workInfoModel.getIdentity());
                    etCompanyName.setText(StringUtils.getText(workInfoModel.getCompany_name()));
                    etCompanyPhone.setText(StringUtils.getText(workInfoModel.getCompany_tel()));
                    etCompanyAddress.setText(StringUtils.getText(workInfoModel.getCompany_address()));
                    entryTime = StringUtils.getText(workInfoModel.getEntry_time());
                    monthIncome = StringUtils.getText(workInfoModel.getMonth_income());
                    provinceId = StringUtils.getText(workInfoModel.getProvince());
                    cityId = StringUtils.getText(workInfoModel.getCity());
                    regionId = StringUtils.getText(workInfoModel.getDistrict());
                    villageId = StringUtils.getText(workInfoModel.getSmall_district());
                    payday = StringUtils.getText(workInfoModel.getPayday());
                    showSelectedValue(stvMonthlyNetIncome, StringUtils.getJsonValue(monthIncome, "mount_income", workJson));
                    if (!StringUtils.isEmpty(workInfoModel.getProvince())) {
                        // The zone is filled from the server's raw ids. The province check keeps
                        // an empty area on its placeholder.
                        showCompanyZone(workInfoModel.getProvince(), workInfoModel.getCity(), workInfoModel.getDistrict(), workInfoModel.getSmall_district());
                    }
                    showSelectedValue(stvTimeOfEntry, entryTime);
                    showSelectedValue(stvPayday,workInfoModel.getPayday());

                    // Keeping the server's URL means a later submit without a new photo still
                    // sends the existing certificate. The camera icon is the image shown in its
                    // place.
                    certificateUrl = workInfoModel.getCertificate_url();
                    GlideLoader.getInstance().glideLoad(this, workInfoModel.getCertificate_url(), ivWorkProve, R.mipmap.icon_camera);
                }
            }

            if (data instanceof ImageUrl) {
                // An ImageUrl result replaces certificateUrl, so the next submit sends the newly
                // returned image.
                certificateUrl = ((ImageUrl) data).getUrl();
                GlideLoader.getInstance().glideLoad(this, certificateUrl, ivWorkProve);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the area picker. SelectionEvent(2, true) fires only when the first area is chosen,
        // not when it is changed.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            if (StringUtils.isEmpty(provinceId)) {
                EventBus.post(new SelectionEvent(2, true));
            }

            provinceId = data.getStringExtra("provinceId");
            cityId = data.getStringExtra("cityId");
            regionId = data.getStringExtra("regionId");
            villageId = data.getStringExtra("villageId");

            // The row is made 80dp tall whenever an area is chosen, matching showCompanyZone, so
            // that text over several lines fits.
            stvCompanyZone.setRightString(data.getStringExtra("area"));
            if (StringUtils.isEmpty(data.getStringExtra("area"))) {
                stvCompanyZone.setRightString(getString(R.string.please_select)).setRightTextColor(StringUtils.getColor(context, R.color.color_e4e4e4));
            } else {
                stvCompanyZone.setRightString(data.getStringExtra("area").trim()).setRightTextColor(StringUtils.getColor(context, R.color.color_404098));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stvCompanyZone.getLayoutParams();
                params.height = DisplayUtils.dp2px(context,80.0F);
                stvCompanyZone.setLayoutParams(params);
            }
        }

        File file;
        // The camera writes to a fixed file name on the SD path. The file is checked before
        // compression, and a failed capture shows a toast.
        if (requestCode == ImageRotateUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            file = new File(SdCardUtils.getSDPath(), ImageRotateUtils.CAMERA_FILE_NAME);
            if (FileUtils.isFile(file)) {
                PhotoCompressor.compressPhoto(context, file, presenter);
            } else {
                ToastUtils.showShort(context, R.string.take_camera_fail);
            }
        }

        if (requestCode == ImageRotateUtils.REQUEST_ALBUM && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The album's content Uri is resolved to a file path before compression.
            file = new File(UriUtils.getPathForUri(context, uri));
            if (FileUtils.isFile(file)) {
                PhotoCompressor.compressPhoto(context, file, presenter);
            } else {
                ToastUtils.showShort(context, R.string.take_album_fail);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be created with arguments; a null Bundle throws here. A missing
        // "is_submit" key reads as 0, which selects the draft path.
        isSubmit = getArguments().getInt("is_submit");
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onBackCache(PositionEvent event) {
        cacheJson.put("identity", identity);
        cacheJson.put("company_name", etCompanyName.getText().toString());
        cacheJson.put("company_tel", etCompanyPhone.getText().toString());
        cacheJson.put("company_address", etCompanyAddress.getText().toString());
        cacheJson.put("entry_time", entryTime);
        cacheJson.put("month_income", monthIncome);
        cacheJson.put("payday", payday);
        cacheJson.put("province", StringUtils.getText(provinceId));
        cacheJson.put("city", StringUtils.getText(cityId));
        cacheJson.put("district", StringUtils.getText(regionId));
        cacheJson.put("small_district", StringUtils.getText(villageId));
        PreferenceUtils.putString(context, "workInformationData", cacheJson.toJSONString());
        // The stored count is the result of StringUtils.getJsonNoEmptyCount on the draft, minus
        // three when a province is set.
        if (!StringUtils.isEmpty(provinceId)) {
            PreferenceUtils.putInt(context, "workInformationDataNum", StringUtils.getJsonNoEmptyCount(cacheJson) - 3);
        } else {
            PreferenceUtils.putInt(context, "workInformationDataNum", StringUtils.getJsonNoEmptyCount(cacheJson));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 is the camera permission request. It passes when one or two permissions are returned
        // and all of them are granted. Storage permission is then checked under code 201, and the
        // source the user picked is opened.
        if (requestCode == 200 && grantResults.length > 0) {
            if ((grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    || (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                if (PermissionUtils.checkPermission(null, getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.need_stogafe_permission,
                        201)) {
                    if (pickMode == 0) {
                        ImageRotateUtils.openCamera(this);
                    } else {
                        ImageRotateUtils.openAlbum(this);
                    }
                    imagePickerDialog.dismiss();
                }
            }
        }
        // Code 201 is the storage request made above. When it is granted, the source chosen in the
        // photo dialog is opened and the dialog is closed.
        if (requestCode == 201
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pickMode == 0) {
                ImageRotateUtils.openCamera(this);
            } else {
                ImageRotateUtils.openAlbum(this);
            }
            imagePickerDialog.dismiss();
        }
    }

    /**
     * Required by EditTextListener. Only afterChanged reacts to edits.
     */
    @Override
    public void BeforeTextChanged(int viewId, CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(int viewId, CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterChanged(int viewId, Editable s) {
        switch (viewId) {
            case R.id.et_identity:
                if (!StringUtils.isEmpty(s.toString().trim()) && StringUtils.isEmpty(identity)) {
                    EventBus.post(new SelectionEvent(2, true));
                } else if (!StringUtils.isEmpty(identity) && StringUtils.isEmpty(s.toString().trim())) {
                    EventBus.post(new SelectionEvent(2, false));
                }
                identity = s.toString().trim();
                break;
            case R.id.et_company_name:
                if (!StringUtils.isEmpty(s.toString().trim()) && StringUtils.isEmpty(companyName)) {
                    EventBus.post(new SelectionEvent(2, true));
                } else if (!StringUtils.isEmpty(companyName) && StringUtils.isEmpty(s.toString().trim())) {
                    EventBus.post(new SelectionEvent(2, false));
                }
                companyName = s.toString().trim();
                break;
            case R.id.et_company_phone:
                if (!StringUtils.isEmpty(s.toString().trim()) && StringUtils.isEmpty(companyPhone)) {
                    EventBus.post(new SelectionEvent(2, true));
                } else if (!StringUtils.isEmpty(companyPhone) && StringUtils.isEmpty(s.toString().trim())) {
                    EventBus.post(new SelectionEvent(2, false));
                }
                companyPhone = s.toString().trim();
                break;
            case R.id.et_company_address:
                if (!StringUtils.isEmpty(s.toString().trim()) && StringUtils.isEmpty(companyAddress)) {
                    EventBus.post(new SelectionEvent(2, true));
                } else if (!StringUtils.isEmpty(companyAddress) && StringUtils.isEmpty(s.toString().trim())) {
                    EventBus.post(new SelectionEvent(2, false));
                }
                companyAddress = s.toString().trim();
                break;
        }
    }

    @OnClick({R.id.stv_time_of_entry, R.id.stv_monthly_net_income, R.id.stv_company_zone, R.id.iv_work_prove, R.id.stv_payday, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_time_of_entry:
                // SelectionEvent(2, true) fires only on the first choice, like the text fields. The
                // date string built here must keep the "year-month-day" form that initView splits.
                DialogHelper.showTimeDialog(context, entryYear, entryMonth, entryDay, date -> {
                    if (StringUtils.isEmpty(entryTime)) {
                        EventBus.post(new SelectionEvent(2, true));
                    }
                    entryTime = StringUtils.getYear(date.getDate()) + "-"
                            + StringUtils.getMonth(date.getDate()) + "-"
                            + StringUtils.getDay(date.getDate());
                    showSelectedValue(stvTimeOfEntry, entryTime);
                });
                break;
            case R.id.stv_payday:
                // The options are rebuilt as "1" to "31" on each tap, because the income branch
                // may have replaced the list. The dialog preselects payday minus one, so "15"
                // gives index 14 and an empty payday gives 0. A payday that is not a number makes
                // parseInt throw.
                options.clear();
                for (int i = 1; i <= 31; i++) {
                    options.add(String.valueOf(i));
                }
                new DialogHelper<>().showSelectOptionDialog(context, options, StringUtils.isEmpty(payday) ? 0 : Integer.parseInt(payday) - 1, (str, position) -> {
                    if (StringUtils.isEmpty(payday)) {
                        EventBus.post(new SelectionEvent(2, true));
                    }
                    payday = str;
                    showSelectedValue(stvPayday, str);

                });
                break;
            case R.id.stv_monthly_net_income:
                options.clear();
                // Requires workJson. The options are the display values under "mount_income".
                // monthIncome stores the key, so the chosen text is mapped back to its key before
                // saving.
                options = StringUtils.jsonObject2List("mount_income", workJson);
                // The stored key's position in "mount_income" becomes the preselected option.
                incomeIndex = StringUtils.getKeyPosition(monthIncome, workJson.getJSONObject("mount_income"));
                new DialogHelper<>().showSelectOptionDialog(context,
                        options,
                        incomeIndex,
                        (str, position) -> {
                            if (StringUtils.isEmpty(monthIncome)) {
                                EventBus.post(new SelectionEvent(2, true));
                            }
                            // The chosen display text is turned back into its key, and the key is
                            // what gets cached and submitted.
                            monthIncome = StringUtils.getKey(StringUtils.getJsonValue(str, "mount_income", workJson), workJson.getJSONObject("mount_income"));
                            showSelectedValue(stvMonthlyNetIncome, StringUtils.getJsonValue(monthIncome, "mount_income", workJson));
                        });
                break;
            case R.id.stv_company_zone:
                // Code 100 is matched in onActivityResult, which reads the chosen ids and the area
                // text.
                startActivityForResult(new Intent(context, SelectAreaActivity.class), 100);
                break;
            case R.id.iv_work_prove:
                // A new dialog is made on each tap, and the field keeps it so that
                // onRequestPermissionsResult can dismiss it once permissions are granted.
                imagePickerDialog = new SelectPhotoDialog(getActivity());
                imagePickerDialog.setOnDialogInterface(pick -> {
                    pickMode = pick;
                    // When checkPermission returns false, nothing opens here. A result under code
                    // 200 carries the flow on in onRequestPermissionsResult, using the saved
                    // pickMode.
                    if (PermissionUtils.checkPermission(null, getActivity(), Manifest.permission.CAMERA, R.string.need_carmera_permission,
                            200)) {
                        if (pickMode == 0) {
                            ImageRotateUtils.openCamera(this);
                        } else {
                            ImageRotateUtils.openAlbum(this);
                        }
                        imagePickerDialog.dismiss();
                    }
                });
                imagePickerDialog.show();
                break;
            case R.id.btn_submit:
                // Text values are read from the edit texts at the moment of the tap; picker values
                // come from the fields. An ApiResponse delivered to loadSuccess completes the
                // step.
                presenter.profileWork(StringUtils.getEditText(etIdentity)
                        , StringUtils.getEditText(etCompanyName)
                        , StringUtils.getEditText(etCompanyPhone)
                        , StringUtils.getEditText(etCompanyAddress)
                        , entryTime
                        , monthIncome
                        , payday
                        , provinceId
                        , cityId
                        , regionId
                        , villageId
                        , certificateUrl);
                break;
        }
    }

    /**
     * An empty value shows the "please select" placeholder in a light colour. A longer value is
     * cut to 12 characters plus "...", so a 15-character value shows its first 12 characters. Any
     * shown value uses the darker colour.
     */
    final void showSelectedValue(SuperTextView textView, String value) {
        if (StringUtils.isEmpty(value)) {
            textView.setRightString(getString(R.string.please_select)).setRightTextColor(StringUtils.getColor(context, R.color.color_e4e4e4));
        } else {
            if (value.length() > 12) {
                value = value.substring(0, 12) + "...";
            }
            textView.setRightString(value).setRightTextColor(StringUtils.getColor(context, R.color.color_404098));
        }
    }

    /**
     * Looks up the name of each of the four ids in the area database, trims each one and puts them
     * on separate lines. The row is then made 80dp tall so all four lines fit.
     */
    private void showCompanyZone(String provinceId,String cityId,String districdId,String villageId){
        stvCompanyZone.setRightString(areaManager.getName(provinceId).trim() + "\n"+ areaManager.getName(cityId).trim()
                + "\n"+ areaManager.getName(districdId).trim() + "\n"+ areaManager.getName(villageId).trim()).setRightTextColor(StringUtils.getColor(context, R.color.color_404098));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stvCompanyZone.getLayoutParams();
        params.height = DisplayUtils.dp2px(context,80.0F);
        stvCompanyZone.setLayoutParams(params);
    }
}
