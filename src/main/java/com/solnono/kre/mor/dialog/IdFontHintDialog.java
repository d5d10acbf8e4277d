package com.solnono.kre.mor.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseDialog;
import com.easyconnect.wy.R;

/**
 * Hint dialog whose confirm button calls dialogListener and then closes.
 */
public class IdFontHintDialog extends BaseDialog {


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_id_font_hint;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // dialogListener runs before dismiss, so it sees the dialog still showing.
        if(dialogListener!=null){
            dialogListener.onSureClickListener();
        }
        dismiss();
    }
}
