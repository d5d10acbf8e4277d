/*
 * Sends a parsed app-version reply on to the view of the ConfigPresenter that made it. The class
 * and the showLoading flag go to BaseCallback unchanged.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.AppVersionModel;

import okhttp3.Request;
import okhttp3.Response;

class AppVersionCallback extends BaseCallback<AppVersionModel> {
    final ConfigPresenter owner;

    AppVersionCallback(final ConfigPresenter configPresenter, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = configPresenter;
    }

    /**
     * A null model or a missing view drops the reply without notice. fromCache is never read, so a
     * cached reply is handled the same as a fresh one.
     */
    @Override
    public void onResponse(final boolean fromCache, final AppVersionModel appVersionModel, final Request request, final Response response) {
        // the presenter may have been made without a view
        if (appVersionModel != null && this.owner.callback != null) {
            this.owner.callback.loadSuccess(appVersionModel);
        }
    }
}
