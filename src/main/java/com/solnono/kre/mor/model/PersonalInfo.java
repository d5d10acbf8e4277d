/*
 * Holds an identity and household profile as strings, plus a static check on form values before
 * they are stored. checkData takes each value as an argument, not from an instance. It returns the
 * string resource id of the prompt for the first empty value, or 0 when all are filled. The
 * getters and setters only store and return, and none of them validates.
 */
package com.solnono.kre.mor.model;

import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;

public class PersonalInfo {

    private String real_name;

    private String card_no;

    /**
     * gender, birthday, marital, fertility, education and faith are all strings, so no enum or
     * date checks happen here.
     */
    private String gender;

    private String birthday;

    private String province;

    private String city;

    private String district;

    private String small_district;

    private String address;

    private String marital;

    private String fertility;

    private String education;

    private String faith;

    /**
     * whatsApp has a getter and a setter but is not a checkData parameter, so it is never
     * required.
     */
    private String whatsApp;

    /**
     * Takes thirteen required values. The check order follows the parameter order, with the four
     * zone parts tested together as one step.
     */
    public static int checkData(String real_name, String card_no, String gender,
                                String birthday, String province, String city,
                                String district, String small_district, String address,
                                String marital, String fertility, String education, String faith) {
        // Remains 0 only when no branch fires, meaning every value is non-empty.
        int result = 0;
        // Stops at the first empty value. For example, with gender and faith both empty, only
        // please_select_gender is returned.
        if (StringUtils.isEmpty(real_name)) {
            result = R.string.please_input_real_name;
        } else if (StringUtils.isEmpty(card_no)) {
            result = R.string.please_input_card_no;
        } else if (StringUtils.isEmpty(gender)) {
            result = R.string.please_select_gender;
        } else if (StringUtils.isEmpty(birthday)) {
            result = R.string.please_select_birthday;
        } else if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(district) || StringUtils.isEmpty(small_district)) {
            result = R.string.please_select_resi_zone;
        } else if (StringUtils.isEmpty(address)) {
            result = R.string.please_input_address;
        } else if (StringUtils.isEmpty(marital)) {
            result = R.string.please_select_marital;
        } else if (StringUtils.isEmpty(fertility)) {
            result = R.string.please_select_fertility;
        } else if (StringUtils.isEmpty(education)) {
            result = R.string.please_select_education;
        } else if (StringUtils.isEmpty(faith)) {
            result = R.string.please_select_faith;
        }
        return result;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getEducation() {
        return education;
    }

    public String getFaith() {
        return faith;
    }

    public String getFertility() {
        return fertility;
    }

    public String getGender() {
        return gender;
    }

    public String getMarital() {
        return marital;
    }

    public String getProvince() {
        return province;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSmall_district() {
        return small_district;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }

    public void setFertility(String fertility) {
        this.fertility = fertility;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSmall_district(String small_district) {
        this.small_district = small_district;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

}
