/*
 * Sends the uploaded image's ImageUrl reply to the ProfileRepository's view through loadSuccess.
 * The class and showLoading go to BaseCallback unchanged.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.ImageUrl;

import okhttp3.Request;
import okhttp3.Response;

class UploadImageCallback extends BaseCallback<ImageUrl> {
    final ProfileRepository owner;

    UploadImageCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final ImageUrl imageUrl, final Request request, final Response response) {
        // A null reply is dropped, so the view gets a call only when there is a URL object.
        if (imageUrl != null) {
            this.owner.callback.loadSuccess(imageUrl);
        }
    }
}
