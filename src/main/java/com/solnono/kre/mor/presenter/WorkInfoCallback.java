/*
 * Sends the parsed company-info reply to the ProfileRepository's view through loadSuccess. The
 * class and showLoading go to BaseCallback unchanged.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.CompanyInfo;

import okhttp3.Request;
import okhttp3.Response;

class WorkInfoCallback extends BaseCallback<CompanyInfo> {
    final ProfileRepository owner;

    WorkInfoCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final CompanyInfo companyInfo, final Request request, final Response response) {
        // A null reply is dropped. The view is read from owner only when the reply arrives.
        if (companyInfo != null) {
            this.owner.callback.loadSuccess(companyInfo);
        }
    }
}
