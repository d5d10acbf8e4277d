package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.presenter.AuthService;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;
import com.velnelia.lib.view.CountDownTextView;

/**
 * Two-stage reset screen. The first panel checks the mobile code, and the second sets the new
 * password.
 */
public class ForgetPasswordActivity extends BaseActivity<AuthService> {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_count_down)
    CountDownTextView tvCountDown;
    @BindView(R.id.ll_forget_password)
    LinearLayout llForgetPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_not_password)
    EditText etNotPassword;
    @BindView(R.id.ll_new_password)
    LinearLayout llNewPassword;

    /**
     * Which request was sent last: 0 SMS code, 1 voice code, 2 code check, 3 password reset.
     * loadSuccess reacts by this value only.
     */
    private int step;
    private AuthService presenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    public AuthService getPresenter() {
        // Kept in a field so the click handlers can reach it.
        presenter = new AuthService(this);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(R.string.loss_pwd);
        tvCountDown.setTextBefore(getString(R.string.get_code));
        tvCountDown.setTextAfter("s");
        // Counts down from 60, with "s" appended to the number.
        tvCountDown.setLenght(60L);
    }

    @Override
    public void loadSuccess(Object object) {
        // Responses that are not an ApiResponse are ignored, so the screen stays where it is.
        if (object != null && object instanceof ApiResponse) {
            if (step == 0) {
                tvCountDown.startTimer();
            } else if (step == 1) {
                tvCountDown.startTimer();
                // loadFailed only shows a short toast, so it is reused for this success message.
                loadFailed(getString(R.string.get_voice_code_success));
            } else if (step == 2) {
                llForgetPassword.setVisibility(View.GONE);
                llNewPassword.setVisibility(View.VISIBLE);
            } else if (step == 3) {
                loadFailed(getString(R.string.reset_password_success));
                finish();
            }
        }
    }

    @Override
    public void loadFailed(String error) {
        ToastUtils.showShort(mContext, error);
    }

    @OnClick({R.id.tv_count_down, R.id.tv_get_code_again, R.id.tv_get_voice_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code_again:
            case R.id.tv_count_down:
                step = 0;
                presenter.sendCode(StringUtils.getEditText(etMobile), 0);
                break;
            case R.id.tv_get_voice_code:
                // A voice code is requested only while the countdown view reports itself enabled.
                if (tvCountDown.isEnabled()) {
                    step = 1;
                    presenter.sendCode(StringUtils.getEditText(etMobile), 1);
                }
                break;
            case R.id.btn_submit:
                // The visible panel decides whether submit checks the code or resets the password.
                if (llForgetPassword.getVisibility() == View.VISIBLE) {
                    step = 2;
                    // 校验验证码
                    presenter.verifCode(StringUtils.getEditText(etMobile), StringUtils.getEditText(etCode), true);
                } else {
                    step = 3;
                    // 重置密码
                    presenter.resetPassword(StringUtils.getEditText(etMobile), StringUtils.getEditText(etNewPassword), StringUtils.getEditText(etNotPassword));
                }
                break;
            default:
                break;
        }
    }
}
