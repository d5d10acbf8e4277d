/*
 * Application class whose onCreate stores itself as the global context and sets up analytics,
 * attribution, push, crash reporting and the shared HTTP client with common headers. Attribution
 * values arrive asynchronously from Adjust. Each value is saved in preferences and, when it
 * arrives, added to the HTTP client's common headers. onCreate seeds those headers from values
 * saved on an earlier launch. getInstance returns null until onCreate has assigned appContext.
 */
package com.solnono.kre.mor.manager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeviceIdsRead;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.util.AppUtils;
import com.velnelia.lib.util.DeviceUtils;
import com.velnelia.lib.util.LocaleUtils;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.net.cookie.store.PersistentCookieStore;
import com.velnelia.lib.net.model.HttpHeaders;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class VelneliaApp extends Application {

    /**
     * Set at the start of onCreate and read through getInstance across the app, including
     * RequestParams and the callbacks below.
     */
    private static Context appContext;
    /**
     * Latest attribution values, written by the Adjust callbacks. onCreate uses them as header
     * fallbacks, and they are still null there unless a callback has already run.
     */
    private String trackerToken;
    private String trackerName;
    private String network;
    private String campaign;
    private String adid;
    private String appsFlyerUid;

    /**
     * Returns the first line of the process's /proc cmdline, trimmed, or null on any failure;
     * initCrashReport uses it to tell the main process from the app's other processes.
     */
    private static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Initializes AppsFlyer with the conversion listener, sets the device ids and starts tracking.
     * It then reads the AppsFlyer id and saves it as af_uid, which onCreate puts into the headers.
     */
    private void initAppsFlyer() {

        AppsFlyerInitListener conversionDataListener = new AppsFlyerInitListener(this);

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, this);
        AppsFlyerLib.getInstance().setImeiData(DeviceUtils.getUniqueId(this));
        AppsFlyerLib.getInstance().setAndroidIdData(DeviceUtils.getAndroidId(this));
        AppsFlyerLib.getInstance().startTracking(this);
        AppsFlyerLib.getInstance().reportTrackSession(this);

        appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(this);
        // Relies on appContext already being set, because the preference write goes through
        // getInstance.
        PreferenceUtils.putString(getInstance(), "af_uid", appsFlyerUid);
    }

    /**
     * Firebase is initialized before FirebaseInstanceId is used; whatever token is read at this
     * moment is saved as device_token.
     */
    private void initPush() {
        FirebaseApp.initializeApp(this);
        PreferenceUtils.putString(this, "device_token", FirebaseInstanceId.getInstance().getToken());
    }

    /**
     * Configures Adjust for the production environment. The attribution callback updates the
     * fields, saves them and adds them as common headers, so requests sent after it fires carry
     * them. The event tracking callbacks do nothing.
     */
    private void initAdjust() {
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig adjustConfig = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment);
        adjustConfig.setLogLevel(LogLevel.VERBOSE);
        adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                trackerToken = attribution.trackerToken;
                trackerName = attribution.trackerName;
                network = attribution.network;
                campaign = attribution.campaign;
                adid = attribution.adid;
                PreferenceUtils.putString(getInstance(), "trackerToken", trackerToken);
                PreferenceUtils.putString(getInstance(), "trackerName", trackerName);
                PreferenceUtils.putString(getInstance(), "network", network);
                PreferenceUtils.putString(getInstance(), "campaign", campaign);
                // Saved under the key ad_adid while the header is named ad_aid; onCreate reads the
                // ad_adid key back for its default.
                PreferenceUtils.putString(getInstance(), "ad_adid", adid);
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.put("trackerToken", trackerToken);
                httpHeaders.put("trackerName", trackerName);
                httpHeaders.put("network", network);
                httpHeaders.put("campaign", campaign);
                httpHeaders.put("ad_aid", adid);
                HttpClient.getInstance().addCommonHeaders(httpHeaders);
            }
        });
        adjustConfig.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {
            @Override
            public void onFinishedEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {

            }
        });
        adjustConfig.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
            @Override
            public void onFinishedEventTrackingFailed(AdjustEventFailure adjustEventFailure) {

            }
        });
        adjustConfig.setAppSecret(1, 0, 0, 0,
                0);
        Adjust.onCreate(adjustConfig);
        // Reads the Google advertising id asynchronously. A null id is not saved, and the Android
        // id goes into the gps_adid header instead, the same default onCreate uses when nothing is
        // saved.
        Adjust.getGoogleAdId(this, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String googleAdId) {
                LogUtils.e("googleAdId-->" + googleAdId);
                LogUtils.e("adid-->" + Adjust.getAdid());
                HttpHeaders httpHeaders = new HttpHeaders();
                if (googleAdId != null) {
                    PreferenceUtils.putString(appContext, "gps_adid", googleAdId);
                } else {
                    googleAdId = DeviceUtils.getAndroidId(appContext);
                }
                httpHeaders.put("gps_adid", googleAdId);
                HttpClient.getInstance().addCommonHeaders(httpHeaders);
                adid = Adjust.getAdid();
            }
        });
    }

    /**
     * Crash reports are uploaded only from a process whose name equals the package name, or from
     * one whose name could not be read.
     */
    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

    }

    public static Context getInstance() {
        return appContext;
    }

    /**
     * MultiDex is installed before onCreate, so the rest of startup can load classes from
     * secondary dex files.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        if (LocaleUtils.needUpdateLocale(appContext, LocaleUtils.getUserLocale(appContext))) {
            //如果当前系统语言和上次用户选择的语言不同，清除数据，重新加载
            PreferenceUtils.remove(appContext, "config_version");
        }
        LogUtils.isDebug = true;
        LocaleUtils.getCurrentLocale(appContext);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        initAdjust();
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());


        // Runs before the headers are built, so af_uid is already saved when the lookup below
        // reads it on this launch.
        initAppsFlyer();
        initPush();
        initCrashReport();
        HttpClient.init(this);
        // Each value prefers what is stored in preferences and otherwise falls back to the field
        // or a default. On a first launch with no saved ad_adid and no callback yet, ad_aid gets
        // null. Authorization carries the saved token, which is empty before login.
        HttpHeaders headers = new HttpHeaders();
        headers.put("ACCEPT-LANGUAGE", PreferenceUtils.getString(appContext, "currentLanguage", ""));
        headers.put("Authorization", PreferenceUtils.getString(appContext, "token", ""));
        headers.put("Version", AppUtils.getVersionName(this));
        headers.put("APP-NO", "Rr5");
        headers.put("CHANNEL-NO", "Aa");
        headers.put("device_id", DeviceUtils.getAndroidId(this));
        headers.put("af_uid", PreferenceUtils.getString(this, "af_uid", appsFlyerUid));
        headers.put("ad_aid", PreferenceUtils.getString(this, "ad_adid", adid));
        headers.put("trackerToken", PreferenceUtils.getString(this, "trackerToken", trackerToken));
        headers.put("trackerName", PreferenceUtils.getString(this, "trackerName", trackerName));
        headers.put("network", PreferenceUtils.getString(this, "network", network));
        headers.put("campaign", PreferenceUtils.getString(this, "campaign", campaign));
        headers.put("gps_adid", PreferenceUtils.getString(this, "gps_adid",
                DeviceUtils.getAndroidId(appContext)));

        HttpHeaders.setAcceptLanguage(PreferenceUtils.getString(appContext, "currentLanguage", ""));
        // All timeouts are 30000 ms. okhttp logging is turned on only when the app is built
        // debuggable; otherwise debug receives null.
        HttpClient.getInstance().addCommonHeaders(headers)                                                     //全局公共头
                .setConnectTimeout(30000)                                                 //全局超时时间
                .setReadTimeOut(30000)                                                    //全局超时时间
                .setWriteTimeOut(30000)                                                   //全局超时时间
                .setCookieStore(new PersistentCookieStore(this))
                .debug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "okhttp" : null);
    }

}
