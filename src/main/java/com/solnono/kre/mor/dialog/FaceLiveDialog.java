/*
 * Hint dialog on the dialog_live_hint layout with one confirm button, tv_sure, whose click the
 * generated binding routes to onViewClicked.
 */
package com.solnono.kre.mor.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseDialog;
import com.easyconnect.wy.R;

public class FaceLiveDialog extends BaseDialog{


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_live_hint;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Dismisses before calling dialogListener, so it runs after the dialog is closed.
        dismiss();
        // dialogListener is optional; with none set, a click only closes the dialog.
        if(dialogListener!=null){
            dialogListener.onSureClickListener();
        }
    }
}
