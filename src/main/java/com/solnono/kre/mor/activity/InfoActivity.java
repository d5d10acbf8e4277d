package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.base.BasePresenter;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.AppUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;

/**
 * 联系我们页面
 */
public class InfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_server_account)
    TextView tvServerAccount;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_info;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(R.string.contact_us);
        tvName.setText(getString(R.string.app_name));
        // The version name gets a "V" prefix, so "1.2.0" shows as "V1.2.0".
        tvVersion.setText("V" + AppUtils.getVersionName(mContext));
        // Shows empty text when no business_email has been stored.
        tvServerAccount.setText(PreferenceUtils.getString(mContext, "business_email", ""));
        // The hint view is hidden, not left blank, when about_hint is missing or empty.
        if (!StringUtils.isEmpty(PreferenceUtils.getString(mContext, "about_hint", ""))) {
            tvHint.setText(PreferenceUtils.getString(mContext, "about_hint", ""));
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }
}
