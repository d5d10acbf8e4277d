package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class ReligionSelectListener extends DialogListener {
    final PersonalInformationFragment fragment;

    ReligionSelectListener(PersonalInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClickListener(Object selected) {
        // Checked before faith changes, so the SelectionEvent fires only on the first selection.
        if (StringUtils.isEmpty(fragment.faith))
            EventBus.post(new SelectionEvent(1, true));
        // selected must be an Integer inside optionList's range, or the cast or get throws.
        fragment.faithPosition = (int) selected;
        fragment.faith = StringUtils.getJSONObjectKey(fragment.optionList.get(fragment.faithPosition), "faith", fragment.userInfo);
        fragment.showOptionValue(fragment.stvReligion, fragment.optionList.get(fragment.faithPosition));
    }
}
