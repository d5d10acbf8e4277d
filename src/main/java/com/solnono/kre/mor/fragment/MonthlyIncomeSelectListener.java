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
  public void onSureClickListener(Object o) {
    if(StringUtils.isEmpty(fragment.monthIncome)){
      EventBus.post(new SelectionEvent(2,true));
    }
    fragment.incomeIndex = (Integer)o;
    fragment.monthIncome=StringUtils.getJSONObjectKey((String)fragment.options.get(fragment.incomeIndex),
      "mount_income",fragment.workJson);
    fragment.showSelectedValue(fragment.stvMonthlyNetIncome,(String)fragment.options.get(fragment.incomeIndex));
  }
}
