/*
 * Shows each profile module as done or to fill and routes the user into the step screen: onResume
 * requests the index data, loadSuccess stores it, writes the five states and may show the
 * incomplete-data dialog once, and onViewClicked reads the stored progress to open a step or
 * finish. indexMeModel is set only when module progress is present, so every later read of it can
 * rely on that. amount and day come from the launching intent and are passed on untouched to every
 * step screen.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.dialog.IncompleteDataDialog;
import com.solnono.kre.mor.model.IndexMeModel;
import com.solnono.kre.mor.presenter.ConfigPresenter;
import com.easyconnect.wy.R;

/**
 * The five profile modules and whether each is submitted. Tapping a module opens its step; the
 * first unfinished one is offered once when the screen first learns the progress, and again from
 * the button.
 */
public class PersonalDataActivity extends BaseActivity<ConfigPresenter> {

    @BindView(R.id.tv_id_card_state)
    TextView tvIdCardState;
    @BindView(R.id.tv_personal_information_state)
    TextView tvPersonalInformationState;
    @BindView(R.id.tv_work_information_state)
    TextView tvWorkInformationState;
    @BindView(R.id.tv_contact_information_state)
    TextView tvContactInformationState;
    @BindView(R.id.tv_bank_account_state)
    TextView tvBankAccountState;

    int amount;
    int day;
    IndexMeModel indexMeModel;
    private ConfigPresenter presenter;
    /**
     * Guards the automatic dialog; being a plain field, it is false again whenever a new activity
     * instance is created.
     */
    private boolean offered;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_data;
    }

    @Override
    public ConfigPresenter getPresenter() {
        presenter = new ConfigPresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(R.string.personal_data);
        amount = getIntent().getIntExtra("amount", 0);
        day = getIntent().getIntExtra("day", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a step finished meanwhile shows as done.
        presenter.getIndexData();
    }

    @Override
    public void loadSuccess(Object object) {
        // Responses without module progress are dropped before indexMeModel is replaced, so the
        // last good progress stays in use.
        if (!(object instanceof IndexMeModel) || ((IndexMeModel) object).getModule_progress() == null) {
            return;
        }
        indexMeModel = (IndexMeModel) object;
        IndexMeModel.ModuleProgressBean progress = indexMeModel.getModule_progress();
        showState(tvIdCardState, progress.getIdcard());
        showState(tvPersonalInformationState, progress.getUserinfo());
        showState(tvWorkInformationState, progress.getWork());
        showState(tvContactInformationState, progress.getContact());
        showState(tvBankAccountState, progress.getBank());
        // Example: progress idcard 1, userinfo 0 gives firstUnfinished 1, so on the first such
        // response the dialog is added and offered blocks any repeat.
        if (!offered && firstUnfinished() != 9) {
            offered = true;
            IncompleteDataDialog dialog = new IncompleteDataDialog();
            dialog.setOnDialogInterface(new PersonalDataNavigateListener(this));
            // The progress arrives asynchronously, so the dialog is added allowing state loss.
            getSupportFragmentManager().beginTransaction().add(dialog, "IncompleteDataDialog").commitAllowingStateLoss();
        }
    }

    private void showState(TextView view, int done) {
        // Any value other than 1, not just 0, shows as still to fill.
        view.setText(done == 1 ? R.string.module_done : R.string.module_to_fill);
    }

    /**
     * Same order as the two listeners: 0 to 4 for the first module not submitted, 9 for none.
     */
    private int firstUnfinished() {
        // Needs indexMeModel already set; both callers run only after that.
        IndexMeModel.ModuleProgressBean progress = indexMeModel.getModule_progress();
        // Example: idcard 1, userinfo 1, work 0, contact 0 returns 2, the earliest zero in module
        // order.
        return progress.getIdcard() == 0 ? 0 : progress.getUserinfo() == 0 ? 1 : progress.getWork() == 0 ? 2
                : progress.getContact() == 0 ? 3 : progress.getBank() == 0 ? 4 : 9;
    }

    @OnClick({R.id.ll_id_card, R.id.ll_personal_information, R.id.ll_work_information,
            R.id.ll_contact_information, R.id.ll_bank_account, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Nothing opens before the progress is known.
        if (indexMeModel == null) {
            return;
        }
        IndexMeModel.ModuleProgressBean progress = indexMeModel.getModule_progress();
        switch (view.getId()) {
            case R.id.ll_id_card:
                // Each row maps to the position PersonDataManageActivity uses for the same module:
                // 0 ID card through 4 bank account.
                openStep(0, progress.getIdcard());
                break;
            case R.id.ll_personal_information:
                openStep(1, progress.getUserinfo());
                break;
            case R.id.ll_work_information:
                openStep(2, progress.getWork());
                break;
            case R.id.ll_contact_information:
                openStep(3, progress.getContact());
                break;
            case R.id.ll_bank_account:
                openStep(4, progress.getBank());
                break;
            case R.id.btn_submit:
                if (firstUnfinished() == 9) {
                    // Everything is submitted: back to the home screen, where the loan is applied.
                    finish();
                } else {
                    // Unlike the automatic offer, this comes from a tap, so the dialog is shown
                    // with a regular commit.
                    IncompleteDataDialog dialog = new IncompleteDataDialog();
                    dialog.setOnDialogInterface(new PersonalDataSubmitListener(this,
                            new Intent(mContext, PersonDataManageActivity.class).putExtra("amount", amount).putExtra("day", day)));
                    dialog.show(getSupportFragmentManager(), "IncompleteDataDialog");
                }
                break;
            default:
                break;
        }
    }

    /**
     * A submitted module opens with its stored data (is_submit 1).
     */
    private void openStep(int position, int submitted) {
        // The step screen gets the module index and its submitted flag; it closes at once for
        // positions outside 0 to 4.
        startActivity(new Intent(mContext, PersonDataManageActivity.class)
                .putExtra("amount", amount)
                .putExtra("day", day)
                .putExtra("position", position)
                .putExtra("is_submit", submitted));
    }
}
