/*
 * Applies a gender picked in a selection dialog to PersonalInformationFragment: it stores the
 * chosen index, derives the gender value from that option, and shows the option text in the gender
 * view, posting an event only the first time.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

/**
 * Reads and writes the fragment's fields directly, so it works on whatever optionList holds when
 * the dialog confirms.
 */
class GenderSelectCallback extends DialogListener {
    final PersonalInformationFragment fragment;

    GenderSelectCallback(PersonalInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClickListener(Object selected) {
        // Checked before gender changes, so the SelectionEvent fires only on the first selection.
        if (StringUtils.isEmpty(fragment.gender))
            EventBus.post(new SelectionEvent(1, true));
        // selected must be an Integer inside optionList's range, or the cast or get throws.
        fragment.genderPosition = (int) selected;
        // The index is applied to fragment.optionList, which MaritalSelectCallback also reads, so
        // that list must still hold the gender options when this runs.
        fragment.gender = StringUtils.getJSONObjectKey(fragment.optionList.get(fragment.genderPosition), "gender", fragment.userInfo);
        // The label shows the option from optionList, not the derived gender value, and it is set
        // last so that it matches the position just stored.
        fragment.showOptionValue(fragment.stvGender, fragment.optionList.get(fragment.genderPosition));
    }
}
