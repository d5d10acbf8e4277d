/*
 * Shows the repayment state of a loan and its virtual repayment account. initView starts a pull
 * through RepayAccountPresenter. loadSuccess then fills the loan rows from a LoanDetail and uses
 * the virtual account to choose which of the account panel, the invalid-code panel and the
 * certificate upload hint to show. It also starts countdown timers for the code's expiry and for a
 * two-minute window after the account was created. Pull-to-refresh and an enabled RefreshEvent
 * trigger new pulls, loadAfter stops the refresh spinner, and onDestroy cancels both timers.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.dialog.CreateRepaymentCodeDialog;
import com.solnono.kre.mor.event.RefreshEvent;
import com.solnono.kre.mor.manager.VelneliaApp;
import com.solnono.kre.mor.model.LoanDetail;
import com.solnono.kre.mor.presenter.ConfigPresenter;
import com.solnono.kre.mor.presenter.RepayAccountPresenter;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepayAccountActivity extends BaseActivity<RepayAccountPresenter> {

  @BindView(R.id.tv_payment_code)
  TextView tvPaymentCode;
  @BindView(R.id.tv_hint_upload_certificate)
  TextView tvHintUploadCertifivate;
  @BindView(R.id.ll_invaild_repayment_code)
  LinearLayout llInvaildRepaymentCode;
  @BindView(R.id.tv_loan_amoun)
  TextView tvLoanAmoun;
  @BindView(R.id.tv_loan_time)
  TextView tvLoanTime;
  @BindView(R.id.tv_repay_time)
  TextView tvRepayTime;
  @BindView(R.id.tv_repay_amount)
  TextView tvRepayAmount;
  @BindView(R.id.tv_surplus_repay)
  TextView tvSurplusRepay;
  @BindView(R.id.tv_overdue_amount)
  TextView tvOverdueAmount;
  @BindView(R.id.tv_overdue_time)
  TextView tvOverdueTime;
  @BindView(R.id.ll_virtual_account)
  LinearLayout llVirtualAccount;
  @BindView(R.id.tv_acoount_type)
  TextView tvAcoountType;
  @BindView(R.id.tv_acoount_bank)
  TextView tvAcoountBank;
  @BindView(R.id.tv_payment_amount)
  TextView tvPaymentAmount;
  @BindView(R.id.tv_pay_guide)
  TextView tvPayGuide;
  @BindView(R.id.btn_create_va)
  Button btnCreateVa;
  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.tv_comment)
  TextView tvComment;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.tv_count_down)
  TextView tvCountDown;

  RepayAccountPresenter presenter;
  /**
   * Counts down to the code's expiry; it is package visible and recreated on each load that finds
   * a future expiry.
   */
  CountDownTimer expireCountDown;
  /**
   * Counts the rest of the two-minute window after the account was created, during which the
   * upload hint stays hidden.
   */
  private CountDownTimer uploadHintTimer;
  /**
   * Latest LoanDetail; it stays null until the first successful load, which the create button
   * checks.
   */
  private LoanDetail repayInfo;

  @Override
  public RepayAccountPresenter getPresenter() {
    presenter = new RepayAccountPresenter(mContext);
    return presenter;
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_repayment_account;
  }

  @Override
  public void initView() {
    super.initView();
    setToolbar(R.string.repayment_account);
    // Config is requested only when no pay_bank value is stored yet, passing the stored
    // config_version or an empty string.
    if (StringUtils.isEmpty(PreferenceUtils.getString(VelneliaApp.getInstance(), "pay_bank", ""))) {
      new ConfigPresenter(mContext).getConfigData(PreferenceUtils.getString(mContext, "config_version", ""));
    }
    // Shows the spinner for the first pull; loadAfter turns it off.
    swipeRefreshLayout.setRefreshing(true);
    swipeRefreshLayout.setOnRefreshListener(() -> presenter.pullVirtualAccount());
    presenter.pullVirtualAccount();
    // The guide link is shown only when a guide URL is stored, and its click opens that URL.
    if (!StringUtils.isEmpty(PreferenceUtils.getString(mContext, "repay_guide_url", "")))
      tvPayGuide.setVisibility(View.VISIBLE);
    else
      tvPayGuide.setVisibility(View.GONE);
  }

  @Override
  public boolean isRegisterEvent() {
    return true;
  }

  @Override
  public void loadSuccess(Object result) {
    if (result == null) {
      // A null result shows the empty state.
      loadFailed("");
      return;
    }
    // Results of any other type leave the screen unchanged.
    if (!(result instanceof LoanDetail)) {
      return;
    }
    repayInfo = (LoanDetail) result;
    try {
      // Each row fills a text_5454d9 label and value and renders it as HTML; amounts go through
      // formatString and the amount template.
      tvLoanAmoun.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_5454d9, getString(R.string.loan_amount), getString(R.string.amount, StringUtils.formatString(repayInfo.getApply_amount())))));
      tvLoanTime.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_5454d9, getString(R.string.loan_time_limit), getString(R.string.loan_day, String.valueOf(repayInfo.getPeriod())))));
      tvRepayTime.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_5454d9, getString(R.string.last_repayment_time), "\n" + StringUtils.getText(repayInfo.getShould_repayment_time()))));
      tvRepayAmount.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_5454d9, getString(R.string.already_paid_amount), getString(R.string.amount, StringUtils.formatString(repayInfo.getAlready_paid_amount())))));
      tvSurplusRepay.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_5454d9, getString(R.string.remaining_amount), "\n" + getString(R.string.amount, StringUtils.formatString(repayInfo.getRemaining_amount())))));
      // Order status 12 is the only one that shows the overdue rows.
      if (repayInfo.getOrder_status() == 12) {
        tvOverdueAmount.setVisibility(View.VISIBLE);
        tvOverdueTime.setVisibility(View.VISIBLE);
        tvOverdueTime.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_f54673, getString(R.string.overdue_day), getString(R.string.loan_day, String.valueOf(repayInfo.getOverdue_day())))));
        tvOverdueAmount.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_f54673, getString(R.string.overdue_amount), getString(R.string.amount, StringUtils.formatString(repayInfo.getOverdue_amount())))));
      } else {
        tvOverdueAmount.setVisibility(View.GONE);
        tvOverdueTime.setVisibility(View.GONE);
      }
      // Without a virtual account, the account panel, countdown, invalid-code panel and hint are
      // all hidden.
      if (repayInfo.getVirtual_account() != null) {
        tvAcoountType.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_5454d9, getString(R.string.repayment_type), StringUtils.getText(repayInfo.getVirtual_account().getPay_type()))));
        tvAcoountBank.setVisibility(!StringUtils.isEmpty(repayInfo.getVirtual_account().getBank_type()) ? View.VISIBLE : View.GONE);
        tvAcoountBank.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_5454d9, getString(R.string.repay_bank), StringUtils.getText(repayInfo.getVirtual_account().getBank_type()))));
        tvPaymentCode.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_f54673, getString(R.string.repayment_code), StringUtils.getText(repayInfo.getVirtual_account().getAccount_number()))));
        tvPaymentAmount.setText(StringUtils.getHtmlText(mContext, getString(R.string.text_5454d9, getString(R.string.repay_amount), getString(R.string.amount, StringUtils.formatString(repayInfo.getVirtual_account().getAmount())))));
        tvComment.setText(StringUtils.getText(repayInfo.getComment()));
        // For the upload hint, a stored upload flag takes priority, then the two-minute creation
        // window, and otherwise the upload prompt is shown.
        if (PreferenceUtils.getBoolean(mContext, "is_upload_certificate", false)) {
          tvHintUploadCertifivate.setText(StringUtils.getHtmlText(mContext, R.string.upload_certifivate_success));
          tvHintUploadCertifivate.setVisibility(View.VISIBLE);
        } else if (System.currentTimeMillis() - StringUtils.dateToStamp(StringUtils.getText(repayInfo.getVirtual_account().getCreated_at())) <= 2 * 60 * 1000) {
          long countValie = StringUtils.dateToStamp(StringUtils.getText(repayInfo.getVirtual_account().getCreated_at())) + 2 * 60 * 1000 - System.currentTimeMillis();
          tvHintUploadCertifivate.setVisibility(View.GONE);
          // Cancels any timer from an earlier load so only one runs after a refresh.
          if (uploadHintTimer != null) {
            uploadHintTimer.cancel();
            uploadHintTimer = null;
          }
          uploadHintTimer = new UploadHintCountDownTimer(this, countValie, 1000).start();
        } else {
          tvHintUploadCertifivate.setText(StringUtils.getHtmlText(mContext, R.string.hint_upload_certificate));
          tvHintUploadCertifivate.setVisibility(View.VISIBLE);
        }
        // An empty expired_time is handled like an expired code.
        if (!StringUtils.isEmpty(repayInfo.getVirtual_account().getExpired_time())) {
          long countValie = StringUtils.dateToStamp(repayInfo.getVirtual_account().getExpired_time()) - System.currentTimeMillis();
          // At least one 1000 ms tick must remain. For example, an expiry 5 minutes ahead gives
          // countValie 300000 ms and shows the account panel.
          if (countValie >= 1000) {
            if (expireCountDown != null) {
              expireCountDown.cancel();
              expireCountDown = null;
            }
            expireCountDown = new ExpireCountDownTimer(this, countValie, 1000);
            expireCountDown.start();
            tvCountDown.setVisibility(View.VISIBLE);
            llVirtualAccount.setVisibility(View.VISIBLE);
            llInvaildRepaymentCode.setVisibility(View.GONE);
          } else {
            llVirtualAccount.setVisibility(View.GONE);
            tvCountDown.setVisibility(View.GONE);
            llInvaildRepaymentCode.setVisibility(View.VISIBLE);
            // The hint is shown here even if the creation-window branch above hid it.
            tvHintUploadCertifivate.setVisibility(View.VISIBLE);
          }
        } else {
          llVirtualAccount.setVisibility(View.GONE);
          tvCountDown.setVisibility(View.GONE);
          llInvaildRepaymentCode.setVisibility(View.VISIBLE);
          tvHintUploadCertifivate.setVisibility(View.VISIBLE);
        }
      } else {
        tvCountDown.setVisibility(View.GONE);
        llVirtualAccount.setVisibility(View.GONE);
        llInvaildRepaymentCode.setVisibility(View.GONE);
        tvHintUploadCertifivate.setVisibility(View.GONE);
      }
      // The button is always shown after a load. Its background reflects whether
      // show_create_va_btn is 1, and onViewClicked checks the same flag.
      btnCreateVa.setVisibility(View.VISIBLE);
      btnCreateVa.setBackgroundResource(repayInfo.getShow_create_va_btn() == 1 ? R.drawable.solid_theme_12px : R.drawable.solid_cccccc_12px);
      llEmpty.setVisibility(View.GONE);
      swipeRefreshLayout.setVisibility(View.VISIBLE);
      scrollView.setVisibility(View.VISIBLE);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      loadFailed("");
    }
  }

  @Override
  public void loadFailed(String msg) {
    // Hides the create button and the content and shows only the empty view; msg is not displayed.
    btnCreateVa.setVisibility(View.GONE);
    llEmpty.setVisibility(View.VISIBLE);
    swipeRefreshLayout.setVisibility(View.GONE);
  }

  @Override
  public void loadAfter() {
    // Ends the spinner started in initView or by a swipe.
    swipeRefreshLayout.setRefreshing(false);
  }

  @OnClick({R.id.btn_create_va, R.id.tv_pay_guide, R.id.tv_hint_upload_certificate})

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_create_va:
        // Clicks before the first successful load do nothing.
        if (repayInfo != null) {
          if (repayInfo.getShow_create_va_btn() == 1) {
            Fragment createRepaymentCodeDialog = new CreateRepaymentCodeDialog();
            Bundle bundle = new Bundle();
            // The dialog gets the order number and the remaining amount as arguments.
            bundle.putString("order_no", repayInfo.getOrder_no());
            bundle.putInt("remaining_amount", repayInfo.getRemaining_amount());
            createRepaymentCodeDialog.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(createRepaymentCodeDialog, "CreateRepaymentCodeDialog");
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            transaction.commitAllowingStateLoss();
          } else {
            ToastUtils.showShort(mContext, R.string.jumlah_kode_pembayaran);
          }
        }
        break;
      case R.id.tv_pay_guide:
        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("webUrl", PreferenceUtils.getString(mContext, "repay_guide_url", "")));
        break;
      case R.id.tv_hint_upload_certificate:
        // Request code 200 is matched in onActivityResult.
        startActivityForResult(new Intent(mContext, UploadCertificateActivity.class), 200);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void createVirtualCode(RefreshEvent event) {
    // An enabled RefreshEvent reloads the account; a disabled one is ignored.
    if (event.enabled)
      presenter.pullVirtualAccount();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 200 && resultCode == RESULT_OK) {
      // Only an OK result carrying isSubmit true switches the hint to the success text; the stored
      // upload flag is not written here.
      if (data != null && data.getBooleanExtra("isSubmit", false)) {
        tvHintUploadCertifivate.setText(StringUtils.getHtmlText(mContext, R.string.upload_certifivate_success));
        tvHintUploadCertifivate.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels both timers so they stop ticking once the activity is destroyed.
    if (expireCountDown != null) {
      expireCountDown.cancel();
      expireCountDown = null;
    }
    if (uploadHintTimer != null) {
      uploadHintTimer.cancel();
      uploadHintTimer = null;
    }
  }
}
