/*
 * Applies an education choice from a selection dialog to PersonalInformationFragment. It stores
 * the chosen position, the education value taken through StringUtils.getJSONObjectKey, and the
 * option text shown in stvEducationalCondition.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class EducationSelectListener extends DialogListener {
    final PersonalInformationFragment fragment;

    EducationSelectListener(PersonalInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClickListener(Object selected) {
        // Posts the SelectionEvent only while no education is stored yet, so the first pick is
        // reported and later changes are not.
        if (StringUtils.isEmpty(fragment.education))
            EventBus.post(new SelectionEvent(1, true));
        // selected must be an Integer index valid for optionList, or the cast or get throws.
        fragment.educationPosition = (int) selected;
        fragment.education = StringUtils.getJSONObjectKey(fragment.optionList.get(fragment.educationPosition), "education", fragment.userInfo);
        fragment.showOptionValue(fragment.stvEducationalCondition, fragment.optionList.get(fragment.educationPosition));
    }
}
