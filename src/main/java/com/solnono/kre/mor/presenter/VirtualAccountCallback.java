/*
 * Sends the loan with its virtual account to the RepayAccountPresenter's view. The class and
 * showLoading go to BaseCallback unchanged, and pullVirtualAccount passes false.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.LoanDetail;

import okhttp3.Request;
import okhttp3.Response;

class VirtualAccountCallback extends BaseCallback<LoanDetail> {
    final RepayAccountPresenter owner;

    VirtualAccountCallback(final RepayAccountPresenter repayAccountPresenter, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = repayAccountPresenter;
    }

    @Override
    public void onResponse(final boolean fromCache, final LoanDetail loanDetail, final Request request, final Response response) {
        // A null loan is handed over too: the repayment screen shows its empty state for it.
        if (this.owner.callback != null) {
            // Only a missing view stops delivery. fromCache is ignored, so cached and fresh loans
            // reach the view the same way.
            this.owner.callback.loadSuccess(loanDetail);
        }
    }
}
