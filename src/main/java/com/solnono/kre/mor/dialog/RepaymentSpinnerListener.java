/*
 * Keeps CreateRepaymentCodeDialog's bankType in step with the bank spinner's selection and shows
 * it as the spinner prompt.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * On a bank selection, sets bankType from bankTypes, which the bank spinner lists in order.
 */
class RepaymentSpinnerListener implements AdapterView.OnItemSelectedListener {

    final CreateRepaymentCodeDialog dialog;

    RepaymentSpinnerListener(CreateRepaymentCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside bankTypes, which occur if the spinner lists more entries, leave
        // bankType unchanged.
        if (position >= 0 && position < dialog.bankTypes.size()) {
            dialog.bankType = dialog.bankTypes.get(position);
            dialog.spSelectBank.setPrompt(dialog.bankType);
        }
    }

    /**
     * Clearing the selection keeps the last bankType.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
