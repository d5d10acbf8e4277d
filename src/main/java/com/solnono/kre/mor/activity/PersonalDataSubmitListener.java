/*
 * On dialog confirmation, writes is_submit 0 and a start position into an Intent supplied by the
 * caller, then starts it from PersonalDataActivity. The caller chooses which screen the Intent
 * opens.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;

import com.solnono.kre.mor.listener.DialogListener;

class PersonalDataSubmitListener extends DialogListener {
    final PersonalDataActivity activity;
    final Intent intent;

    PersonalDataSubmitListener(PersonalDataActivity personalDataActivity, Intent intent) {
        this.activity = personalDataActivity;
        this.intent = intent;
    }

    @Override
    public void onSureClickListener() {
        // Extras go onto the stored Intent itself, so a second confirmation overwrites the earlier
        // values.
        this.intent.putExtra("is_submit", 0);
        // Uses the same order as the navigate listener: the first module among idcard, userinfo,
        // work, contact and bank with progress 0 sets position 0 to 4.
        if (this.activity.indexMeModel.getModule_progress().getIdcard() == 0) {
            this.intent.putExtra("position", 0);
        } else if (this.activity.indexMeModel.getModule_progress().getUserinfo() == 0) {
            this.intent.putExtra("position", 1);
        } else if (this.activity.indexMeModel.getModule_progress().getWork() == 0) {
            this.intent.putExtra("position", 2);
        } else if (this.activity.indexMeModel.getModule_progress().getContact() == 0) {
            this.intent.putExtra("position", 3);
        } else if (this.activity.indexMeModel.getModule_progress().getBank() == 0) {
            this.intent.putExtra("position", 4);
        } else {
            // When all five modules are nonzero, the position is 9 rather than 5.
            this.intent.putExtra("position", 9);
        }
        this.activity.startActivity(this.intent);
    }
}
