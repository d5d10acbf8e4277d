/*
 * When the dialog's confirm action fires, opens PersonDataManageActivity with the screen's amount
 * and day, plus the tab position to start on.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;

import com.solnono.kre.mor.listener.DialogListener;

class PersonalDataNavigateListener extends DialogListener {
    final PersonalDataActivity activity;

    PersonalDataNavigateListener(PersonalDataActivity personalDataActivity) {
        this.activity = personalDataActivity;
    }

    @Override
    public void onSureClickListener() {
        Intent intent = new Intent(this.activity.mContext, PersonDataManageActivity.class);
        intent.putExtra("amount", this.activity.amount);
        intent.putExtra("day", this.activity.day);
        // Checks idcard, userinfo, work, contact and bank in that order and picks the first one
        // whose progress is 0, giving 0 to 4. For example, idcard 1, userinfo 1, work 0 gives 2.
        // If none is 0, the position is 9.
        intent.putExtra("position", this.activity.indexMeModel.getModule_progress().getIdcard() == 0 ? 0 : this.activity.indexMeModel.getModule_progress().getUserinfo() == 0 ? 1 : this.activity.indexMeModel.getModule_progress().getWork() == 0 ? 2 : this.activity.indexMeModel.getModule_progress().getContact() == 0 ? 3 : this.activity.indexMeModel.getModule_progress().getBank() == 0 ? 4 : 9);
        this.activity.startActivity(intent);
    }
}
