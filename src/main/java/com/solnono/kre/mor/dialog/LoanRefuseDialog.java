/*
 * Refusal notice with a title, a text and two buttons; either button closes it and posts
 * PageEvent(9) on the EventBus. Title and content come from the arguments in onAttach and replace
 * the layout's own text in initView only when non-empty.
 */
package com.solnono.kre.mor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseDialog;
import com.solnono.kre.mor.event.PageEvent;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

public class LoanRefuseDialog extends BaseDialog {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String title;
    private String content;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_loan_refuse;
    }

    @Override
    public boolean isBackDismiss() {
        // Back dismissal is off whatever the arguments hold.
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if(!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        if(!StringUtils.isEmpty(content)){
            tvContent.setText(content);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, title and content stay null; with arguments, a missing key reads as
        // an empty string, which initView skips.
        if(getArguments()!=null){
            title = getArguments().getString("title","");
            content = getArguments().getString("content","");
        }
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both cases post the same PageEvent(9); cancel posts before dismissing and sure posts
        // after.
        switch (view.getId()) {
            case R.id.tv_cancle:
                EventBus.post(new PageEvent(9));
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                EventBus.post(new PageEvent(9));
                break;
        }
    }
}
