/*
 * Sends the two repayment-account requests with JSON bodies from RequestParams. Their callbacks
 * hold this presenter as owner and pass replies to its inherited callback. The pull reply is
 * handed on even when null, while the create reply is handed on only when it is present.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.manager.RequestParams;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.LoanDetail;
import com.velnelia.lib.http.HttpClient;

/**
 * The repayment account: pulls the loan with its virtual account and asks for a new one.
 */
public class RepayAccountPresenter extends BasePresenter {

    /**
     * Context given to both callbacks. It is package-visible so they can reach it through owner.
     */
    Context context;

    public RepayAccountPresenter(Context context) {
        this.context = context;
    }

    /**
     * No loading dialog: the screen shows its own refresh spinner until loadAfter.
     */
    public void pullVirtualAccount() {
        HttpClient.post("https://api.lender.example/repay/virtual_account").postJson(RequestParams.getParams().build()).execute(new VirtualAccountCallback(this, context, LoanDetail.class, false));
    }

    /**
     * bankType may be null when the pay type has no banks.
     */
    public void createVirtualAccount(String payType, String bankType, String amount) {
        // Adds pay_type, bank_type and amount to the common parameters, in that order. amount is
        // sent as the caller's string, unchanged.
        String json = RequestParams.getParams().setParams("pay_type", payType).setParams("bank_type", bankType).setParams("amount", amount).build();
        // Passes showLoading true. A reply reaches the view only when it is non-null and a view is
        // set.
        HttpClient.post("https://api.lender.example/repay/create_virtual_account").postJson(json).execute(new CreateVirtualAccountCallback(this, context, ApiResponse.class, true));
    }
}
