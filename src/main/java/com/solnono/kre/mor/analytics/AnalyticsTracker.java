/*
 * Sends one named in-app event to AppsFlyer with an empty value map, using the application
 * instance as context.
 */
package com.solnono.kre.mor.analytics;

import com.appsflyer.AppsFlyerLib;
import com.solnono.kre.mor.manager.VelneliaApp;

import java.util.HashMap;

/**
 * In-app events for AppsFlyer ("af_" names), sent without values.
 */
public class AnalyticsTracker {

    public static void trackEvent(String eventName) {
        AppsFlyerLib.getInstance().trackEvent(VelneliaApp.getInstance(), eventName, new HashMap<String, Object>());
    }
}
