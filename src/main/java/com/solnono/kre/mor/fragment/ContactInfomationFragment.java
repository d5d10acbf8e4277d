/*
 * Fragment for one form step that collects a family-size choice, a home phone and address, an area
 * picked in SelectAreaActivity, and three contacts, each with a relation, a name and a phone.
 * onAttach reads "is_submit" first. initView then either asks ProfileRepository for the saved
 * record (value 1) or restores a JSON draft from preferences, and loadSuccess fills the same
 * fields from the server record. The option dialogs, the contact picker and the area picker write
 * into shared string fields, which the submit button passes to profileContact and onBackCache
 * writes back as the draft. A field that goes from empty to filled, or back, posts a
 * SelectionEvent at position 3, and a successful submit clears the draft and posts PageEvent(4).
 */
package com.solnono.kre.mor.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.solnono.kre.mor.activity.SelectAreaActivity;
import com.solnono.kre.mor.activity.SelectContactActivity;
import com.solnono.kre.mor.analytics.AnalyticsTracker;
import com.solnono.kre.mor.base.BaseFragment;
import com.solnono.kre.mor.dialog.DialogHelper;
import com.solnono.kre.mor.event.PageEvent;
import com.solnono.kre.mor.event.PositionEvent;
import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.manager.CityDatabase;
import com.solnono.kre.mor.manager.RequestParams;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.FamilyContactInfo;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.listener.EditTextListener;
import com.velnelia.lib.util.DisplayUtils;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.ToastUtils;
import com.velnelia.lib.util.PermissionUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.view.VelneliaEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As an EditTextListener it gets the afterChanged callbacks of the two VelneliaEditText fields,
 * but only after initView registers it on them.
 */
public class ContactInfomationFragment extends BaseFragment<ProfileRepository> implements EditTextListener {

    @BindView(R.id.stv_families_number)
    SuperTextView stvFamiliesNumber;
    @BindView(R.id.et_home_contact_phone)
    VelneliaEditText etHomeContactPhone;
    @BindView(R.id.et_home_address)
    VelneliaEditText etHomeAddress;
    @BindView(R.id.stv_relationship1)
    SuperTextView stvRelationship1;
    @BindView(R.id.stv_contact_name1)
    SuperTextView stvContactName1;
    @BindView(R.id.stv_contact_mode1)
    SuperTextView stvContactMode1;
    @BindView(R.id.stv_relationship2)
    SuperTextView stvRelationship2;
    @BindView(R.id.stv_contact_name2)
    SuperTextView stvContactName2;
    @BindView(R.id.stv_contact_mode2)
    SuperTextView stvContactMode2;
    @BindView(R.id.stv_relationship3)
    SuperTextView stvRelationship3;
    @BindView(R.id.stv_contact_name3)
    SuperTextView stvContactName3;
    @BindView(R.id.stv_contact_mode3)
    SuperTextView stvContactMode3;
    @BindView(R.id.stv_family_zone)
    SuperTextView stvFamilyZone;

    /**
     * 1-based number string of the chosen family size. For example, "3" is shown as
     * FAMILY_SIZES_CN[2] or FAMILY_SIZES_ID[2]. It stays null until a draft, the server or the
     * dialog sets it.
     */
    String familiesNumber;
    /**
     * Assigned only in getPresenter. initView (when isSubmit is 1) and the submit click call it,
     * so getPresenter must have run before either of them.
     */
    private ProfileRepository presenter;

    /**
     * One list shared by every option dialog. Each click handler refills or replaces it before
     * showing a dialog.
     */
    List<String> options;

    int familiesNumberIndex = 0;

    /**
     * relationN holds the key from relationJson's "relation" object, not its display label.
     * relationNIndex is the dialog's preselected position and is recomputed from that key on each
     * click.
     */
    int relation1Index = 0;
    String relation1;
    private String contactName1;
    private String contactPhone1;

    int relation2Index = 0;
    String relation2;
    private String contactName2;
    private String contactPhone2;

