// Stand-in for com.appsflyer.AppsFlyerConversionListener (AppsFlyer SDK 4.x): the callbacks for
// conversion and deep-link data. That data comes only from AppsFlyer's server, so the offline
// AppsFlyerLib stand-in never calls them.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
