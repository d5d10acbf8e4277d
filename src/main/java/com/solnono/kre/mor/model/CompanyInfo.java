/*
 * Holds employment details and offers a static check on the values a form gathers before they are
 * stored. checkData looks only at its arguments, not at any instance's fields. It reports the
 * first gap it finds as a string resource id, with 0 meaning every required value is present. The
 * getters and setters simply store and return each field, and none of them validates or converts.
 */
package com.solnono.kre.mor.model;

import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;

public class CompanyInfo {

    /**
     * All fields are strings, including entry_time, month_income and payday, so no date or number
     * parsing happens here.
     */
    private String identity;

    private String company_name;

    private String company_tel;

    private String company_email;

    private String company_address;

    private String position;

    private String entry_time;

    private String month_income;

    private String payday;

    /**
     * province, city, district and small_district form one address zone, and checkData treats them
     * as a single requirement.
     */
    private String province;

    private String city;

    private String district;

    private String small_district;

    private String certificate_url;

    /**
     * Static and stateless, so it can run before any CompanyInfo exists. company_email and
     * position are not parameters and are therefore never required.
     */
    public static int checkData(String identity, String company_name,
                                String company_tel, String company_address,
                                String entry_time, String month_income,
                                String payday, String province,
                                String city, String district,
                                String small_district, String certificate_url) {

        // Stays 0 only when every branch below is skipped, which means every checked value is
        // non-empty.
        int result = 0;
        // Checks run in a fixed order and stop at the first empty value. For example, with
        // identity and company_name set but company_tel and entry_time empty, the result is
        // please_input_company_phone, not the entry-time prompt.
        if (StringUtils.isEmpty(identity)) {
            result = R.string.please_select_identity;
        } else if (StringUtils.isEmpty(company_name)) {
            result = R.string.please_input_company_name;
        } else if (StringUtils.isEmpty(company_tel)) {
            result = R.string.please_input_company_phone;
        } else if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city) ||
                StringUtils.isEmpty(district) || StringUtils.isEmpty(small_district)) {
            // One prompt covers all four zone parts, so the returned id does not say which part is
            // empty.
            result = R.string.please_select_company_zone;
        } else if (StringUtils.isEmpty(company_address)) {
            // The zone is checked before the street address, even though the parameter list puts
            // company_address first.
            result = R.string.please_input_address;
        } else if (StringUtils.isEmpty(entry_time)) {
            result = R.string.please_select_time_of_entry;
        } else if (StringUtils.isEmpty(month_income)) {
            result = R.string.please_input_monthly_net_income;
        } else if (StringUtils.isEmpty(payday)) {
            result = R.string.please_select_payday;
        } else if (StringUtils.isEmpty(certificate_url)) {
            // The work proof upload is checked last, so it is reported only after all text and
            // selection fields are filled.
            result = R.string.upload_good_work_proff;
        }
        return result;
    }

    public String getCertificate_url() {
        return certificate_url;
    }

    public String getCity() {
        return city;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_email() {
        return company_email;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_tel() {
        return company_tel;
    }

    public String getDistrict() {
        return district;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMonth_income() {
        return month_income;
    }

    public String getPayday() {
        return payday;
    }

    public String getPosition() {
        return position;
    }

    public String getProvince() {
        return province;
    }

    public String getSmall_district() {
        return small_district;
    }

    public void setCertificate_url(String certificate_url) {
        this.certificate_url = certificate_url;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_tel(String company_tel) {
        this.company_tel = company_tel;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMonth_income(String month_income) {
        this.month_income = month_income;
    }

    public void setPayday(String payday) {
        this.payday = payday;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSmall_district(String small_district) {
        this.small_district = small_district;
    }
}
