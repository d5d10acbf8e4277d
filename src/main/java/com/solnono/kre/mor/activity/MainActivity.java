/*
 * Drives the home screen from two presenters whose results all arrive in loadSuccess, which
 * branches on the result's type: config JSONObject, IndexMeModel offer, AppVersionModel or
 * LoanApplyModel. The offer fetched on every resume is cached in indexMeModel and feeds the shown
 * amount and day, the extras passed to other screens and the apply decision. Applying checks the
 * module progress flags in a fixed order, then either sends the application or points to the first
 * incomplete step. The policy and promotion dialogs open at most once per instance, and a refusal
 * is finished later through a PageEvent.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.dialog.ActivityDialog;
import com.solnono.kre.mor.dialog.IncompleteDataDialog;
import com.solnono.kre.mor.dialog.LoanRefuseDialog;
import com.solnono.kre.mor.dialog.PolicyDialog;
import com.solnono.kre.mor.event.PageEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.solnono.kre.mor.manager.DialogHelper;
import com.solnono.kre.mor.model.AppVersionModel;
import com.solnono.kre.mor.model.IndexMeModel;
import com.solnono.kre.mor.model.LoanApplyModel;
import com.solnono.kre.mor.presenter.ConfigPresenter;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home: the loan offer from the server and the entries to apply, personal data, loan progress and
 * settings; sign-in and registration while signed out. On opening it shows the policy until it is
 * agreed, checks for an update and shows the server's promotion if there is one.
 */
public class MainActivity extends BaseActivity<ConfigPresenter> {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    private ConfigPresenter presenter;
    /**
     * Applies for the loan; its results come to this screen like the config presenter's.
     */
    private ProfileRepository profileRepository;
    /**
     * Latest offer from getIndexData. It is null until the first reply, and every reader checks
     * for that.
     */
    private IndexMeModel indexMeModel;
    /**
     * Guards against opening the policy twice when both initView and the config reply call
     * showPolicy.
     */
    private boolean policyShown;
    /**
     * Set only when a promotion is actually shown and never reset, so a resume refresh does not
     * reopen it.
     */
    private boolean promotionShown;
    /**
     * Set while the refusal notice is open; closing it (PageEvent 9) opens the refused result.
     */
    private boolean refusalPending;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * Both presenters are made here. initView and onResume rely on presenter already being set,
     * and the second one is attached by hand.
     */
    @Override
    public ConfigPresenter getPresenter() {
        presenter = new ConfigPresenter(this);
        profileRepository = new ProfileRepository(this);
        // Results of this second presenter come to this screen, so its LoanApplyModel is handled
        // in loadSuccess.
        profileRepository.attachView(this);
        return presenter;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Sends the stored config version, an empty string when none is stored. The reply comes
        // back as a JSONObject.
        presenter.getConfigData(PreferenceUtils.getString(mContext, "config_version", ""));
        // Without a stored agreement url the policy waits for the config.
        if (!StringUtils.isEmpty(PreferenceUtils.getString(mContext, "agreement", ""))) {
            showPolicy();
        }
        // Requested once per activity instance, so the update dialog below appears at most once
        // per request.
        presenter.getAppVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sign-in state and profile progress may have changed on another screen.
        boolean signedIn = isSignedIn();
        // The sign-in and registration entries are hidden whenever a token is stored.
        tvLogin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        tvRegister.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        // Runs on every resume, signed in or not, so the offer and progress flags stay current.
        presenter.getIndexData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView in getPresenter for the repository made outside the base
        // class's presenter.
        profileRepository.detachView(this);
    }

    private boolean isSignedIn() {
        // Signed in means only that a non-empty token is stored. It is not validated here.
        return !StringUtils.isEmpty(PreferenceUtils.getString(mContext, "token", ""));
    }

    private void showPolicy() {
        // A stored true agree_policy flag suppresses the dialog entirely, on this and later
        // launches.
        if (policyShown || PreferenceUtils.getBoolean(mContext, "agree_policy", false)) {
            return;
        }
        // Set before the dialog is added, so a reentrant call during showing returns early.
        policyShown = true;
        PolicyDialog policyDialog = new PolicyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", PreferenceUtils.getString(mContext, "agreement", ""));
        policyDialog.setArguments(bundle);
        showDialog(policyDialog, "PolicyDialog");
    }

