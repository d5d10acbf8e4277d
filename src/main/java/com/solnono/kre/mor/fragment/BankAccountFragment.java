/*
 * Profile step for the bank account, built on BaseFragment with a ProfileRepository presenter.
 * onAttach reads is_submit. initView loads the bank list from preferences, then either asks the
 * server for the stored account or restores the local draft. Submitting sends the bank code and
 * the bare digits, and an ApiResponse result drops the draft and posts PageEvent(5). A
 * PositionEvent on the bus saves the draft again.
 */
package com.solnono.kre.mor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseFragment;
import com.solnono.kre.mor.dialog.DialogHelper;
import com.solnono.kre.mor.event.PageEvent;
import com.solnono.kre.mor.event.PositionEvent;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.BankAccountInfo;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bank-account step of the profile: the opening bank, picked from the "bank" config (bank code
 * to bank name), and the account number, formatted while typing. Like its sibling steps it keeps a
 * local draft, or shows the stored account when is_submit is 1.
 */
public class BankAccountFragment extends BaseFragment<ProfileRepository> {

    @BindView(R.id.stv_account_opening_bank)
    SuperTextView stvAccountOpeningBank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;

    /**
     * Read from the arguments in onAttach; a missing key gives 0, which takes the draft path.
     */
    int isSubmit;
    /**
     * The account number as shown (formatted); BankAccountTextWatcher keeps it current.
     */
    String bankNumber;
    /**
     * Cursor bookkeeping for BankAccountTextWatcher.
     */
    String lastFormatted;
    int cursorPosition;
    /**
     * The chosen bank's code, which is what the server stores.
     */
    String bankName;
    /**
     * Index in bankNames of the chosen bank, used to check it when the option list opens; 0 by
     * default.
     */
    int bankPosition;
    List<String> bankNames;
    /**
     * Config object from bank code to name. It is null when the preference is empty, which makes
     * showBank do nothing.
     */
    JSONObject bankJsonObject;
    /**
     * Hides the base class's presenter field. getPresenter fills both with the same instance, and
     * the code in this class uses this one.
     */
    private ProfileRepository presenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_bank_account;
    }

    @Override
    public ProfileRepository getPresenter() {
        presenter = new ProfileRepository(context);
        return presenter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        bankNames = new ArrayList<>();
        String bankJson = PreferenceUtils.getString(context, "bank", "");
        if (!StringUtils.isEmpty(bankJson)) {
            // OrderedField keeps the config's order, so list positions match bankNames.
            bankJsonObject = JSON.parseObject(bankJson, Feature.OrderedField);
            for (Map.Entry<String, Object> entry : bankJsonObject.entrySet()) {
                bankNames.add(String.valueOf(entry.getValue()));
            }
        }
        setRightText(stvAccountOpeningBank, "");
        // When submitted, the fields fill in later through loadSuccess with a BankAccountInfo,
        // after the watcher below is attached, so that setText goes through it.
        if (isSubmit == 1) {
            presenter.getBankInfo();
        } else if (PreferenceUtils.contains(context, "bankAccountData")) {
            // The draft holds the bank code and the digits saved by onBackCache; showNumber
            // formats the digits again.
            JSONObject draft = JSON.parseObject(PreferenceUtils.getString(context, "bankAccountData", ""));
            if (draft != null) {
                showBank(draft.getString("bank_name"));
                showNumber(draft.getString("bank_number"));
            }
        }
        // Attached after the draft is restored, so restoring posts no SelectionEvent.
        etBankAccount.addTextChangedListener(new BankAccountTextWatcher(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be set when the fragment is created, or this throws.
        isSubmit = getArguments().getInt("is_submit");
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @OnClick({R.id.stv_account_opening_bank, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_account_opening_bank:
                // The list shows bankNames with bankPosition checked; a position outside the list
                // checks nothing.
                new DialogHelper<String>().showSelectOptionDialog(context, bankNames, bankPosition, new OpeningBankSelectListener(this));
                break;
            case R.id.btn_submit:
                // Sends the bank code, not the shown name, and the number without formatting;
                // bankName is still null if no bank was ever chosen.
                presenter.profileBank(bankName, digitsOf(StringUtils.getEditText(etBankAccount)));
                break;
            default:
                break;
        }
    }

    /**
     * Empty text shows the light "please select" placeholder.
     */
    final void setRightText(SuperTextView view, String text) {
        if (StringUtils.isEmpty(text)) {
            view.setRightString(getString(R.string.please_select)).setRightTextColor(StringUtils.getColor(context, R.color.color_e4e4e4));
        } else {
            view.setRightString(text).setRightTextColor(StringUtils.getColor(context, R.color.color_404098));
        }
    }

    /**
     * Selects the bank with this code and shows its name.
     */
    private void showBank(String code) {
        // Without a code or a loaded config nothing changes, so the placeholder stays.
        if (StringUtils.isEmpty(code) || bankJsonObject == null) {
            return;
        }
        bankName = code;
        String label = StringUtils.getText(bankJsonObject.getString(code));
        // A name missing from bankNames gives indexOf -1, so the first bank is checked the next
        // time the list opens.
        bankPosition = Math.max(bankNames.indexOf(label), 0);
        setRightText(stvAccountOpeningBank, label);
    }

    private void showNumber(String number) {
        if (StringUtils.isEmpty(number)) {
            return;
        }
        bankNumber = StringUtils.addLineByEdit(number);
        etBankAccount.setText(bankNumber);
    }

    /**
     * The separators the formatting adds are not part of the account number.
     */
    private static String digitsOf(String formatted) {
        // Example: 1234 5678-90 becomes 1234567890. Spaces and hyphens are the only characters
        // removed.
        return StringUtils.getText(formatted).replaceAll("[\\s-]", "");
    }

    @Override
    public void loadSuccess(Object object) {
        if (object instanceof ApiResponse) {
            PreferenceUtils.remove(context, "bankAccountData");
            // Any ApiResponse result clears the draft and posts PageEvent(5); a BankAccountInfo
            // fills the fields instead.
            EventBus.post(new PageEvent(5));
        } else if (object instanceof BankAccountInfo) {
            BankAccountInfo bankAccountInfo = (BankAccountInfo) object;
            showBank(bankAccountInfo.getBank_name());
            showNumber(bankAccountInfo.getBank_number());
        }
    }

    @Override
    public void loadFailed(String msg) {
        ToastUtils.showShort(context, msg);
    }

    /**
     * Runs on an EventBus background thread when the steps screen is left; saves the draft that
     * initView restores, and the number of filled fields.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onBackCache(PositionEvent event) {
        // This runs off the main thread, so it only reads fields and writes preferences and never
        // touches views.
        JSONObject draft = new JSONObject();
        draft.put("bank_name", StringUtils.getText(bankName));
        // Only digits are stored; initView formats them again through showNumber.
        draft.put("bank_number", digitsOf(bankNumber));
        PreferenceUtils.putString(context, "bankAccountData", draft.toJSONString());
        PreferenceUtils.putInt(context, "bankAccountDataNum", StringUtils.getJsonNoEmptyCount(draft));
    }
}
