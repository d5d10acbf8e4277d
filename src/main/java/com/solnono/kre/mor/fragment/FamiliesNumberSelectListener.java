package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

/**
 * Stores the choice made in the dialog and shows its label in the families number row.
 */
class FamiliesNumberSelectListener extends DialogListener {
  final ContactInfomationFragment fragment;

  FamiliesNumberSelectListener(ContactInfomationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSureClickListener(Object selected) {
    // Posts only for the first choice, while familiesNumber is still empty.
    if(StringUtils.isEmpty(fragment.familiesNumber)) {
      EventBus.post(new SelectionEvent(3, true));
    }
    // selected must be an Integer index into options; index 2 stores familiesNumber "3".
    fragment.familiesNumberIndex = (Integer) selected;
    // The stored value is the one-based position of the choice
    fragment.familiesNumber = String.valueOf(fragment.familiesNumberIndex + 1);
    this.fragment.setFieldText(fragment.stvFamiliesNumber, fragment.options.get(fragment.familiesNumberIndex));
  }
}