    int relation3Index = 0;
    String relation3;
    private String contactName3;
    private String contactPhone3;

    private FamilyContactInfo contactInformation;
    private String homePhone;
    /**
     * Area ids taken from the picker extras "provinceId", "cityId", "regionId" and "villageId".
     * showArea turns them into display names.
     */
    private String province;
    private String city;
    private String district;
    private String smallDistrict;
    private CityDatabase areaManager;

    JSONObject relationJson = new JSONObject();
    /**
     * Contact slot (1 to 3) set just before the contact picker opens. The picker result carries no
     * slot, so onActivityResult reads this field to know which name and phone to overwrite. A
     * value of 0 matches no case.
     */
    private int selectedContactIndex = 0;
    private String homeAddress;
    /**
     * Draft object reused by every onBackCache call. Each put overwrites the same sixteen keys, so
     * the stored JSON always holds the full set.
     */
    private JSONObject contactData;
    private String currentLanguage;
    private String contactJson;
    /**
     * Read from the arguments in onAttach, which runs before initView. 1 loads from the server,
     * and any other value restores the local draft.
     */
    private int isSubmit;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_contact_information;
    }

    @Override
    public ProfileRepository getPresenter() {
        // A new repository is built on every call, and the field keeps the latest one.
        presenter = new ProfileRepository(context);
        return presenter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // "zh-cn" selects the CN family-size labels. Any other value, including the empty default,
        // selects the ID labels.
        currentLanguage = PreferenceUtils.getString(context, "currentLanguage", "");
        options = new ArrayList<>();
        areaManager = new CityDatabase(context);
        // The city database file is copied here so that showArea's getName lookups can read it
        // later.
        areaManager.copyDBFile();

        contactData = new JSONObject();
        // relationJson is filled only when a "contact" entry is cached (else it stays empty). It
        // supplies both the relation option list and the key-to-label lookup.
        contactJson = PreferenceUtils.getString(context, "contact", "");
        LogUtils.e("contactData-->" + contactJson);
        if (!StringUtils.isEmpty(contactJson)) {
            relationJson = JSON.parseObject(contactJson, Feature.OrderedField);
            options = StringUtils.jsonObject2List("relation", relationJson);
        }

        if (isSubmit == 1) {
            presenter.getContact();
        } else {
            if (PreferenceUtils.contains(context, "contactInformationData")) {
                String lastCache = PreferenceUtils.getString(context, "contactInformationData", "");
                // The draft is the JSON that onBackCache stored, so its keys match the
                // FamilyContactInfo getters. If parsing yields null, the fields keep their
                // defaults and only the relation and contact rows below are set, from nulls.
                contactInformation = JSON.parseObject(lastCache, FamilyContactInfo.class);

                if (contactInformation != null) {
                    familiesNumber = contactInformation.getFamilies_number();
                    etHomeContactPhone.setText(StringUtils.getText(contactInformation.getHome_phone()));
                    homePhone = StringUtils.getText(contactInformation.getHome_phone());
                    etHomeAddress.setText(StringUtils.getText(contactInformation.getHome_address()));
                    homeAddress = StringUtils.getText(contactInformation.getHome_address());
                    relation1 = contactInformation.getContact_one_relation();
                    contactName1 = contactInformation.getContact_one_name();
                    contactPhone1 = contactInformation.getContact_one_phone();
                    relation2 = contactInformation.getContact_two_relation();
                    contactName2 = contactInformation.getContact_two_name();
                    contactPhone2 = contactInformation.getContact_two_phone();
                    relation3 = contactInformation.getContact_three_relation();
                    contactName3 = contactInformation.getContact_three_name();
                    contactPhone3 = contactInformation.getContact_three_phone();

                    province = StringUtils.getText(contactInformation.getProvince());
                    city = StringUtils.getText(contactInformation.getCity());
                    district = StringUtils.getText(contactInformation.getDistrict());
                    smallDistrict = StringUtils.getText(contactInformation.getSmall_district());
                }

                if (!StringUtils.isEmpty(familiesNumber)) {
                    try {
                        // Converts the 1-based number to an array index, so "1" shows the first
                        // label. A non-numeric value is caught and the row keeps its layout text.
                        setFieldText(stvFamiliesNumber, currentLanguage.equals("zh-cn") ? RequestParams.FAMILY_SIZES_CN[Integer.parseInt(familiesNumber) - 1] : RequestParams.FAMILY_SIZES_ID[Integer.parseInt(familiesNumber) - 1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // getJsonValue turns the stored key into its label. An empty result shows the grey
                // "please select" placeholder.
                setFieldText(stvRelationship1, StringUtils.getJsonValue(relation1, "relation", relationJson));
                setFieldText(stvRelationship2, StringUtils.getJsonValue(relation2, "relation", relationJson));
                setFieldText(stvRelationship3, StringUtils.getJsonValue(relation3, "relation", relationJson));

                if (!StringUtils.isEmpty(province)) {
                    showArea(province, city, district, smallDistrict);
                }

                // These calls pass false, so an empty name or phone leaves the row as laid out
                // instead of showing the placeholder.
                setFieldTextOptional(stvContactName1, StringUtils.getText(contactName1), false);
                setFieldTextOptional(stvContactName2, StringUtils.getText(contactName2), false);
                setFieldTextOptional(stvContactName3, StringUtils.getText(contactName3), false);
                setFieldTextOptional(stvContactMode1, StringUtils.getText(contactPhone1), false);
                setFieldTextOptional(stvContactMode2, StringUtils.getText(contactPhone2), false);
                setFieldTextOptional(stvContactMode3, StringUtils.getText(contactPhone3), false);
            }
            // The listeners are registered after the restored text is set, so filling the fields
            // from the draft posts no SelectionEvent. They are registered only in this
            // non-submitted branch.
            etHomeContactPhone.setEditTextListener(this);
            etHomeAddress.setEditTextListener(this);
        }
    }

    @OnClick({R.id.stv_families_number,
            R.id.stv_relationship1,
            R.id.stv_relationship2,
            R.id.stv_relationship3,
            R.id.stv_contact_name1, R.id.stv_contact_mode1,
            R.id.stv_contact_name2, R.id.stv_contact_mode2,
            R.id.stv_contact_name3, R.id.stv_contact_mode3,
            R.id.stv_family_zone,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_families_number:
                // Refills the shared list with size labels. The loop also finds the index whose
                // 1-based number equals familiesNumber, e.g. "4" gives 3. With a null
                // familiesNumber the previous index, 0 at first, is kept.
                options.clear();
                if (currentLanguage.equals("zh-cn")) {
                    for (int i = 0; i < RequestParams.FAMILY_SIZES_CN.length; i++) {
                        options.add(RequestParams.FAMILY_SIZES_CN[i]);
                        if (familiesNumber != null && familiesNumber.equals(String.valueOf(i + 1))) {
                            familiesNumberIndex = i;
                        }
                    }
                } else {
                    for (int i = 0; i < RequestParams.FAMILY_SIZES_ID.length; i++) {
                        options.add(RequestParams.FAMILY_SIZES_ID[i]);
                        if (familiesNumber != null && familiesNumber.equals(String.valueOf(i + 1))) {
                            familiesNumberIndex = i;
                        }
                    }
                }
                new DialogHelper()
                        .showSelectOptionDialog(context, options, familiesNumberIndex, new FamiliesNumberSelectListener(this));
                break;
            case R.id.stv_relationship1:
                options.clear();
                // options is shared with the family-size case, which fills it with size
                // labels. It is rebuilt from relationJson every time so the dialog never shows the
                // wrong list.
                options = StringUtils.jsonObject2List("relation", relationJson);
                // Looks up the position of the stored key among the relation entries, so the
                // dialog opens on the current choice.
                relation1Index = StringUtils.getKeyPosition(relation1, relationJson.getJSONObject("relation"));
                new DialogHelper()
                        .showSelectOptionDialog(context, options, relation1Index, new Relationship1SelectListener(this));
                break;
            case R.id.stv_relationship2:
                options.clear();
                options = StringUtils.jsonObject2List("relation", relationJson);
                relation2Index = StringUtils.getKeyPosition(relation2, relationJson.getJSONObject("relation"));
                new DialogHelper()
                        .showSelectOptionDialog(context, options, relation2Index, new Relationship2SelectListener(this));
                break;
            case R.id.stv_relationship3:
                options.clear();
                options = StringUtils.jsonObject2List("relation", relationJson);
                relation3Index = StringUtils.getKeyPosition(relation3, relationJson.getJSONObject("relation"));
                new DialogHelper()
                        .showSelectOptionDialog(context, options, relation3Index, new Relationship3SelectListener(this));
                break;
            case R.id.stv_contact_name1:
            case R.id.stv_contact_mode1:
                // The name row and the phone row of a slot both open the same picker, since one
                // pick sets both values.
                selectedContactIndex = 1;
                pickContact();
                break;
            case R.id.stv_contact_name2:
            case R.id.stv_contact_mode2:
                selectedContactIndex = 2;
                pickContact();
                break;
            case R.id.stv_contact_name3:
            case R.id.stv_contact_mode3:
                selectedContactIndex = 3;
                pickContact();
                break;
            case R.id.stv_family_zone:
                // Request code 100 is handled as the area result in onActivityResult.
                startActivityForResult(new Intent(context, SelectAreaActivity.class), 100);
                break;
            case R.id.btn_submit:
                // Phone and address are read from the edit texts at click time, and every other
                // value comes from the fields the pickers set. Empty or null values are passed on
                // as they are.
                presenter.profileContact(familiesNumber, StringUtils.getEditText(etHomeContactPhone), StringUtils.getEditText(etHomeAddress),
                        contactName1, relation1, contactPhone1,
                        contactName2, relation2, contactPhone2,
                        contactName3, relation3, contactPhone3,
                        province, city, district, smallDistrict);
                break;
        }
    }

    private void pickContact() {
        // checkPermission is given request code 101 and must return true for the picker to open.
        // onRequestPermissionsResult calls pickContact again once the permission is granted.
        if (PermissionUtils.checkPermission(this, null, Manifest.permission.READ_CONTACTS, getMyContext().getString(R.string.need_contact_permission), 101)) {
            Intent contact = new Intent(context, SelectContactActivity.class);
            contact.putExtra("contactName1", contactName1);
            contact.putExtra("contactName2", contactName2);
            contact.putExtra("contactName3", contactName3);
            contact.putExtra("contactPhone1", contactPhone1);
            contact.putExtra("contactPhone2", contactPhone2);
            contact.putExtra("contactPhone3", contactPhone3);
            // All three current picks go to the picker as extras. Request code 200 marks the
            // result as a contact pick.
            startActivityForResult(contact, 200);
        }
    }

    /**
     * Shows a grey "please select" placeholder for empty text. Otherwise it shows the text in the
     * filled colour, cut to 12 characters plus "..." (a 15-character label shows its first 12 then
     * "...").
     */
    final void setFieldText(SuperTextView view, String msg) {
        if (StringUtils.isEmpty(msg)) {
            view.setRightString(getString(R.string.please_select))
                    .setRightTextColor(StringUtils.getColor(context, R.color.color_e4e4e4));
        } else {
            view.setRightString(msg.length() > 12 ? msg.substring(0, 12) + "..." : msg)
                    .setRightTextColor(StringUtils.getColor(context, R.color.color_404098));
        }
    }

    /**
     * With isRequested true it behaves like setFieldText. With false, empty text changes nothing,
     * and non-empty text is shown truncated like setFieldText. Every call in this fragment passes
     * false.
     */
    private void setFieldTextOptional(SuperTextView view, String msg, boolean isRequested) {
        if (isRequested) {
            setFieldText(view, msg);
        } else {
            if (!StringUtils.isEmpty(msg)) {
                view.setRightString(msg.length() > 12 ? msg.substring(0, 12) + "..." : msg)
                        .setRightTextColor(StringUtils.getColor(context, R.color.color_404098));
            }
        }
    }

    /**
     * Shows the four area names, each trimmed, on separate lines. The row is then set to 80dp high
     * so the four lines fit. getName needs the database copied in initView.
     */
    private void showArea(String province, String city, String district, String small_district) {
        stvFamilyZone.setRightString(areaManager.getName(province).trim() + "\n"
                + areaManager.getName(city).trim() + "\n"
                + areaManager.getName(district).trim() + "\n"
                + areaManager.getName(small_district).trim())
                .setRightTextColor(StringUtils.getColor(context, R.color.color_404098));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stvFamilyZone.getLayoutParams();
        layoutParams.height = DisplayUtils.dp2px(context, 80.0F);
        stvFamilyZone.setLayoutParams(layoutParams);
    }

    @Override
    public void BeforeTextChanged(int id, CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(int id, CharSequence s, int start, int before, int count) {

    }

    /**
     * Tracks each field's fill state against the value from the previous change. An
     * empty-to-filled change posts SelectionEvent(3, true), a filled-to-empty change posts (3,
     * false), and edits that keep the field filled post nothing. Whitespace-only text counts as
     * empty.
     */
    @Override
    public void afterChanged(int id, Editable editable) {
        switch (id) {
            case R.id.et_home_contact_phone:
                if (!StringUtils.isEmpty(editable.toString().trim()) && StringUtils.isEmpty(homePhone)) {
                    EventBus.post(new SelectionEvent(3, true));
                } else if (!StringUtils.isEmpty(homePhone) && StringUtils.isEmpty(editable.toString().trim())) {
                    EventBus.post(new SelectionEvent(3, false));
                }
                // Stores the trimmed text so the next change is compared against it. Without this,
                // every keystroke would look like a first fill.
                homePhone = editable.toString().trim();
                break;
            case R.id.et_home_address:
                if (!StringUtils.isEmpty(editable.toString().trim()) && StringUtils.isEmpty(homeAddress)) {
                    EventBus.post(new SelectionEvent(3, true));
                } else if (!StringUtils.isEmpty(homeAddress) && StringUtils.isEmpty(editable.toString().trim())) {
                    EventBus.post(new SelectionEvent(3, false));
                }
                homeAddress = editable.toString().trim();
                break;
        }
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void loadFailed(String msg) {
        ToastUtils.showShort(context, msg);
    }

    @Override
    public void loadSuccess(Object object) {
        // Two success payloads arrive here. An ApiResponse follows a submit through
        // profileContact, and a FamilyContactInfo follows the load through getContact.
        if (null != object) {
            if (object instanceof ApiResponse) {
                Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

                AnalyticsTracker.trackEvent("af_submit_contact_info");

                // The draft is removed after a successful submit, so a later visit with is_submit
                // 0 starts empty. PageEvent(4) is then posted on the bus.
                PreferenceUtils.remove(context, "contactInformationData");
                EventBus.post(new PageEvent(4));
            } else if (object instanceof FamilyContactInfo) {
                contactInformation = (FamilyContactInfo) object;

                // Every value goes through getText before it is stored. The fill-state fields
                // homePhone and homeAddress are left as they were.
                familiesNumber = StringUtils.getText(contactInformation.getFamilies_number());
                etHomeContactPhone.setText(StringUtils.getText(contactInformation.getHome_phone()));
                etHomeAddress.setText(StringUtils.getText(contactInformation.getHome_address()));
                relation1 = StringUtils.getText(contactInformation.getContact_one_relation());
                relation2 = StringUtils.getText(contactInformation.getContact_two_relation());
                relation3 = StringUtils.getText(contactInformation.getContact_three_relation());

                province = StringUtils.getText(contactInformation.getProvince());
                city = StringUtils.getText(contactInformation.getCity());
                district = StringUtils.getText(contactInformation.getDistrict());
                smallDistrict = StringUtils.getText(contactInformation.getSmall_district());

                contactName1 = StringUtils.getText(contactInformation.getContact_one_name());
                contactName2 = StringUtils.getText(contactInformation.getContact_two_name());
                contactName3 = StringUtils.getText(contactInformation.getContact_three_name());

                contactPhone1 = StringUtils.getText(contactInformation.getContact_one_phone());
                contactPhone2 = StringUtils.getText(contactInformation.getContact_two_phone());
                contactPhone3 = StringUtils.getText(contactInformation.getContact_three_phone());

                // Same 1-based mapping as in initView, e.g. "2" gives index 1, but the parse is
                // not wrapped in a try block here.
                setFieldText(stvFamiliesNumber, currentLanguage.equals("zh-cn") ? RequestParams.FAMILY_SIZES_CN[Integer.parseInt(familiesNumber) - 1] : RequestParams.FAMILY_SIZES_ID[Integer.parseInt(familiesNumber) - 1]);
                setFieldText(stvRelationship1, StringUtils.getJsonValue(relation1, "relation", relationJson));
                setFieldText(stvRelationship2, StringUtils.getJsonValue(relation2, "relation", relationJson));
                setFieldText(stvRelationship3, StringUtils.getJsonValue(relation3, "relation", relationJson));

                // The empty check and showArea read the getters directly. The row keeps its layout
                // text when the record has no province.
                if (!StringUtils.isEmpty(contactInformation.getProvince())) {
                    showArea(contactInformation.getProvince(),
                            contactInformation.getCity(),
                            contactInformation.getDistrict(),
                            contactInformation.getSmall_district());
                }
                setFieldTextOptional(stvContactName1, StringUtils.getText(contactInformation.getContact_one_name()), false);
                setFieldTextOptional(stvContactMode1, StringUtils.getText(contactInformation.getContact_one_phone()), false);
                setFieldTextOptional(stvContactName2, StringUtils.getText(contactInformation.getContact_two_name()), false);
                setFieldTextOptional(stvContactMode2, StringUtils.getText(contactInformation.getContact_two_phone()), false);
                setFieldTextOptional(stvContactName3, StringUtils.getText(contactInformation.getContact_three_name()), false);
                setFieldTextOptional(stvContactMode3, StringUtils.getText(contactInformation.getContact_three_phone()), false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, or results without data, leave every field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 200) {
                switch (selectedContactIndex) {
                    case 1:
                        // A slot counts only when both its name and phone were empty. Then two
                        // true events are posted, one per value. Picking again for a filled slot
                        // posts nothing.
                        if (StringUtils.isEmpty(contactName1) && StringUtils.isEmpty(contactPhone1)) {
                            EventBus.post(new SelectionEvent(3, true));
                            EventBus.post(new SelectionEvent(3, true));
                        }
                        // The picker's "name" and "phone" extras replace the slot's values. If an
                        // extra is empty, setFieldTextOptional leaves that row showing its old
                        // text.
                        contactName1 = data.getStringExtra("name");
                        contactPhone1 = data.getStringExtra("phone");
                        setFieldTextOptional(stvContactName1, contactName1, false);
                        setFieldTextOptional(stvContactMode1, contactPhone1, false);
                        break;
                    case 2:
                        if (StringUtils.isEmpty(contactName2) && StringUtils.isEmpty(contactPhone2)) {
                            EventBus.post(new SelectionEvent(3, true));
                            EventBus.post(new SelectionEvent(3, true));
                        }
                        contactName2 = data.getStringExtra("name");
                        contactPhone2 = data.getStringExtra("phone");
                        setFieldTextOptional(stvContactName2, contactName2, false);
                        setFieldTextOptional(stvContactMode2, contactPhone2, false);
                        break;
                    case 3:
                        if (StringUtils.isEmpty(contactName3) && StringUtils.isEmpty(contactPhone3)) {
                            EventBus.post(new SelectionEvent(3, true));
                            EventBus.post(new SelectionEvent(3, true));
                        }
                        contactName3 = data.getStringExtra("name");
                        contactPhone3 = data.getStringExtra("phone");
                        setFieldTextOptional(stvContactName3, contactName3, false);
                        setFieldTextOptional(stvContactMode3, contactPhone3, false);
                        break;
                }
            }
            if (requestCode == 100) {
                // The area counts once. The event is posted only on the first pick, while province
                // is still empty, under this step's position 3 like the other fields.
                if (StringUtils.isEmpty(province)) {
                    EventBus.post(new SelectionEvent(3, true));
                }
                // The ids are replaced even when an extra is missing, so a result without
                // "provinceId" clears the stored province.
                province = data.getStringExtra("provinceId");
                city = data.getStringExtra("cityId");
                district = data.getStringExtra("regionId");
                smallDistrict = data.getStringExtra("villageId");

                stvFamilyZone.setRightString(data.getStringExtra("area"));
                // The picker's ready-made "area" text is shown instead of a showArea lookup. An
                // empty text falls back to the placeholder, and the row height is left unchanged.
                if (StringUtils.isEmpty(data.getStringExtra("area"))) {
                    stvFamilyZone.setRightString(getString(R.string.please_select))
                            .setRightTextColor(StringUtils.getColor(context, R.color.color_e4e4e4));
                } else {
                    stvFamilyZone.setRightString(data.getStringExtra("area").trim())
                            .setRightTextColor(StringUtils.getColor(context, R.color.color_404098));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stvFamilyZone.getLayoutParams();
                    layoutParams.height = DisplayUtils.dp2px(context, 80.0F);
                    stvFamilyZone.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is dereferenced here, so the fragment must be created with an arguments
        // Bundle. A missing "is_submit" key reads as 0.
        isSubmit = getArguments().getInt("is_submit");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the request made with code 101 in pickContact. Only a grant of the first
        // permission reopens the picker, and a denial does nothing.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            }
        }
    }

    /**
     * ThreadMode.ASYNC makes the bus call this on a background thread each time a PositionEvent is
     * posted. It snapshots the current form into the "contactInformationData" draft that initView
     * restores.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onBackCache(PositionEvent event) {
        // Null fields are put as they are. The area ids go through getText, and the phone and
        // address come straight from the edit texts.
        contactData.put("families_number", familiesNumber);
        contactData.put("home_phone", etHomeContactPhone.getText().toString());
        contactData.put("home_address", etHomeAddress.getText().toString());
        contactData.put("contact_one_name", contactName1);
        contactData.put("contact_one_relation", relation1);
        contactData.put("contact_one_phone", contactPhone1);
        contactData.put("contact_two_name", contactName2);
        contactData.put("contact_two_relation", relation2);
        contactData.put("contact_two_phone", contactPhone2);
        contactData.put("contact_three_name", contactName3);
        contactData.put("contact_three_relation", relation3);
        contactData.put("contact_three_phone", contactPhone3);
        contactData.put("province", StringUtils.getText(province));
        contactData.put("city", StringUtils.getText(city));
        contactData.put("district", StringUtils.getText(district));
        contactData.put("small_district", StringUtils.getText(smallDistrict));

        PreferenceUtils.putString(context, "contactInformationData", contactData.toJSONString());
        // Stores how many values are filled, as counted by getJsonNoEmptyCount. With a province
        // set, 3 is subtracted so the four area keys count as one. For example, 10 non-empty
        // entries including all four area ids store 7.
        PreferenceUtils.putInt(context, "contactInformationDataNum", (!StringUtils.isEmpty(province))
                ? StringUtils.getJsonNoEmptyCount(contactData) - 3 : StringUtils.getJsonNoEmptyCount(contactData));
    }
}
