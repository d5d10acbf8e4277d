/*
 * Shows a two-button confirmation dialog. Cancel only dismisses, while confirm dismisses and then
 * calls the registered DialogListener's no-argument onSureClickListener.
 */
package com.solnono.kre.mor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseDialog;
import com.solnono.kre.mor.listener.DialogListener;
import com.easyconnect.wy.R;

public class CommonDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private DialogListener listener;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_common;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            // dismiss is requested before the callback runs. With no listener set, confirm behaves
            // exactly like cancel.
            case R.id.tv_sure:
                dismiss();
                if (listener != null) {
                    listener.onSureClickListener();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnDialogInterface(DialogListener listener) {
        this.listener = listener;
    }
}
