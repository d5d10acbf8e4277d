/*
 * Sends the contact-save reply to the ProfileRepository's view through loadSuccess. The class and
 * showLoading go to BaseCallback unchanged.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.ApiResponse;

import okhttp3.Request;
import okhttp3.Response;

class SaveContactCallback extends BaseCallback<ApiResponse> {
    final ProfileRepository owner;

    SaveContactCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final ApiResponse apiResponse, final Request request, final Response response) {
        // A null reply never reaches the view. The view is read from owner only when the reply
        // arrives.
        if (apiResponse != null) {
            this.owner.callback.loadSuccess(apiResponse);
        }
    }
}
