/*
 * Dialog callback for the monthly income picker that stores the chosen index on
 * WorkInfomationFragment, resolves the income value from its options and workJson, and displays
 * the chosen option.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class MonthlyIncomeSelectListener extends DialogListener {
  final WorkInfomationFragment fragment;

  MonthlyIncomeSelectListener(WorkInfomationFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onSureClickListener(Object selected) {
    // The selection event is posted only on the first pick, while monthIncome is still empty.
    if(StringUtils.isEmpty(fragment.monthIncome)){
      EventBus.post(new SelectionEvent(2,true));
    }
    fragment.incomeIndex = (Integer)selected;
    fragment.monthIncome=StringUtils.getJSONObjectKey(fragment.options.get(fragment.incomeIndex),
      "mount_income",fragment.workJson);
    fragment.showSelectedValue(fragment.stvMonthlyNetIncome,fragment.options.get(fragment.incomeIndex));
  }
}
