/*
 * Sends a parsed loan-application reply to the ProfileRepository's view through loadSuccess. The
 * class and showLoading go to BaseCallback unchanged.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.LoanApplyModel;

import okhttp3.Request;
import okhttp3.Response;

class ApplyLoanCallback extends BaseCallback<LoanApplyModel> {
    final ProfileRepository owner;

    ApplyLoanCallback(final ProfileRepository profileRepository, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final LoanApplyModel loanApplyModel, final Request request, final Response response) {
        // owner.callback is read when the reply arrives, so whichever view is set at that moment
        // receives it. A null reply is dropped.
        if (loanApplyModel != null) {
            this.owner.callback.loadSuccess(loanApplyModel);
        }
    }
}
