/*
 * Binds order list rows for the loan progress screen. It fills each row's four texts from an
 * OrderItem and colours the state, with one colour for passed orders and another for the rest. It
 * also wires the row tap back to the activity that owns the adapter.
 */
package com.solnono.kre.mor.activity;

import android.content.Context;
import android.widget.TextView;

import com.solnono.kre.mor.model.OrderListResult;
import com.easyconnect.wy.R;
import com.velnelia.lib.adapter.CommonAdapter;
import com.velnelia.lib.adapter.base.ViewHolder;
import com.velnelia.lib.util.StringUtils;

import java.util.List;

/**
 * One row per order: number, state, amount and apply time. Tapping a row opens the activity's
 * detail panel for that order.
 */
class LoanProgressAdapter extends CommonAdapter<OrderListResult.OrderItem> {
  final LoanProgressActivity activity;

  LoanProgressAdapter(LoanProgressActivity activity, Context context, int layoutId, List<OrderListResult.OrderItem> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  protected void convert(ViewHolder holder, final OrderListResult.OrderItem order, int position) {
    holder.setText(R.id.tv_order_no, StringUtils.getText(order.getOrder_no()));
    holder.setText(R.id.tv_state, StringUtils.getText(order.getStatus()));
    holder.setText(R.id.tv_apply_amount, StringUtils.getText(order.getApply_amount()));
    holder.setText(R.id.tv_apply_time, StringUtils.getText(order.getApply_time()));
    // Same state colours as the detail panel.
    ((TextView) holder.getView(R.id.tv_state)).setTextColor(StringUtils.getColor(mContext, order.isPass() ? R.color.color_ffa92e : R.color.color_f54673));
    // Setting the listener on every bind ties a reused row view to the order it now shows, not the
    // one it showed before.
    holder.itemView.setOnClickListener(v -> activity.showOrderDetail(order));
  }
}
