/*
 * Sends the parsed bank-account reply to the ProfileRepository's view through loadSuccess. The
 * class and showLoading go to BaseCallback unchanged.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.BankAccountInfo;

import okhttp3.Request;
import okhttp3.Response;

class BankInfoCallback extends BaseCallback<BankAccountInfo> {
    final ProfileRepository owner;

    BankInfoCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final BankAccountInfo bankAccountInfo, final Request request, final Response response) {
        // A null reply never reaches the view. The view is looked up on owner only when the reply
        // arrives.
        if (bankAccountInfo != null) {
            this.owner.callback.loadSuccess(bankAccountInfo);
        }
    }
}
