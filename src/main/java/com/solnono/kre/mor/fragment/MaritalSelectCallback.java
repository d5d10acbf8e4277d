/*
 * Applies a marital status picked in a selection dialog to PersonalInformationFragment: it stores
 * the index, derives the marital value from the chosen option, and shows that option in the
 * marital-status view, posting an event only on the first choice.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

/**
 * Changes the fragment's fields in place, so it depends on the fragment's optionList at the moment
 * the dialog is confirmed.
 */
class MaritalSelectCallback extends DialogListener {
    final PersonalInformationFragment fragment;

    MaritalSelectCallback(PersonalInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClickListener(Object selected) {
        // Checked before marital changes, so the SelectionEvent fires only on the first selection.
        if (StringUtils.isEmpty(fragment.marital))
            EventBus.post(new SelectionEvent(1, true));
        // selected must be an Integer inside optionList's range, or the cast or get throws.
        fragment.maritalPosition = (int) selected;
        // fragment.optionList is shared with GenderSelectCallback, so it must hold the marital
        // options when this dialog confirms, or the wrong entry is read.
        fragment.marital = StringUtils.getJSONObjectKey(fragment.optionList.get(fragment.maritalPosition), "marital", fragment.userInfo);
        // Shows the optionList entry, not the derived marital value, and it runs after the
        // position is stored, so the label and the field agree.
        fragment.showOptionValue(fragment.stvMaritalStatus, fragment.optionList.get(fragment.maritalPosition));
    }
}
