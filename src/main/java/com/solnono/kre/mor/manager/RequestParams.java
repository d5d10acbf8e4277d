/*
 * Holds the family-size labels in Chinese and Indonesian and builds the common request parameters.
 * getParams reads the language, token and device values fresh on every call, so a token saved
 * after login reaches the next request. The time value is whole seconds; for example,
 * 1700000000123 ms becomes 1700000000.
 */
package com.solnono.kre.mor.manager;

import com.velnelia.lib.http.HttpParams;
import com.velnelia.lib.util.AppUtils;
import com.velnelia.lib.util.DeviceUtils;
import com.velnelia.lib.util.PreferenceUtils;

public class RequestParams {
    /**
     * Both arrays have ten entries at matching positions, so an index chosen in one language maps
     * to the same size in the other; the last entry means more than ten.
     */
    public static final String[] FAMILY_SIZES_CN = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10人以上"
    };
    public static final String[] FAMILY_SIZES_ID = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "Lebih dari 10 orang"
    };
    public static HttpParams getParams() {
        return new HttpParams()
                .setParams("lang", PreferenceUtils.getString(VelneliaApp.getInstance(), "currentLanguage", ""))
                .setParams("app_no", "Rr5")
                .setParams("channel", "Aa")
                .setParams("time", String.valueOf(System.currentTimeMillis() / 1000))
                .setParams("version", AppUtils.getVersionName(VelneliaApp.getInstance()))
                .setParams("device_id", DeviceUtils.getAndroidId(VelneliaApp.getInstance()))
                .setParams("token", PreferenceUtils.getString(VelneliaApp.getInstance(), "token", ""));
    }
}
