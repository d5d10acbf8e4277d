/*
 * Dialog callback made for one specific order row. It is passed to the confirmation dialog so that
 * confirming sends that order's id to the screen's presenter.
 */
package com.solnono.kre.mor.activity;

import com.solnono.kre.mor.listener.DialogListener;
import com.solnono.kre.mor.model.OrderListResult;

/**
 * Confirming the cancel dialog cancels this order. The ApiResponse that follows reaches
 * LoanProgressActivity.loadSuccess, which closes the detail panel and reloads the list.
 */
class LoanDialogListener extends DialogListener {
    final LoanProgressActivity activity;
    final OrderListResult.OrderItem order;

    LoanDialogListener(LoanProgressActivity loanProgressActivity, OrderListResult.OrderItem order) {
        this.activity = loanProgressActivity;
        this.order = order;
    }

    @Override
    public void onSureClickListener() {
        // The order is captured when the listener is built, so the id sent is that of the row the
        // dialog was opened for.
        activity.presenter.cancelOrder(order.getOrder_id());
    }
}
