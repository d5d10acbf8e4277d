/*
 * Lets the user create a repayment code for an order, showing the order number, the remaining
 * amount, a pay-type spinner and, when available, a bank spinner. onAttach reads order_no and
 * remaining_amount from the arguments before initView formats them into the header texts. initView
 * builds both spinners from a PaymentType list stored as JSON under the "pay_bank" preference. The
 * create button validates the typed amount and passes pay type, bank type and amount to
 * RepayAccountPresenter. When the presenter delivers an ApiResponse to loadSuccess, the dialog
 * tracks analytics events, resets is_upload_certificate, posts a RefreshEvent and closes.
 */
package com.solnono.kre.mor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.solnono.kre.mor.analytics.AnalyticsTracker;
import com.solnono.kre.mor.base.BaseDialog;
import com.solnono.kre.mor.event.RefreshEvent;
import com.solnono.kre.mor.manager.VelneliaApp;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.PaymentType;
import com.solnono.kre.mor.presenter.RepayAccountPresenter;
import com.alibaba.fastjson.JSON;
import com.easyconnect.wy.R;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateRepaymentCodeDialog extends BaseDialog<RepayAccountPresenter> {

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_return_amount)
    TextView tvReturnAmount;
    @BindView(R.id.et_repayment)
    EditText etRepayment;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.btn_create_va)
    Button btnCreateVa;
    @BindView(R.id.sp_repay_type)
    Spinner spRepayType;
    @BindView(R.id.sp_select_bank)
    AppCompatSpinner spSelectBank;

    private RepayAccountPresenter virtualAccountPresenter;
    private String orderNo;
    /**
     * Upper bound for the typed amount, from remaining_amount with a default of 0; at 0 every
     * positive amount is rejected.
     */
    private int remainingAmount;
    List<String> payTypes = new ArrayList<>();
    List<String> bankTypes = new ArrayList<>();
    private ArrayAdapter payTypeAdapter;
    private ArrayAdapter bankAdapter;
    String payType;
    String bankType;
    String defaultText = "";
    /**
     * Digits-only form of the typed amount, sent to the presenter as a string rather than a
     * number.
     */
    private String repaymentAmount;
    List<PaymentType> bankList;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_create_repayment_code;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        bankList = new ArrayList<>();
        LogUtils.e("pay_bank-->" + PreferenceUtils.getString(VelneliaApp.getInstance(), "pay_bank", ""));
        bankList = JSON.parseArray(PreferenceUtils.getString(VelneliaApp.getInstance(), "pay_bank", ""), PaymentType.class);

        // The presenter exists only after initView has run, and the create-button handler depends
        // on it.
        virtualAccountPresenter = new RepayAccountPresenter(getActivity());
        virtualAccountPresenter.attachView(this);

        tvOrderNo.setText(StringUtils.getHtmlText(VelneliaApp.getInstance(), getString(R.string.text_5454d9,
                getString(R.string.order_no2), StringUtils.getText(orderNo))));
        tvReturnAmount.setText(StringUtils.getHtmlText(VelneliaApp.getInstance(), getString(R.string.text_5454d9,
                getString(R.string.returned_amount), getString(R.string.amount, StringUtils.formatString(remainingAmount)))));

        // Every PaymentType adds its pay type in order, so spinner position i matches bankList
        // index i. bankTypes is filled only from the first entry with a non-empty bank list,
        // because later entries find it already filled. For example, entries A (no banks), B
        // (banks X, Y) and C (bank Z) give pay types A, B, C and banks X, Y.
        for (PaymentType paymentType : bankList) {
            payTypes.add(paymentType.getPayType());
            if (StringUtils.isListEmpty(bankTypes) && !StringUtils.isListEmpty(paymentType.getBankType())) {
                bankTypes.addAll(paymentType.getBankType());
            }
        }

        // The first pay type becomes both the default selection and the spinner prompt.
        payType = payTypes.get(0);
        payTypeAdapter = new ArrayAdapter<>(VelneliaApp.getInstance(), R.layout.simple_spinner_item, payTypes);
        payTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spRepayType.setAdapter(payTypeAdapter);
        spRepayType.setPrompt(payType);

        // Needs bankTypes already filled by the loop above.
        initBankSpinner();
        spRepayType.setOnItemSelectedListener(new PayTypeSelectListener(this));
        spSelectBank.setOnItemSelectedListener(new RepaymentSpinnerListener(this));
        etRepayment.addTextChangedListener(new RepaymentAmountWatcher(this));
    }

    /**
     * Shows the bank row with the first bank type selected when bankTypes has entries, and hides
     * the row otherwise. In the empty case bankType keeps whatever value it had. The method is
     * package-private, so code in the same package can run it again after changing bankTypes.
     */
    final void initBankSpinner() {
        LogUtils.e("payType-->size-->" + bankTypes.size());
        if (!StringUtils.isListEmpty(bankTypes)) {
            bankAdapter = new ArrayAdapter<>(VelneliaApp.getInstance(), R.layout.simple_spinner_item, bankTypes);
            bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spSelectBank.setAdapter(bankAdapter);
            bankType = bankTypes.get(0);
            llBank.setVisibility(View.VISIBLE);
        } else {
            llBank.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Read here, before initView uses orderNo and remainingAmount for the header texts;
        // getArguments must be non-null.
        orderNo = getArguments().getString("order_no");
        remainingAmount = getArguments().getInt("remaining_amount", 0);
    }

    @OnClick({R.id.iv_close, R.id.btn_create_va})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_create_va:
                // Commas and dots are removed so the amount parses as a whole number. For example,
                // "1.500.000" becomes "1500000", and "150.50" likewise becomes "15050".
                repaymentAmount = etRepayment.getText().toString().trim().replace(",", "").replace(".", "");
                LogUtils.e("amount-->" + repaymentAmount);
                if (StringUtils.isEmpty(repaymentAmount)) {
                    ToastUtils.showShort(getActivity(), R.string.please_input_right_repayment);
                    return;
                }
                // An amount above remainingAmount gets the same toast as an empty entry. For
                // example, with 1000000 remaining, 1500000 is refused.
                if (Integer.parseInt(repaymentAmount) > remainingAmount) {
                    ToastUtils.showShort(getActivity(), R.string.please_input_right_repayment);
                    return;
                }
                // The dialog stays open here and closes only from loadSuccess.
                virtualAccountPresenter.createVirtualAccount(payType, bankType, repaymentAmount);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSuccess(Object data) {
        // Only an ApiResponse counts as success; any other result leaves the dialog open and sends
        // no events.
        if (data != null && data instanceof ApiResponse) {

            Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
            AnalyticsTracker.trackEvent("af_create_repay_code");

            PreferenceUtils.putBoolean(VelneliaApp.getInstance(), "is_upload_certificate", false);
            // Posted to any RefreshEvent subscriber before the dialog dismisses itself.
            EventBus.post(new RefreshEvent(true));
            dismiss();
        }
    }

    @Override
    public boolean isBackDismiss() {
        return true;
    }

    @Override
    public boolean getCancelable() {
        return true;
    }
}