    /**
     * Results arrive asynchronously, so dialogs are added allowing state loss.
     */
    private void showDialog(DialogFragment dialog, String tag) {
        getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    @Override
    public void loadSuccess(Object object) {
        if (object instanceof JSONObject) {
            // The config is stored by the presenter; the agreement url is now known.
            showPolicy();
        } else if (object instanceof IndexMeModel) {
            indexMeModel = (IndexMeModel) object;
            // The amount goes through StringUtils.formatString, while the day is shown as a plain
            // number.
            tvAmount.setText(getString(R.string.amount, StringUtils.formatString(indexMeModel.getAmount())));
            tvDay.setText(getString(R.string.loan_day, String.valueOf(indexMeModel.getDay())));
            // An empty image url skips the promotion and leaves promotionShown false, so a later
            // refresh with a url can still show it.
            if (!promotionShown && !StringUtils.isEmpty(indexMeModel.getImg_url())) {
                promotionShown = true;
                showPromotion();
            }
        } else if (object instanceof AppVersionModel) {
            // Shown for each AppVersionModel received. The update dialog helper decides what the
            // dialog offers.
            DialogHelper.showUpdaetMessageDialog(this, (AppVersionModel) object);
        } else if (object instanceof LoanApplyModel) {
            LoanApplyModel result = (LoanApplyModel) object;
            // Status 0 opens the result screen with type 0. Any other status shows the refusal
            // notice and defers the type 1 screen until the notice closes.
            if (result.getStatus() == 0) {
                startActivity(new Intent(mContext, LoanSuccessActivity.class).putExtra("type", 0));
            } else {
                refusalPending = true;
                LoanRefuseDialog refuseDialog = new LoanRefuseDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", result.getTitle());
                bundle.putString("content", result.getContent());
                refuseDialog.setArguments(bundle);
                showDialog(refuseDialog, "LoanRefuseDialog");
            }
        }
    }

    private void showPromotion() {
        final ActivityDialog activityDialog = new ActivityDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("amount", indexMeModel.getAmount());
        bundle.putInt("day", indexMeModel.getDay());
        bundle.putInt("is_submit", indexMeModel.getIs_submit());
        bundle.putSerializable("module_progress", indexMeModel.getModule_progress());
        bundle.putString("imgUrl", indexMeModel.getImg_url());
        activityDialog.setArguments(bundle);
        // With the profile submitted, the promotion's button applies, like the apply button.
        activityDialog.setOnDialogInterface(new DialogListener() {
            @Override
            public void onSureClickListener() {
                // Dismissed first, because apply may open another dialog or start a screen.
                activityDialog.dismiss();
                apply();
            }
        });
        showDialog(activityDialog, "ActivityDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageEvent event) {
        // Other positions, or a 9 with no refusal open, are ignored. Clearing the flag first lets
        // each refusal open the result screen once.
        if (event.position == 9 && refusalPending) {
            refusalPending = false;
            startActivity(new Intent(mContext, LoanSuccessActivity.class).putExtra("type", 1));
        }
    }

    @OnClick({R.id.btn_apply, R.id.tv_personal_data, R.id.tv_loan_progress, R.id.tv_setting, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                apply();
                break;
            case R.id.tv_personal_data:
                // Signed-out taps on personal data or loan progress go to registration instead.
                if (isSignedIn()) {
                    startActivity(new Intent(mContext, PersonalDataActivity.class).putExtra("amount", amount()).putExtra("day", day()));
                } else {
                    register();
                }
                break;
            case R.id.tv_loan_progress:
                if (isSignedIn()) {
                    startActivity(new Intent(mContext, LoanProgressActivity.class));
                } else {
                    register();
                }
                break;
            case R.id.tv_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.tv_login:
                // amount() and day() send 0 until the first offer has loaded.
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("amount", amount()).putExtra("day", day()));
                break;
            case R.id.tv_register:
                register();
                break;
            default:
                break;
        }
    }

    private int amount() {
        return indexMeModel == null ? 0 : indexMeModel.getAmount();
    }

    private int day() {
        return indexMeModel == null ? 0 : indexMeModel.getDay();
    }

    private void register() {
        startActivity(new Intent(mContext, RegisterActivity.class).putExtra("amount", amount()).putExtra("day", day()));
    }

    /**
     * Signed out, apply leads to registration; with a module missing, IncompleteDataDialog leads to
     * the first missing step; otherwise the loan is applied for.
     */
    void apply() {
        if (!isSignedIn()) {
            register();
            return;
        }
        // Without the offer or its progress, nothing is applied. The tap only requests the offer
        // again, and the user must tap again once it loads.
        if (indexMeModel == null || indexMeModel.getModule_progress() == null) {
            presenter.getIndexData();
            return;
        }
        IndexMeModel.ModuleProgressBean progress = indexMeModel.getModule_progress();
        // Picks the first module whose flag is 0, in the order id card, user info, work, contact,
        // bank. For example, idcard 1, userinfo 1, work 0 gives 2. 9 means every flag is nonzero.
        final int position = progress.getIdcard() == 0 ? 0 : progress.getUserinfo() == 0 ? 1 : progress.getWork() == 0 ? 2
                : progress.getContact() == 0 ? 3 : progress.getBank() == 0 ? 4 : 9;
        if (position == 9) {
            // Amount and day come from the cached offer, not from the text on screen.
            profileRepository.applyLoan(indexMeModel.getAmount(), indexMeModel.getDay());
            return;
        }
        IncompleteDataDialog incompleteDataDialog = new IncompleteDataDialog();
        incompleteDataDialog.setOnDialogInterface(new DialogListener() {
            @Override
            public void onSureClickListener() {
                // position picks the step PersonDataManageActivity opens. is_submit is fixed at 0
                // on this path.
                startActivity(new Intent(mContext, PersonDataManageActivity.class)
                        .putExtra("amount", amount())
                        .putExtra("day", day())
                        .putExtra("is_submit", 0)
                        .putExtra("position", position));
            }
        });
        showDialog(incompleteDataDialog, "IncompleteDataDialog");
    }
}
