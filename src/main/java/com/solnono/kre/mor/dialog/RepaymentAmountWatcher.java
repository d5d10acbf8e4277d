/*
 * TextWatcher on the repayment amount field that rewrites it after each edit. Non-digits are
 * stripped, and the rest is cut to nine digits, parsed and reformatted by
 * StringUtils.formatString. The field is replaced only when the result differs from what is shown.
 */
package com.solnono.kre.mor.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.velnelia.lib.util.StringUtils;

/**
 * Shows the typed amount with thousands separators ("1500000" becomes "1.500.000"), at most nine
 * digits, and keeps the cursor at the end. The dialog strips the separators again before sending.
 */
class RepaymentAmountWatcher implements TextWatcher {

    final CreateRepaymentCodeDialog dialog;

    RepaymentAmountWatcher(CreateRepaymentCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String digits = editable.toString().replaceAll("[^0-9]", "");
        // Text with no digits, such as an empty field, is left as typed.
        if (StringUtils.isEmpty(digits)) {
            return;
        }
        // At most nine digits, so the amount always fits the int the dialog parses it into.
        if (digits.length() > 9) {
            // Example: pasting 1234567890 keeps 123456789, and even 999999999 is below
            // Integer.MAX_VALUE.
            digits = digits.substring(0, 9);
        }
        // parseInt drops leading zeros, so 007 is shown as 7.
        String formatted = StringUtils.formatString(Integer.parseInt(digits));
        // setText comes back into this watcher, which then finds the text already formatted.
        if (!formatted.equals(editable.toString())) {
            dialog.etRepayment.setText(formatted);
            dialog.etRepayment.setSelection(formatted.length());
        }
    }
}
