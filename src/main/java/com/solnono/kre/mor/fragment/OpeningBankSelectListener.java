/*
 * Handles confirmation of the bank picker by saving the chosen index, resolving bankName from
 * bankJsonObject by the bank's display text, and showing that text on the opening-bank row.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class OpeningBankSelectListener extends DialogListener {
  final BankAccountFragment fragment;

  OpeningBankSelectListener(BankAccountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSureClickListener(Object selected) {
    // Event 4 with true is posted only on the first choice, while bankName is still empty, so
    // later changes post nothing.
    if(StringUtils.isEmpty(fragment.bankName)) {
      EventBus.post(new SelectionEvent(4, true));
    }
    fragment.bankPosition = (Integer) selected;
    fragment.bankName = StringUtils.getJSONObjectKey(fragment.bankNames.get(fragment.bankPosition), "", fragment.bankJsonObject);
    fragment.setRightText(this.fragment.stvAccountOpeningBank, fragment.bankNames.get(fragment.bankPosition));
  }
}
