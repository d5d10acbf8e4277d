/*
 * Holds household data and three emergency contacts, plus a static check on those values before
 * they are stored. chechData takes every value as an argument and returns the string resource id
 * of the prompt for the first empty one, or 0 when none is empty. The home address is kept in a
 * field named address but exposed through getHome_address and setHome_address. The getters and
 * setters only store and return; they do no checking.
 */
package com.solnono.kre.mor.model;

import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;

public class FamilyContactInfo {

    /**
     * families_number and home_phone are strings, so no numeric form is checked here.
     */
    private String families_number;

    private String home_phone;

    private String address;

    private String contact_one_name;

    private String contact_one_relation;

    private String contact_one_phone;

    private String contact_two_name;

    private String contact_two_relation;

    private String contact_two_phone;

    private String contact_three_name;

    private String contact_three_relation;

    private String contact_three_phone;

    /**
     * chechData checks the four zone parts together as one requirement.
     */
    private String province;

    private String city;

    private String district;

    private String small_district;

    //检查准确性
    public static int chechData(String families_number, String home_phone,
                                String address,
                                String contact_one_name, String contact_one_relation, String contact_one_phone,
                                String contact_two_name, String contact_two_relation, String contact_two_phone,
                                String contact_three_name, String contact_three_relation, String contact_three_phone,
                                String province, String city, String district, String small_district) {
        // This starting value never reaches the caller, because every branch, including the final
        // else, overwrites it.
        int result = R.string.please_input_contact_mode;
        // Household fields are checked before any contact, in this order: families_number,
        // home_phone, the zone, then address.
        if (StringUtils.isEmpty(families_number)) {
            result = R.string.please_select_family_number;
        } else if (StringUtils.isEmpty(home_phone)) {
            result = R.string.please_input_home_phone;
        } else if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(district) || StringUtils.isEmpty(small_district)) {
            result = R.string.please_select_family_zone;
        } else if (StringUtils.isEmpty(address)) {
            result = R.string.please_input_address;
        } else if (StringUtils.isEmpty(contact_one_name)) {
            // Each contact is checked as name, then relation, then phone. Contact one is checked
            // fully before contact two.
            result = R.string.please_input_emergency_contact_name;
        } else if (StringUtils.isEmpty(contact_one_relation)) {
            result = R.string.please_select_relationship;
        } else if (StringUtils.isEmpty(contact_one_phone)) {
            result = R.string.please_input_contact_mode;
        } else if (StringUtils.isEmpty(contact_two_name)) {
            // Contacts two and three reuse contact one's prompts, so the returned id alone does
            // not say which contact is incomplete. For example, an empty contact_two_relation
            // gives please_select_relationship, the same result as an empty contact_one_relation.
            result = R.string.please_input_emergency_contact_name;
        } else if (StringUtils.isEmpty(contact_two_relation)) {
            result = R.string.please_select_relationship;
        } else if (StringUtils.isEmpty(contact_two_phone)) {
            result = R.string.please_input_contact_mode;
        } else if (StringUtils.isEmpty(contact_three_name)) {
            result = R.string.please_input_emergency_contact_name;
        } else if (StringUtils.isEmpty(contact_three_relation)) {
            result = R.string.please_select_relationship;
        } else if (StringUtils.isEmpty(contact_three_phone)) {
            result = R.string.please_input_contact_mode;
        } else {
            // Reached only when all sixteen values are non-empty; 0 is the value that signals
            // nothing is missing.
            result = 0;
        }
        return result;
    }

    public String getCity() {
        return city;
    }

    public String getContact_one_name() {
        return contact_one_name;
    }

    public String getContact_one_phone() {
        return contact_one_phone;
    }

    public String getContact_one_relation() {
        return contact_one_relation;
    }

    public String getContact_three_name() {
        return contact_three_name;
    }

    public String getContact_three_phone() {
        return contact_three_phone;
    }

    public String getContact_three_relation() {
        return contact_three_relation;
    }

    public String getContact_two_name() {
        return contact_two_name;
    }

    public String getContact_two_phone() {
        return contact_two_phone;
    }

    public String getContact_two_relation() {
        return contact_two_relation;
    }

    public String getDistrict() {
        return district;
    }

    public String getFamilies_number() {
        return families_number;
    }

    /**
     * Reads the field named address, so the getter name differs from the field name.
     */
    public String getHome_address() {
        return address;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public String getProvince() {
        return province;
    }

    public String getSmall_district() {
        return small_district;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContact_one_name(String contact_one_name) {
        this.contact_one_name = contact_one_name;
    }

    public void setContact_one_phone(String contact_one_phone) {
        this.contact_one_phone = contact_one_phone;
    }

    public void setContact_one_relation(String contact_one_relation) {
        this.contact_one_relation = contact_one_relation;
    }

    public void setContact_three_name(String contact_three_name) {
        this.contact_three_name = contact_three_name;
    }

    public void setContact_three_phone(String contact_three_phone) {
        this.contact_three_phone = contact_three_phone;
    }

    public void setContact_three_relation(String contact_three_relation) {
        this.contact_three_relation = contact_three_relation;
    }

    public void setContact_two_name(String contact_two_name) {
        this.contact_two_name = contact_two_name;
    }

    public void setContact_two_phone(String contact_two_phone) {
        this.contact_two_phone = contact_two_phone;
    }

    public void setContact_two_relation(String contact_two_relation) {
        this.contact_two_relation = contact_two_relation;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFamilies_number(String families_number) {
        this.families_number = families_number;
    }

    /**
     * Writes the address field and pairs with getHome_address.
     */
    public void setHome_address(String address) {
        this.address = address;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSmall_district(String small_district) {
        this.small_district = small_district;
    }
}
