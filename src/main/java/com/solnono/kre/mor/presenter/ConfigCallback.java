/*
 * Takes the config reply as a raw JSONObject and writes every key listed in
 * ConfigPresenter.CONFIG_KEYS into preferences under owner.context. It then passes the whole
 * object to the view, if one is set. Because it stores first and notifies second, the view can
 * read the new values at once.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solnono.kre.mor.base.BaseCallback;
import com.velnelia.lib.util.PreferenceUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stores each config key present in the reply; keys the reply leaves out keep their stored value.
 */
class ConfigCallback extends BaseCallback<JSONObject> {
    final ConfigPresenter owner;

    ConfigCallback(final ConfigPresenter configPresenter, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = configPresenter;
    }

    @Override
    public void onResponse(final boolean fromCache, final JSONObject config, final Request request, final Response response) {
        if (config != null) {
            // Walks the fixed key list rather than the reply, so keys outside CONFIG_KEYS are
            // never stored.
            for (String key : ConfigPresenter.CONFIG_KEYS) {
                if (config.containsKey(key) && config.get(key) != null) {
                    // Strings are stored as they are. Any other value is written as its JSON text,
                    // so an array like [1,2] is stored as "[1,2]".
                    Object value = config.get(key);
                    // Objects keep the server's key order, which the option lists rely on.
                    PreferenceUtils.putString(owner.context, key, value instanceof String ? (String) value : JSON.toJSONString(value));
                }
            }
            // A presenter made without a view still stores the config. Only this notification is
            // skipped.
            if (owner.callback != null) {
                owner.callback.loadSuccess(config);
            }
        }
    }
}
