/*
 * Drives a two-round password change: the submit button sends either the old password for checking
 * or the new password and its second field, and the next loadSuccess from the presenter either
 * reveals the new-password section or closes the screen. The oldPasswordChecked flag is the only
 * state linking the two rounds, so both the click handler and loadSuccess branch on it.
 */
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

/**
 * Change the password in two steps: the old password is checked first, then the new one is set.
 */
public class ModifyPasswordActivity extends BaseActivity<AuthService> {

    @BindView(R.id.ll_old_password)
    LinearLayout llOldPassword;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.ll_new_password)
    LinearLayout llNewPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_not_password)
    EditText etNotPassword;
    private AuthService presenter;
    /**
     * Set once the server accepted the old password; the button then submits the new one.
     */
    private boolean oldPasswordChecked;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    @Override
    public AuthService getPresenter() {
        // The new presenter is kept in the field that onViewClicked calls.
        presenter = new AuthService(this);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(R.string.modify_password);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (oldPasswordChecked) {
            presenter.changePassword(StringUtils.getEditText(etNewPassword), StringUtils.getEditText(etNotPassword));
        } else {
            presenter.checkPassword(StringUtils.getEditText(etOldPassword));
        }
    }

    @Override
    public void loadSuccess(Object object) {
        // A result that is not an ApiResponse changes nothing; a failure goes to loadFailed, which
        // leaves the flag as it was, so the next tap repeats the same round.
        if (object instanceof ApiResponse) {
            if (oldPasswordChecked) {
                ToastUtils.showShort(mContext, getString(R.string.modify_password_success));
                finish();
            } else {
                // The flag flips before the sections swap, so the next tap already submits the new
                // password.
                oldPasswordChecked = true;
                llOldPassword.setVisibility(View.GONE);
                llNewPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadFailed(String msg) {
        ToastUtils.showShort(mContext, msg);
    }
}
