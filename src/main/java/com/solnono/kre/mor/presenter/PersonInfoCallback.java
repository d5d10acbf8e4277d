package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.PersonalInfo;

import okhttp3.Request;
import okhttp3.Response;

class PersonInfoCallback extends BaseCallback<PersonalInfo> {
    final ProfileRepository owner;

    PersonInfoCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final PersonalInfo personalInfo, final Request request, final Response response) {
        if (personalInfo != null) {
            this.owner.callback.loadSuccess(personalInfo);
        }
    }
}
