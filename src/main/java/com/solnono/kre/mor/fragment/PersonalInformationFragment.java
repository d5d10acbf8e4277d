/*
 * Collects a user's personal details (name, ID number, address, gender, birthday, residence area
 * and four option fields) and submits them through ProfileRepository. When the is_submit argument
 * read in onAttach is 1, initView asks the presenter for the stored record and loadSuccess fills
 * the form. Any other value makes initView restore a local draft from preferences. Option choices
 * come from a JSON catalogue stored in preferences under user_info, and the area ids come back
 * from SelectAreaActivity. On each PositionEvent the current values are saved as that draft, and a
 * successful submit deletes it.
 */
package com.solnono.kre.mor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.solnono.kre.mor.analytics.AnalyticsTracker;
import com.solnono.kre.mor.activity.SelectAreaActivity;
import com.solnono.kre.mor.base.BaseFragment;
import com.solnono.kre.mor.dialog.DialogHelper;
import com.solnono.kre.mor.event.PageEvent;
import com.solnono.kre.mor.event.PositionEvent;
import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.manager.CityDatabase;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.PersonalInfo;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.listener.EditTextListener;
import com.velnelia.lib.util.DisplayUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;
import com.velnelia.lib.view.VelneliaEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInformationFragment extends BaseFragment<ProfileRepository> implements
        EditTextListener {

    private ProfileRepository presenter;
    /**
     * Expected as three numbers joined by '-', the form seedBirthdayPicker splits.
     */
    String birthday;
    String gender;
    /**
     * Starting date for the birthday picker, set by seedBirthdayPicker.
     */
    int birthYear;
    int birthMonth;
    int birthDay;
    /**
     * Preselected indexes for the option dialogs, recomputed from the current value on every
     * click.
     */
    int genderPosition = 0;
    int maritalPosition = 0;
    int fertilityPosition = 0;
    int educationPosition = 0;
    int faithPosition = 0;
    /**
     * Stored option values, as saved in the draft and sent on submit; the shown text is looked up
     * through userInfo.
     */
    String marital;
    String fertility;
    String education;
    String faith;
    @BindView(R.id.stv_gender)
    SuperTextView stvGender;
    @BindView(R.id.stv_resi_zone)
    SuperTextView stvResiZone;
    @BindView(R.id.stv_birthday)
    SuperTextView stvBirthday;
    @BindView(R.id.stv_marital_status)
    SuperTextView stvMaritalStatus;
    @BindView(R.id.stv_fertility_condition)
    SuperTextView stvFertilityCondition;
    @BindView(R.id.stv_educational_condition)
    SuperTextView stvEducationalCondition;
    @BindView(R.id.stv_religion)
    SuperTextView stvReligion;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Option catalogue with one section per field (gender, marital, fertility, education, faith);
     * it stays an empty object when preferences hold none.
     */
    JSONObject userInfo = new JSONObject();
    @BindView(R.id.et_name)
    VelneliaEditText etName;
    /**
     * Replaced by a fresh list each time an option dialog opens.
     */
    List<String> optionList;
    @BindView(R.id.et_id_no)
    VelneliaEditText etIdNo;
    @BindView(R.id.et_address)
    VelneliaEditText etAddress;
    private String userInfoText;
    private String province;
    private String city;
    private String district;
    private String smallDistrict;
    /**
     * Last trimmed text seen for each EditText, used to detect empty-to-filled and filled-to-empty
     * changes; submit reads the EditTexts directly instead.
     */
    private String realName;
    private String cardNo;
    private String address;
    /**
     * Draft buffer reused across PositionEvents; each save overwrites all thirteen keys.
     */
    private JSONObject saveData;
    /**
     * Maps area ids to display names for showResiZone.
     */
    private CityDatabase dbManager;
    /**
     * 1 means load the stored record through the presenter; any other value restores the draft.
     * Set in onAttach.
     */
    private int submitFlag;
    /**
     * Draft parsed in initView; it is read only there.
     */
    private PersonalInfo personInfo;

    /**
     * An empty value shows the please-select hint in the color_e4e4e4 style. A value longer than
     * 12 characters is cut, so a 15-character value shows its first 12 characters plus "...".
     */
    final void showOptionValue(SuperTextView superTextView, String value){
        if (StringUtils.isEmpty(value)){
            superTextView.setRightString(getString(R.string.please_select)).setRightTextColor(StringUtils.getColor(mContext, R.color.color_e4e4e4));
        }else{
            if (value.length()>12){
                superTextView.setRightString(value.substring(0,12)+"...").setRightTextColor(StringUtils.getColor(mContext, R.color.color_404098));
            }else{
                superTextView.setRightString(value).setRightTextColor(StringUtils.getColor(mContext, R.color.color_404098));
            }
        }
    }


    /**
     * Looks up the name of each of the four area ids in dbManager and stacks them on four lines.
     * The row is raised to 80dp so that all four lines fit. Callers run it only when province is
     * non-empty.
     */
    private void showResiZone(String provice, String city, String district, String smallDistrict) {
        String provinceText = dbManager.getName(provice).trim();
        String cityText = dbManager.getName(city).trim();
        String districtText = dbManager.getName(district).trim();
        String smallDistrictText = dbManager.getName(smallDistrict).trim();
        stvResiZone.setRightString(provinceText+"\n"+cityText+"\n"+districtText+"\n"+smallDistrictText).setRightTextColor(StringUtils.getColor(mContext, R.color.color_404098));
        LinearLayout.LayoutParams resiParams = (LinearLayout.LayoutParams)
                stvResiZone.getLayoutParams();
        resiParams.height = DisplayUtils.dp2px(mContext, 80f);
        stvResiZone.setLayoutParams(resiParams);
    }

    @Override
    public void BeforeTextChanged(int viewId, CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(int viewId, CharSequence s, int start, int before, int count) {

    }

    /**
     * Posts SelectionEvent(1, true) when a field goes from empty to filled and SelectionEvent(1,
     * false) when it goes back to empty, comparing the trimmed text with the value last kept for
     * that field. Typing "A" then "Ab" into an empty name posts true once, and deleting both
     * letters posts false once. Whitespace-only text counts as empty.
     */
    @Override
    public void afterChanged(int viewId, Editable s) {
        switch (viewId) {
            case R.id.et_name:
                if (!StringUtils.isEmpty(s.toString().trim()) && StringUtils.isEmpty(realName)) {
                    EventBus.post(new SelectionEvent(1, true));
                } else if (!StringUtils.isEmpty(realName) && StringUtils.isEmpty(s.toString().trim())) {
                    EventBus.post(new SelectionEvent(1, false));
                }
                realName = s.toString().trim();
                break;
            case R.id.et_id_no:
                if (!StringUtils.isEmpty(s.toString().trim()) && StringUtils.isEmpty(cardNo)) {
                    EventBus.post(new SelectionEvent(1, true));
                } else if (!StringUtils.isEmpty(cardNo) && StringUtils.isEmpty(s.toString().trim())) {
                    EventBus.post(new SelectionEvent(1, false));
                }
                cardNo = s.toString().trim();
                break;
            case R.id.et_address:
                if (!StringUtils.isEmpty(s.toString().trim()) && StringUtils.isEmpty(address)) {
                    EventBus.post(new SelectionEvent(1, true));
                } else if (!StringUtils.isEmpty(address) && StringUtils.isEmpty(s.toString().trim())) {
                    EventBus.post(new SelectionEvent(1, false));
                }
                address = s.toString().trim();
                break;
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_personal_information;
    }

    @Override
    public ProfileRepository getPresenter() {
        // initView and onViewClicked use the presenter field, which is set only here.
        presenter = new ProfileRepository(mContext);
        return presenter;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        saveData = new JSONObject();
        optionList = new ArrayList<>();
        // The option catalogue is read once per view creation, so later changes to user_info reach
        // the form only when the view is built again.
        userInfoText = PreferenceUtils.getString(mContext, "user_info", "");
        if (!StringUtils.isEmpty(userInfoText)) {
            // Key order is kept because option lists and preselected positions are both read by
            // index from this object. userInfo stays empty when nothing is stored.
            userInfo = JSON.parseObject(userInfoText, Feature.OrderedField);
        }
        dbManager = new CityDatabase(mContext);
        // The database file is copied before any showResiZone call further down or from
        // loadSuccess.
        dbManager.copyDBFile();
        // The is_submit path only fetches, and the PersonalInfo result is shown by loadSuccess.
        // The other path restores the JSON draft that onBackCache wrote.
        if (submitFlag == 1) {
            presenter.getPersonInfo();
        } else {
            if (PreferenceUtils.contains(mContext, "personInformationData")) {
                // The draft's keys are parsed back into a PersonalInfo.
                personInfo = JSON.parseObject(PreferenceUtils.getString(mContext, "personInformationData", ""), PersonalInfo.class);
                if (personInfo != null) {
                    // Text is set before the listeners are attached below, so restoring posts no
                    // SelectionEvent. The kept values are seeded at the same time, so the first
                    // real edit compares against the restored text.
                    etName.setText(StringUtils.getText(personInfo.getReal_name()));
                    realName = StringUtils.getText(personInfo.getReal_name());
                    etIdNo.setText(StringUtils.getText(personInfo.getCard_no()));
                    cardNo = StringUtils.getText(personInfo.getCard_no());
                    etAddress.setText(StringUtils.getText(personInfo.getAddress()));
                    address = StringUtils.getText(personInfo.getAddress());
                    gender = StringUtils.getText(personInfo.getGender());
                    birthday = StringUtils.getText(personInfo.getBirthday());
                    province = StringUtils.getText(personInfo.getProvince());
                    city = StringUtils.getText(personInfo.getCity());
                    district = StringUtils.getText(personInfo.getDistrict());
                    smallDistrict = StringUtils.getText(personInfo.getSmall_district());
                    marital = StringUtils.getText(personInfo.getMarital());
                    fertility = StringUtils.getText(personInfo.getFertility());
                    education = StringUtils.getText(personInfo.getEducation());
                    faith = StringUtils.getText(personInfo.getFaith());
                }
            }
            showOptionValue(stvBirthday, birthday);
            //性别
            showOptionValue(stvGender, StringUtils.getJsonValue(gender, "gender", userInfo));
            //居住区域
            if (!StringUtils.isEmpty(province)) {
                // Without a province the area row keeps its layout default.
                showResiZone(province, city, district, smallDistrict);
            }
            //婚姻状况
            showOptionValue(stvMaritalStatus, StringUtils.getJsonValue(marital, "marital", userInfo));
            //生育状况
            showOptionValue(stvFertilityCondition, StringUtils.getJsonValue(fertility, "fertility", userInfo));
            //教育情况
            showOptionValue(stvEducationalCondition,StringUtils.getJsonValue(education, "education", userInfo));
            //宗教信仰
            showOptionValue(stvReligion,StringUtils.getJsonValue(faith, "faith", userInfo));

            // Listeners are attached only on the draft path; on the is_submit path this method
            // never attaches them.
            etName.setEditTextListener(PersonalInformationFragment.this);
            etAddress.setEditTextListener(PersonalInformationFragment.this);
            etIdNo.setEditTextListener(PersonalInformationFragment.this);
        }
        // On the is_submit path birthday is still unset here, so the picker starts at 1990-1-1
        // until loadSuccess seeds it again.
        seedBirthdayPicker();
    }

    /**
     * Seeds the date picker from birthday. "1995-7-3" gives 1995, 7, 3. Empty input or any other
     * part count falls back to 1990-1-1. A non-numeric part throws NumberFormatException.
     */
    private void seedBirthdayPicker() {
        if (!StringUtils.isEmpty(birthday) && birthday.split("-").length == 3) {
            birthYear = Integer.parseInt(birthday.split("-")[0]);
            birthMonth = Integer.parseInt(birthday.split("-")[1]);
            birthDay = Integer.parseInt(birthday.split("-")[2]);
        } else {
            birthYear = 1990;
            birthMonth = 1;
            birthDay = 1;
        }
    }

    /**
     * Submit sends the live EditText text together with the kept selections. Each option row lists
     * its section of userInfo and preselects the index of the current value. The chosen value is
     * then passed to that row's callback object.
     */
    @OnClick({R.id.btn_submit, R.id.stv_resi_zone, R.id.stv_marital_status,
            R.id.stv_fertility_condition, R.id.stv_educational_condition, R.id.stv_religion,R.id
            .stv_birthday,R.id.stv_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                presenter.profilePersonInfo(StringUtils.getEditText(etName), StringUtils.getEditText
                        (etIdNo), gender, birthday, province, city, district, smallDistrict,
                        StringUtils.getEditText(etAddress), marital, fertility, education, faith);
                break;
            case R.id.stv_resi_zone:
                   // Request code 100 is the one onActivityResult checks.
                   startActivityForResult(new Intent(mContext, SelectAreaActivity.class), 100);
                break;
            case R.id.stv_marital_status:
                    optionList.clear();
                    optionList = StringUtils.jsonObject2List("marital", userInfo);
                    maritalPosition = StringUtils.getKeyPosition(marital, userInfo.getJSONObject("marital"));
                    new DialogHelper<String>().showSelectOptionDialog(mContext, optionList, maritalPosition, new MaritalSelectCallback(this));
                break;
            case R.id.stv_fertility_condition:
                    optionList.clear();
                    optionList = StringUtils.jsonObject2List("fertility", userInfo);
                    fertilityPosition = StringUtils.getKeyPosition(fertility, userInfo.getJSONObject("fertility"));
                    new DialogHelper<String>().showSelectOptionDialog(mContext, optionList, fertilityPosition, new FertilitySelectListener(this));
                break;
            case R.id.stv_educational_condition:
                optionList.clear();
                optionList = StringUtils.jsonObject2List("education", userInfo);
                educationPosition = StringUtils.getKeyPosition(education, userInfo.getJSONObject("education"));
                new DialogHelper<String>().showSelectOptionDialog(mContext, optionList, educationPosition, new EducationSelectListener(this));
                break;
            case R.id.stv_religion:
                optionList.clear();
                optionList = StringUtils.jsonObject2List("faith", userInfo);
                faithPosition = StringUtils.getKeyPosition(faith, userInfo.getJSONObject("faith"));
                new DialogHelper<String>().showSelectOptionDialog(mContext, optionList, faithPosition, new ReligionSelectListener(this));
                break;
            case R.id.stv_birthday:
                // The picker opens at the date seeded by seedBirthdayPicker.
                DialogHelper.showTimeDialog(mContext, birthYear, birthMonth, birthDay, new BirthdaySelectCallback(this));
                break;
            case R.id.stv_gender:
                    optionList.clear();
                    optionList = StringUtils.jsonObject2List("gender", userInfo);
                    genderPosition = StringUtils.getKeyPosition(gender, userInfo.getJSONObject("gender"));
                    new DialogHelper<String>().showSelectOptionDialog(mContext, optionList, genderPosition, new GenderSelectCallback(this));
                break;
        }
    }


    /**
     * Two result types are handled: an ApiResponse is treated as a finished submit and a
     * PersonalInfo as the stored record to show. Null and other types are ignored.
     */
    @Override
    public void loadSuccess(Object result) {
        if (result != null) {
            if (result instanceof ApiResponse) {
                // After a submit the event is tracked, the draft is removed so the next open does
                // not restore it, and PageEvent(2) is posted.
                Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
                AnalyticsTracker.trackEvent("af_submit_personal_info");
                PreferenceUtils.remove(mContext, "personInformationData");
                EventBus.post(new PageEvent(2));
            } else if (result instanceof PersonalInfo) {
                PersonalInfo personalInfo = (PersonalInfo) result;
                // On the is_submit path of initView no EditText listener is attached, so this
                // setText posts no SelectionEvent and realName, cardNo and address stay unset.
                etName.setText(StringUtils.getText(personalInfo.getReal_name()));
                etIdNo.setText(StringUtils.getText(personalInfo.getCard_no()));
                etAddress.setText(StringUtils.getText(personalInfo.getAddress()));
                gender = StringUtils.getText(personalInfo.getGender());
                birthday = StringUtils.getText(personalInfo.getBirthday());
                // the date picker opens at the stored birthday, as for a draft
                seedBirthdayPicker();
                province = StringUtils.getText(personalInfo.getProvince());
                city = StringUtils.getText(personalInfo.getCity());
                district = StringUtils.getText(personalInfo.getDistrict());
                smallDistrict = StringUtils.getText(personalInfo.getSmall_district());
                marital = StringUtils.getText(personalInfo.getMarital());
                fertility = StringUtils.getText(personalInfo.getFertility());
                education = StringUtils.getText(personalInfo.getEducation());
                faith = StringUtils.getText(personalInfo.getFaith());
                //生日
                showOptionValue(stvBirthday, StringUtils.getText(personalInfo.getBirthday()));
                //性别
                showOptionValue(stvGender, StringUtils.getJsonValue(personalInfo.getGender(), "gender", userInfo));
                //居住区域
                if (!StringUtils.isEmpty(personalInfo.getProvince())) {
                    showResiZone(personalInfo.getProvince(), personalInfo.getCity(), personalInfo.getDistrict(), personalInfo.getSmall_district());
                }
                //婚姻状况
                showOptionValue(stvMaritalStatus, StringUtils.getJsonValue(personalInfo.getMarital(), "marital", userInfo));
                //生育状况
                showOptionValue(stvFertilityCondition, StringUtils.getJsonValue(personalInfo.getFertility(), "fertility", userInfo));
                //教育情况
                showOptionValue(stvEducationalCondition,StringUtils.getJsonValue(personalInfo.getEducation(), "education", userInfo));
                //宗教信仰
                showOptionValue(stvReligion,StringUtils.getJsonValue(personalInfo.getFaith(), "faith", userInfo));

            }
        }
    }

    /**
     * Shows the presenter's message as a short toast.
     */
    @Override
    public void loadFailed(String message) {
        ToastUtils.showShort(mContext, message);
    }

    /**
     * Takes the area ids chosen in SelectAreaActivity. A cancelled pick or missing data leaves the
     * current area as it is. SelectionEvent(1, true) is posted only on the first pick, while
     * province is still empty; later picks post nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            if (StringUtils.isEmpty(province)) {
                EventBus.post(new SelectionEvent(1, true));
            }
            province = data.getStringExtra("provinceId");
            city = data.getStringExtra("cityId");
            district = data.getStringExtra("regionId");
            smallDistrict = data.getStringExtra("villageId");
            // The area text replaces the row's text at once and is restyled below. An empty area
            // falls back to the hint, while the new ids are still kept.
            stvResiZone.setRightString(data.getStringExtra("area"));
            if (StringUtils.isEmpty(data.getStringExtra("area"))){
                stvResiZone.setRightString(getString(R.string.please_select)).setRightTextColor(StringUtils.getColor(mContext, R.color.color_e4e4e4));
            }else{
                stvResiZone.setRightString(data.getStringExtra("area").trim()).setRightTextColor(StringUtils.getColor(mContext, R.color.color_404098));
                LinearLayout.LayoutParams resiParams = (LinearLayout.LayoutParams)
                        stvResiZone.getLayoutParams();
                // Same 80dp height as showResiZone, for the multi-line area text.
                resiParams.height = DisplayUtils.dp2px(mContext, 80f);
                stvResiZone.setLayoutParams(resiParams);
            }
        }
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attach runs before the view is created, so submitFlag is set by the time initView runs.
        // The fragment needs arguments, because getArguments() returns null when none were set.
        submitFlag = getArguments().getInt("is_submit");
    }

    /**
     * Runs on a background thread for each PositionEvent and saves the whole form under
     * personInformationData. initView restores that key and a successful submit removes it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onBackCache(PositionEvent positionEvent) {
        saveData.put("real_name", StringUtils.getEditText(etName));
        saveData.put("card_no", StringUtils.getEditText(etIdNo));
        saveData.put("gender", StringUtils.getText(gender));
        saveData.put("birthday", StringUtils.getText(birthday));
        saveData.put("province", StringUtils.getText(province));
        saveData.put("city", StringUtils.getText(city));
        saveData.put("district", StringUtils.getText(district));
        saveData.put("small_district", StringUtils.getText(smallDistrict));
        saveData.put("address", StringUtils.getEditText(etAddress));
        saveData.put("marital", StringUtils.getText(marital));
        saveData.put("fertility", StringUtils.getText(fertility));
        saveData.put("education", StringUtils.getText(education));
        saveData.put("faith", StringUtils.getText(faith));
        PreferenceUtils.putString(mContext, "personInformationData", saveData.toJSONString());
        // The count from getJsonNoEmptyCount is stored as is without a province, and reduced by 3
        // when one is set.
        PreferenceUtils.putInt(mContext, "personInformationDataNum", StringUtils.isEmpty(province)?StringUtils.getJsonNoEmptyCount(saveData):StringUtils.getJsonNoEmptyCount(saveData)-3);
    }

}
