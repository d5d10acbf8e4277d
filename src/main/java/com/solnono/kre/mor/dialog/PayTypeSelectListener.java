/*
 * Spinner selection listener that writes the chosen pay type into CreateRepaymentCodeDialog's
 * fields and rebuilds its bank list from the matching PaymentType.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.solnono.kre.mor.model.PaymentType;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.StringUtils;

class PayTypeSelectListener implements AdapterView.OnItemSelectedListener {

    final CreateRepaymentCodeDialog dialog;

    PayTypeSelectListener(CreateRepaymentCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Logs the pay type held before this selection, since the assignment follows.
        LogUtils.e("payType-->"+dialog.payType);
        // position indexes payTypes, so the spinner's items must be in the same order as payTypes.
        dialog.payType = dialog.payTypes.get(position);
        dialog.spRepayType.setPrompt(dialog.payType);
        // Each entry whose pay type equals the selection clears bankTypes, refills it and rebuilds
        // the bank spinner; with no match bankTypes keeps its old contents.
        for (PaymentType paymentType : dialog.bankList) {
            if(paymentType.getPayType().equals(dialog.payType)){
                dialog.bankTypes.clear();
                if(!StringUtils.isListEmpty(paymentType.getBankType())){
                    dialog.bankTypes.addAll(paymentType.getBankType());
                }
                dialog.initBankSpinner();
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
