/*
 * Shows the user's loan orders as a pull-to-refresh list and, on demand, the full detail of one
 * order with its timeline of steps. initView sets up the list and asks the ConfigPresenter for the
 * progress. Results come back through loadSuccess, which either refills the orders list behind the
 * adapter or shows the empty view. showOrderDetail swaps the list for the detail panel, and the
 * back handlers swap them back; each path that shows one of the two panels hides the other. The
 * tips text saved from the latest result is reused as the hint on every detail panel.
 */
package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.dialog.CommonDialog;
import com.solnono.kre.mor.event.PageEvent;
import com.solnono.kre.mor.event.ToggleEvent;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.OrderListResult;
import com.solnono.kre.mor.presenter.ConfigPresenter;
import com.easyconnect.wy.R;
import com.velnelia.lib.adapter.CommonAdapter;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LoanProgressActivity extends BaseActivity<ConfigPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_apply_amount)
    TextView tvApplyAmount;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_arrival_amount)
    TextView tvArrivalAmount;
    @BindView(R.id.tv_repayment_amount)
    TextView tvRepaymentAmount;
    @BindView(R.id.tv_repayment_date)
    TextView tvRepaymentDate;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.fl_order_datail)
    FrameLayout flOrderDetail;
    @BindView(R.id.tv_loan_hint)
    TextView tvLoanHint;
    @BindView(R.id.btn_to_repay)
    Button mBtnToRepay;
    /**
     * Backing list shared with the adapter. It is created once in setupList and afterwards only
     * cleared and refilled in place, so the adapter always sees the same instance.
     */
    private List<OrderListResult.OrderItem> orders;
    private CommonAdapter adapter;
    /**
     * Set by getPresenter. initView, the refresh listener and the click handlers all call it, so
     * getPresenter must have run before any of them.
     */
    ConfigPresenter presenter;
    /**
     * Hint text from the latest OrderListResult, read later by showOrderDetail. It stays null
     * until the first list result arrives.
     */
    private String tips;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_loan_progress;
    }

    @Override
    public ConfigPresenter getPresenter() {
        // Each call builds a new presenter and keeps it in the field the rest of the activity
        // uses.
        presenter = new ConfigPresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbar(R.mipmap.icon_back, R.string.loan_progress);
        // Toolbar back first closes an open detail panel and returns to the list; it finishes the
        // activity only when the list is already showing.
        setOnBackClick(view -> {
            if(flOrderDetail.getVisibility() == View.VISIBLE){
                flOrderDetail.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }else {
                finish();
            }
        });
        // setupList must come before the load request, so that orders and adapter exist when
        // loadSuccess fills them.
        setupList();
        presenter.getLoanProgress();
        EventBus.post(new ToggleEvent(true));
    }

    @Override
    public void loadAfter() {
        // Stops the spinner that setupList turns on and that pull-to-refresh starts.
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.btn_to_repay, R.id.ll_order_detail, R.id.ll_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_repay:
                AppManager.intentActivity(RepayAccountActivity.class);
                break;
            // Tapping the empty view retries the load.
            case R.id.ll_empty:
                presenter.getLoanProgress();
                break;
            // Closes the detail panel if it is open; otherwise finishes the activity.
            case R.id.ll_order_detail:
                if(flOrderDetail.getVisibility() == View.VISIBLE){
                    flOrderDetail.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSuccess(Object object) {
        if (object != null) {
            if (object instanceof OrderListResult) {
                OrderListResult result = (OrderListResult) object;
                // Tips are stored before the list check, so a result with an empty list still
                // updates the hint.
                tips = StringUtils.getText(result.getTips());
                // A non-empty list replaces the old contents in place. For example, 3 old orders
                // and 2 new ones leave exactly the 2 new ones before the adapter is notified.
                if (!StringUtils.isListEmpty(result.getList())) {
                    orders.clear();
                    orders.addAll(result.getList());
                    adapter.notifyDataSetChanged();
                    llEmpty.setVisibility(View.GONE);
                    flOrderDetail.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // An empty or missing list shows only the empty view and hides both the list
                    // and the detail panel; tapping the empty view reloads.
                    llEmpty.setVisibility(View.VISIBLE);
                    flOrderDetail.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
                // Posted after both the filled and the empty case, but not for ApiResponse
                // results.
                EventBus.post(new PageEvent(6));
            } else if (object instanceof ApiResponse) {
                // Any ApiResponse result returns to the list and schedules a fresh load 100 ms
                // later on the refresh view's handler.
                flOrderDetail.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.postDelayed(() -> presenter.getLoanProgress(),100);
            }
        }
    }

    /**
     * Package-private, so other classes in this package can open an order's detail. It fills the
     * shared detail views, which are reused for every order.
     */
    void showOrderDetail(OrderListResult.OrderItem order) {
        flOrderDetail.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);

        tvLoanHint.setText(StringUtils.getText(tips));
        // Only status codes 9 and 12 show the repay button. Every other code hides it, so the
        // button does not carry over from a previously shown order.
        if (order.getStatus_code() == 9 || order.getStatus_code() == 12) {
            mBtnToRepay.setVisibility(View.VISIBLE);
        } else {
            mBtnToRepay.setVisibility(View.GONE);
        }
        // Each field puts its value into a formatted string resource and renders the result as
        // HTML.
        tvOrderNo.setText(StringUtils.getHtmlText(mContext, getString(R.string.order_no, StringUtils.getText(order.getOrder_no()))));
        tvState.setText(StringUtils.getText(order.getStatus()));
        // The state text uses color_ffa92e when isPass is true and color_f54673 otherwise.
        tvState.setTextColor(StringUtils.getColor(mContext, order.isPass() ? R.color.color_ffa92e : R.color.color_f54673));
        tvApplyAmount.setText(StringUtils.getHtmlText(mContext, getString(R.string.apply_amount, StringUtils.getText(order.getApply_amount()))));
        tvServiceFee.setText(StringUtils.getHtmlText(mContext, getString(R.string.service_fee, StringUtils.getText(order.getService_fee()))));
        tvArrivalAmount.setText(StringUtils.getHtmlText(mContext, getString(R.string.arrival_amount, StringUtils.getText(order.getArrival_amount()))));
        tvRepaymentAmount.setText(StringUtils.getHtmlText(mContext, getString(R.string.repayment_amounts, StringUtils.getText(order.getRepayment_amount()))));
        tvRepaymentDate.setText(StringUtils.getHtmlText(mContext, getString(R.string.repayment_date, StringUtils.getText(order.getRepayment_date()))));
        tvRealName.setText(StringUtils.getHtmlText(mContext, getString(R.string.loan_name, StringUtils.getText(order.getLoan_bank_info().getReal_name()))));
        tvBankName.setText(StringUtils.getHtmlText(mContext, getString(R.string.bank_name, StringUtils.getText(order.getLoan_bank_info().getBank_name()))));
        tvBankNo.setText(StringUtils.getHtmlText(mContext, getString(R.string.bank_no, StringUtils.getText(order.getLoan_bank_info().getBank_no()))));

        // Rows are rebuilt only for a non-empty timeline. An empty or missing timeline leaves
        // llProgress unchanged from the last order shown.
        if (!StringUtils.isListEmpty(order.getTime_line())) {
            llProgress.removeAllViews();
            for (int i = 0; i < order.getTime_line().size(); i++) {
                OrderListResult.OrderItem.OrderTimelineEntry entry = order.getTime_line().get(i);

                // Inflated against llProgress for layout params but not attached here; addView at
                // the end of the loop appends it.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_loan_detail_progress, llProgress, false);
                ImageView ivState = view.findViewById(R.id.iv_state);
                TextView tvDesc = view.findViewById(R.id.tv_desc);
                TextView tvTime = view.findViewById(R.id.tv_time);
                LinearLayout lLCancle = view.findViewById(R.id.ll_cancle);
                // Only the last row's cancel area is set, shown when getCancel() is 1. With 4
                // entries, only index 3 can show it; other rows keep the layout's default
                // visibility.
                if (i == order.getTime_line().size() - 1) {
                    lLCancle.setVisibility(order.getCancel() == 1 ? View.VISIBLE : View.GONE);
                }

                // Entry status 0 gives the no-pass icon, 1 the pass icon, and any other value the
                // wait icon.
                ivState.setImageResource(entry.getStatus() == 0 ? R.mipmap.icon_nopass :
                        entry.getStatus() == 1 ? R.mipmap.icon_pass : R.mipmap.icon_wait);

                tvDesc.setText(StringUtils.getText(entry.getDesc()));
                // Only status 0 gets color_f54673; all other statuses get color_ffa92e.
                tvDesc.setTextColor(StringUtils.getColor(mContext, entry.getStatus() == 0 ? R.color.color_f54673 : R.color.color_ffa92e));

                // A non-empty text takes the place of the time and is drawn in color_404098;
                // otherwise the time keeps the layout's color.
                if (!StringUtils.isEmpty(entry.getText())) {
                    tvTime.setText(StringUtils.getText(entry.getText()));
                    tvTime.setTextColor(StringUtils.getColor(mContext, R.color.color_404098));
                } else {
                    tvTime.setText(StringUtils.getText(entry.getTime()));
                }

                // Opens a CommonDialog carrying the order id under "id", with LoanDialogListener
                // handling its answer for this order.
                lLCancle.setOnClickListener(v -> {
                    CommonDialog commonDialog = new CommonDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("id",order.getOrder_id());
                    commonDialog.setArguments(bundle);
                    commonDialog.setOnDialogInterface(new LoanDialogListener(this,order));
                    commonDialog.show(getSupportFragmentManager(), "CommonDialog");
                });

                llProgress.addView(view);
            }
        }
    }

    /**
     * Turns the spinner on before the first load; loadAfter turns it off again.
     */
    private void setupList() {
        orders = new ArrayList<>();
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.getLoanProgress();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        // The adapter gets this activity and the shared orders list, which loadSuccess refills.
        adapter = new LoanProgressAdapter(this, mContext, R.layout.item_loan_process, orders);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar back, this also hides the repay button when closing the detail panel.
        if(flOrderDetail.getVisibility() == View.VISIBLE){
            flOrderDetail.setVisibility(View.GONE);
            mBtnToRepay.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before setupList has created the list.
        if (orders != null) {
            orders.clear();
        }
    }
}
