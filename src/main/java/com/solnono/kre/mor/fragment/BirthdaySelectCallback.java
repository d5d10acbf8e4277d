/*
 * DialogListener for the birthday date picker: it stores the picked year, month and day on
 * PersonalInformationFragment, builds the birthday text and shows it in the birthday row.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class BirthdaySelectCallback extends DialogListener {
    final PersonalInformationFragment fragment;

    BirthdaySelectCallback(PersonalInformationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * month arrives as 1 to 12 from DialogHelper.showTimeDialog. Example: 1990, 3, 7 becomes
     * 1990-3-7, not 1990-03-07.
     */
    @Override
    public void onDateSelectListener(int year, int month, int date) {
        // Posted only on the first pick, while birthday is still empty.
        if (StringUtils.isEmpty(this.fragment.birthday)) {
            EventBus.post(new SelectionEvent(1, true));
        }
        // Kept so the picker opens at this date next time.
        this.fragment.birthYear = year;
        this.fragment.birthMonth = month;
        this.fragment.birthDay = date;
        // Parts are joined unpadded, "year-month-day", the form initView splits.
        this.fragment.birthday = year + "-" + month + "-" + date;
        this.fragment.showOptionValue(this.fragment.stvBirthday, this.fragment.birthday);
    }
}
