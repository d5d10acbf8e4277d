/*
 * Sends the order-cancel reply to the ConfigPresenter's view. The class and showLoading go to
 * BaseCallback unchanged, and cancelOrder passes true for showLoading.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.ApiResponse;

import okhttp3.Request;
import okhttp3.Response;

class CancelOrderCallback extends BaseCallback<ApiResponse> {
    final ConfigPresenter owner;

    CancelOrderCallback(final ConfigPresenter configPresenter, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = configPresenter;
    }

    /**
     * A null reply, or a presenter with no view attached, ends here without any call. fromCache is
     * ignored.
     */
    @Override
    public void onResponse(final boolean fromCache, final ApiResponse apiResponse, final Request request, final Response response) {
        // the presenter may have been made without a view
        if (apiResponse != null && this.owner.callback != null) {
            this.owner.callback.loadSuccess(apiResponse);
        }
    }
}
