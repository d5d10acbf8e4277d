/*
 * Turns the row chosen in the payday dialog into a day number and shows it. SelectionEvent(2,
 * true) is posted only while payday is still empty.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class WorkInfoSureClickListener extends DialogListener {
  final WorkInfomationFragment fragment;

    WorkInfoSureClickListener(WorkInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClickListener(Object position) {
        if (StringUtils.isEmpty(this.fragment.payday)) {
            EventBus.post(new SelectionEvent(2, true));
        }
        // The position is zero-based and must be an Integer for the cast, so row 0 gives "1" and
        // row 14 gives "15".
        this.fragment.payday = String.valueOf((int) position + 1);
        this.fragment.showSelectedValue(this.fragment.stvPayday, this.fragment.payday);
    }
}
