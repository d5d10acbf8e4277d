/*
 * Receives AppsFlyer's install-conversion and app-open attribution callbacks and writes each
 * result or failure message to the log; nothing is stored or returned.
 */
package com.solnono.kre.mor.manager;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.velnelia.lib.util.LogUtils;

import java.util.Map;

/**
 * AppsFlyer's attribution results. The app only logs them; attribution that requests carry comes
 * from Adjust.
 */
public class AppsFlyerInitListener implements AppsFlyerConversionListener {

    /**
     * Set once from the constructor argument.
     */
    final Context context;

    public AppsFlyerInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
        // A null map is skipped without logging anything, and an empty map logs no lines either.
        if (conversionData != null) {
            for (Map.Entry<String, String> entry : conversionData.entrySet()) {
                // One error-level line per entry, written in the map's iteration order.
                LogUtils.e("af conversion-->" + entry.getKey() + "=" + entry.getValue());
            }
        }
    }

    @Override
    public void onInstallConversionFailure(String errorMessage) {
        // Only the message is logged; there is no retry and no fallback value.
        LogUtils.e("af conversion failed-->" + errorMessage);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        // Handled the same way as the conversion data: null is skipped, and each entry gets its
        // own log line.
        if (attributionData != null) {
            for (Map.Entry<String, String> entry : attributionData.entrySet()) {
                LogUtils.e("af attribution-->" + entry.getKey() + "=" + entry.getValue());
            }
        }
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        // Logged and dropped, so a failed attribution leaves no trace other than this log line.
        LogUtils.e("af attribution failed-->" + errorMessage);
    }
}
