/*
 * Sends five requests, each with a JSON body built by RequestParams, and each answered by its own
 * callback. Every callback holds this presenter as owner and reads context and the inherited
 * callback from it, so both have to be set before a reply comes back. getConfigData's reply is
 * written to preferences. The other replies only go on to the view.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.manager.RequestParams;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.AppVersionModel;
import com.solnono.kre.mor.model.IndexMeModel;
import com.solnono.kre.mor.model.OrderListResult;
import com.velnelia.lib.http.HttpClient;

/**
 * App-wide data: the cached config, the home screen's offer and module progress, the app version
 * and the user's orders. It also works without a view: the config is then only stored.
 */
public class ConfigPresenter extends BasePresenter {

    /**
     * The config keys kept as string preferences of the same name, objects and arrays as their
     * JSON text. The screens read them; nothing else writes them.
     */
    static final String[] CONFIG_KEYS = {
            "config_version", "user_info", "work", "contact", "bank", "pay_bank",
            "agreement", "repay_guide_url", "business_email", "about_hint"
    };

    /**
     * Context handed to every callback, which ConfigCallback also uses to write preferences. It is
     * package-visible so the callbacks can read it.
     */
    Context context;

    public ConfigPresenter(Context context) {
        this.context = context;
    }

    /**
     * configVersion is the version already stored ("" when none); the reply's keys replace the
     * stored ones.
     */
    public void getConfigData(String configVersion) {
        // Sends the stored config_version together with the common parameters that RequestParams
        // builds.
        String json = RequestParams.getParams().setParams("config_version", configVersion).build();
        HttpClient.post("https://api.lender.example/index/config").postJson(json).execute(new ConfigCallback(this, context, JSONObject.class, false));
    }

    public void getIndexData() {
        // Passes true so that BaseCallback gets showLoading for the home data. The config and
        // version requests pass false.
        HttpClient.post("https://api.lender.example/index/me").postJson(RequestParams.getParams().build()).execute(new IndexDataCallback(this, context, IndexMeModel.class, true));
    }

    public void getAppVersion() {
        // The reply goes to AppVersionCallback, which passes only a non-null model on to the view.
        HttpClient.post("https://api.lender.example/index/version").postJson(RequestParams.getParams().build()).execute(new AppVersionCallback(this, context, AppVersionModel.class, false));
    }

    /**
     * No loading dialog: the order screen shows its own refresh spinner until loadAfter.
     */
    public void getLoanProgress() {
        HttpClient.post("https://api.lender.example/order/list").postJson(RequestParams.getParams().build()).execute(new LoanProgressCallback(this, context, OrderListResult.class, false));
    }

    public void cancelOrder(String orderId) {
        String json = RequestParams.getParams().setParams("order_id", orderId).build();
        // Sends the order id with showLoading true. The reply comes back as a plain ApiResponse
        // through CancelOrderCallback.
        HttpClient.post("https://api.lender.example/order/cancel").postJson(json).execute(new CancelOrderCallback(this, context, ApiResponse.class, true));
    }
}
