/*
 * Steps through the profile forms inside one screen: initView checks the starting position and
 * calls showStep, which records position and submitted state, resets the progress counter and
 * swaps in that step's fragment. The presenter's index data fills stepProgress in loadSuccess, and
 * event handlers on the main thread then move to later steps or adjust the filled-field count.
 * position, isSubmit and filledCount are shared by every handler and always describe the step on
 * screen.
 */
package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.event.PageEvent;
import com.solnono.kre.mor.event.PositionEvent;
import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.fragment.BankAccountFragment;
import com.solnono.kre.mor.fragment.ContactInfomationFragment;
import com.solnono.kre.mor.fragment.IdCardPhotoFragment;
import com.solnono.kre.mor.fragment.PersonalInformationFragment;
import com.solnono.kre.mor.fragment.WorkInfomationFragment;
import com.solnono.kre.mor.model.IndexMeModel;
import com.solnono.kre.mor.presenter.ConfigPresenter;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.PreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the five profile steps by "position": 0 ID card, 1 personal information, 2 work,
 * 3 contacts, 4 bank account (9 means nothing is left to fill). A step that submits posts the next
 * position as a PageEvent; steps already submitted are skipped, and past the last one (or at
 * PageEvent 9) the screen closes. Leaving with back posts PositionEvent so the open step saves its
 * draft.
 */
public class PersonDataManageActivity extends BaseActivity<ConfigPresenter> {

    /**
     * Indexed by position, like the two arrays below; all three must keep five entries in step
     * order.
     */
    private static final int[] STEP_TITLES = {R.string.step_id_card, R.string.step_personal_information,
            R.string.step_work_information, R.string.step_contact_information, R.string.step_bank_account};
    /**
     * The preference where each step's onBackCache stores how many fields its draft has filled.
     */
    private static final String[] DRAFT_COUNT_KEYS = {"idCardDataNum", "personInformationDataNum",
            "workInformationDataNum", "contactInformationDataNum", "bankAccountDataNum"};
    /**
     * Fields each step counts, with the four area levels counted once.
     */
    private static final int[] FIELD_COUNTS = {2, 10, 8, 13, 2};

    private TextView tvProgress;
    private ConfigPresenter presenter;
    private int position;
    private int isSubmit;
    private int filledCount;
    /**
     * Submitted state per step from the index data, 1 when submitted; null until it arrives.
     */
    private int[] stepProgress;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_data_manage;
    }

    @Override
    public ConfigPresenter getPresenter() {
        presenter = new ConfigPresenter(this);
        return presenter;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        tvProgress = findViewById(R.id.tv_progress);
        int start = getIntent().getIntExtra("position", 0);
        // Out-of-range starts close the screen, since every array here is indexed by position.
        if (start < 0 || start > 4) {
            finish();
            return;
        }
        showStep(start, getIntent().getIntExtra("is_submit", 0));
        // Until this answer arrives stepProgress stays null and onPageEvent skips nothing.
        presenter.getIndexData();
    }

    /**
     * Example: step 1 not submitted with a stored draft count of 12 gives min(12, 10) = 10; the
     * same step submitted starts at 10 without reading the draft.
     */
    private void showStep(int step, int submitted) {
        position = step;
        isSubmit = submitted;
        setToolbar(STEP_TITLES[step]);
        // Re-set on each step, so the toolbar back button leaves from the step now shown.
        setOnBackClick(view -> leave());
        // A submitted step is complete; otherwise counting starts from the saved draft.
        filledCount = submitted == 1 ? FIELD_COUNTS[step] : Math.min(PreferenceUtils.getInt(mContext, DRAFT_COUNT_KEYS[step], 0), FIELD_COUNTS[step]);
        showProgress();
        Fragment fragment;
        switch (step) {
            case 0:
                fragment = new IdCardPhotoFragment();
                break;
            case 1:
                fragment = new PersonalInformationFragment();
                break;
            case 2:
                fragment = new WorkInfomationFragment();
                break;
            case 3:
                fragment = new ContactInfomationFragment();
                break;
            default:
                fragment = new BankAccountFragment();
                break;
        }
        Bundle arguments = new Bundle();
        arguments.putInt("is_submit", submitted);
        fragment.setArguments(arguments);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved;
        // the replace drops the previous step's fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    private void showProgress() {
        // Shows filledCount against the step's field total, e.g. 3 and 8 for the work step.
        tvProgress.setText(getString(R.string.step_progress, filledCount, FIELD_COUNTS[position]));
    }

    @Override
    public void loadSuccess(Object object) {
        // Any other result, or index data without module progress, leaves stepProgress unchanged.
        if (object instanceof IndexMeModel && ((IndexMeModel) object).getModule_progress() != null) {
            IndexMeModel.ModuleProgressBean progress = ((IndexMeModel) object).getModule_progress();
            stepProgress = new int[]{progress.getIdcard(), progress.getUserinfo(), progress.getWork(),
                    progress.getContact(), progress.getBank()};
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageEvent event) {
        if (!event.enabled) {
            return;
        }
        if (stepProgress != null) {
            // The step just submitted counts as done, so it is skipped if the walk reaches it.
            stepProgress[position] = 1;
        }
        int next = event.position;
        // Example: stepProgress {1, 1, 1, 0, 0} and a PageEvent for 2 walks to 3 and shows it;
        // with bank also done the walk reaches 5 and the screen closes.
        while (next >= 0 && next <= 4 && stepProgress != null && stepProgress[next] == 1) {
            next++;
        }
        if (next < 0 || next > 4) {
            finish();
        } else {
            // The next step always opens as not submitted.
            showStep(next, 0);
        }
    }

    /**
     * Counts fields of the open step turning filled (selected) or empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionEvent(SelectionEvent event) {
        if (event.position != position || isSubmit == 1) {
            return;
        }
        // Clamped to 0..total: e.g. on the contact step, 13 plus a selection stays 13 and 0 minus
        // one stays 0.
        filledCount = Math.max(0, Math.min(FIELD_COUNTS[position], filledCount + (event.selected ? 1 : -1)));
        showProgress();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void leave() {
        // A submitted step shows server data, which is not a draft.
        if (isSubmit == 0) {
            EventBus.post(new PositionEvent(position, false));
        }
        finish();
    }

    /**
     * The steps ask for permissions through the activity, so plain request codes are handed on to
     * the open step; requests a fragment made itself are routed by the support library.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment step = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Example: request code 5 shifted right by 16 is 0, so it is forwarded; a code carrying a
        // fragment index in its upper 16 bits is not.
        if ((requestCode >> 16) == 0 && step != null) {
            step.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
