// Stand-in for com.adjust.sdk.AdjustConfig (Adjust SDK v4): holds what the offline Adjust
// stand-in uses (app token, environment, log level). Attributions and event answers come only
// from Adjust's server, so the listeners are accepted and never called.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        // No server, no attribution: never called.
    }

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {
        // No server, no answer: never called.
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        // No server, no answer: never called.
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        // The secret signs requests to Adjust's server; nothing is sent here.
    }
}
