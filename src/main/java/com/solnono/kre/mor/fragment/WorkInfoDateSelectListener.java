/*
 * Receives the date chosen in the work-information entry-time dialog and writes it into the
 * fragment's entry fields and display. It posts SelectionEvent(2, true) only on the first pick,
 * while entryTime is still empty.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class WorkInfoDateSelectListener extends DialogListener {
  final WorkInfomationFragment fragment;

    WorkInfoDateSelectListener(WorkInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelectListener(int year, int month, int date) {
        if (StringUtils.isEmpty(this.fragment.entryTime)) {
            EventBus.post(new SelectionEvent(2, true));
        }
        this.fragment.entryYear = year;
        this.fragment.entryMonth = month;
        this.fragment.entryDay = date;
        // The parts are joined without zero padding, so month 3 stays "3", matching the form the
        // birthday picker on the personal page splits.
        this.fragment.entryTime = this.fragment.entryYear + "-" + this.fragment.entryMonth + "-" + this.fragment.entryDay;
        this.fragment.showSelectedValue(this.fragment.stvTimeOfEntry, this.fragment.entryTime);
    }
}
