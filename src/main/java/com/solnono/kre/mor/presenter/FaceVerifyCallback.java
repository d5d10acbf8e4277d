package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.FaceVerifyResult;

import okhttp3.Request;
import okhttp3.Response;

class FaceVerifyCallback extends BaseCallback<FaceVerifyResult> {
    final ProfileRepository owner;

    FaceVerifyCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final FaceVerifyResult faceVerifyResult, final Request request, final Response response) {
        if (faceVerifyResult != null) {
            this.owner.callback.loadSuccess(faceVerifyResult);
        }
    }
}
