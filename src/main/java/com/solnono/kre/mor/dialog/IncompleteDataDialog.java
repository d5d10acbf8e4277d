/*
 * Shows the dialog_incomplete_data layout and wires its tv_fill_in button in initView itself, so
 * the binding supplies only the tvFillIn field.
 */
package com.solnono.kre.mor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.solnono.kre.mor.base.BaseDialog;
import com.easyconnect.wy.R;

/**
 * Dialog whose tv_fill_in button calls dialogListener and then dismisses.
 */
public class IncompleteDataDialog extends BaseDialog {


    @BindView(R.id.tv_fill_in)
    Button tvFillIn;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_incomplete_data;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The listener sees the dialog still showing; with no dialogListener set, the click just
        // dismisses.
        tvFillIn.setOnClickListener(v -> {
            if(dialogListener!=null){
                dialogListener.onSureClickListener();
            }
            dismiss();
        });
    }

}
