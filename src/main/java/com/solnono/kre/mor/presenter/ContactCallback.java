/*
 * Delivers the contact-profile reply, parsed as FamilyContactInfo, to the owning
 * ProfileRepository's callback. Only a non-null parsed object reaches loadSuccess, and a null
 * result is dropped here without any call to the view. It is built by
 * ProfileRepository.getContact.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.FamilyContactInfo;

import okhttp3.Request;
import okhttp3.Response;

class ContactCallback extends BaseCallback<FamilyContactInfo> {
    final ProfileRepository owner;

    ContactCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final FamilyContactInfo familyContactInfo, final Request request, final Response response) {
        if (familyContactInfo != null) {
            this.owner.callback.loadSuccess(familyContactInfo);
        }
    }
}
