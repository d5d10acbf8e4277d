/*
 * Update notice that shows the desc argument and two buttons; submit only notifies dialogListener,
 * while cancel closes the dialog. Type 1 shows the cancel button and makes isBackDismiss and
 * isCancelable return true; any other type hides it.
 */
package com.solnono.kre.mor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseDialog;
import com.easyconnect.wy.R;

public class UpdateMessageDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String description;
    private int type;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_update_message;
    }

    @Override
    public boolean isBackDismiss() {
        return type == 1;
    }

    @Override
    public boolean isCancelable() {
        return type == 1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // For any type but 1 the cancel button is gone, so submit is the only button left.
        btnCancle.setVisibility(type == 1?View.VISIBLE:View.GONE);
        tvContent.setText(description);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            description = getArguments().getString("desc");
            // A missing type reads as 0; with no arguments at all, type stays 0 and description
            // stays null.
            type = getArguments().getInt("type");
        }
    }

    @OnClick({R.id.btn_cancle, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_submit:
                // Submit does not dismiss the dialog; what follows is left to dialogListener.
                if(dialogListener!=null)dialogListener.onSureClickListener();
                break;
        }
    }
}
