/*
 * Collects up to the stated length of feedback text and sends it through AuthService. The result
 * returns to loadSuccess or loadFailed. A text watcher keeps the length line in step as the user
 * types.
 */
package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.presenter.AuthService;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;

/**
 * Sends the user's feedback text; the count under the box follows the typed length.
 */
public class FeedBackActivity extends BaseActivity<AuthService> {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_length)
    TextView tvLength;
    /**
     * Set in getPresenter. Click handling assumes that has already run.
     */
    private AuthService presenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public AuthService getPresenter() {
        presenter = new AuthService(this);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(R.string.feedback);
        etFeedback.addTextChangedListener(new FeedBackTextWatcher(this));
        // Seeds the line with 0 of 500 before any typing, because the watcher only updates it on a
        // text change.
        tvLength.setText(StringUtils.getHtmlText(mContext, getString(R.string.feedback_length, "0", "500")));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String content = StringUtils.getEditText(etFeedback);
        // Only empty input is stopped locally. Any other limit is left to the server.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort(mContext, getString(R.string.please_input_feedback));
            return;
        }
        presenter.feedback(content);
    }

    @Override
    public void loadSuccess(Object object) {
        // Only an ApiResponse counts as success. Any other result type leaves the screen open
        // without a message.
        if (object instanceof ApiResponse) {
            ToastUtils.showShort(mContext, getString(R.string.feedback_success));
            finish();
        }
    }

    @Override
    public void loadFailed(String msg) {
        ToastUtils.showShort(mContext, msg);
    }
}
