/*
 * Shows a result screen for a loan application, chosen by the integer "type" extra, with no
 * presenter behind it. Its single button moves the user on to the loan progress screen.
 */
package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.base.BaseActivity;
import com.easyconnect.wy.R;
import com.velnelia.lib.app.AppManager;

public class LoanSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_loan_type)
    ImageView ivLoanType;
    @BindView(R.id.tv_loan_type_title)
    TextView tvLoanTypeTitle;
    @BindView(R.id.tv_loan_type_content)
    TextView tvLoanTypeContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private int loanType;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_loan_success;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(" ");
        // Type 0, also used when the extra is absent, shows the success image and hints. Type 1
        // shows the refusal, and any other value leaves the layout's defaults.
        loanType = getIntent().getIntExtra("type",0);
        if (loanType == 0){
            ivLoanType.setImageResource(R.mipmap.icon_loan_success);
            tvLoanTypeTitle.setText(R.string.loan_success_hint1);
            tvLoanTypeContent.setText(R.string.loan_success_hint2);
        } else if (loanType == 1){
            ivLoanType.setImageResource(R.mipmap.icon_loan_fail);
            tvLoanTypeTitle.setText(R.string.your_loan_apply_refuse);
            tvLoanTypeContent.setText(R.string.can_no_apply_own_your_credit);
        }
        // Finishing after opening the progress screen keeps back navigation from returning here.
        btnSubmit.setOnClickListener(view -> {
            AppManager.intentActivity(LoanProgressActivity.class);
            finish();
        });
    }
}
