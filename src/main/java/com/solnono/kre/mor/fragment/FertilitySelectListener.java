/*
 * Applies a fertility choice from a selection dialog to PersonalInformationFragment. It records
 * the chosen index and the fertility value looked up with StringUtils.getJSONObjectKey, then shows
 * the option text in stvFertilityCondition.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class FertilitySelectListener extends DialogListener {
    final PersonalInformationFragment fragment;

    FertilitySelectListener(PersonalInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClickListener(Object selected) {
        // The check runs before fertility is overwritten, so the SelectionEvent fires only for the
        // first selection.
        if (StringUtils.isEmpty(fragment.fertility))
            EventBus.post(new SelectionEvent(1, true));
        // selected must be an Integer within optionList's bounds, or the cast or the get below
        // throws.
        fragment.fertilityPosition = (int) selected;
        fragment.fertility = StringUtils.getJSONObjectKey(fragment.optionList.get(fragment.fertilityPosition), "fertility", fragment.userInfo);
        fragment.showOptionValue(fragment.stvFertilityCondition, fragment.optionList.get(fragment.fertilityPosition));
    }
}
