// Stand-in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly crash reporting). Plain
// stand-in: crash reports would be uploaded to Bugly's server, so none are collected; crashes go
// to the platform's default handler as without Bugly.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.d("CrashReport", "app " + appId + ", upload process " + strategy.uploadProcess
                + ": no reports collected (offline stand-in)");
    }

    public static class UserStrategy {

        boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
