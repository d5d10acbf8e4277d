package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.IdCardImages;

import okhttp3.Request;
import okhttp3.Response;

class IdCardCallback extends BaseCallback<IdCardImages> {
    final ProfileRepository owner;

    IdCardCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final IdCardImages idCardImages, final Request request, final Response response) {
        if (idCardImages != null) {
            this.owner.callback.loadSuccess(idCardImages);
        }
    }
}
