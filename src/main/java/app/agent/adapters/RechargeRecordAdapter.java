/*
 * Shows a read-only list of redeem records, one row each with the amount as a deduction, the
 * record's time, a fixed success label and a redeem icon. The adapter keeps the caller's list by
 * reference, so edits to it appear on the next bind, and a null list makes getItemCount throw.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.lottery.model.RedeemRecord;
import app.util.ValueUtils;

import app.util.StringBuilders;

import com.zaldaria.android.agentnga.R;

import java.util.List;
import base.ui.ClickableAdapter;

public final class RechargeRecordAdapter extends BaseListAdapter {
  public List<RedeemRecord> items;

  public RechargeRecordAdapter(Context context, List<RedeemRecord> items) {
    super(context);
    this.items = items;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RechargeRecordHolder();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public final class RechargeRecordHolder extends ClickableAdapter<ClickableAdapter<?>.ViewHolder>.ViewHolder {
    public final TextView moneyText;
    public final TextView timeText;
    public final TextView statusText;
    public final ImageView redeemIcon;

    private RechargeRecordHolder() {
      super(R.layout.recharge_record_card_item);
      moneyText = (TextView) findViewById(R.id.tv_recharge_record_card_item_money);
      timeText = (TextView) findViewById(R.id.tv_recharge_record_card_item_time);
      statusText = (TextView) findViewById(R.id.tv_recharge_record_card_item_status);
      redeemIcon = (ImageView) findViewById(R.id.iv_recharge_record_card_item_redeem);
    }

    /**
     * A null entry leaves the row's views as an earlier bind left them.
     */
    @Override @SuppressLint("SetTextI18n") public void bind(int position) {
      final RedeemRecord item = items.get(position);
      if (null != item) {
        // The amount is shown as a deduction: a minus sign, the naira sign and a space come before
        // the formatCurrency result, so an amount of 500 shows as "-₦ " followed by however
        // formatCurrency renders 500.
        StringBuilder builder = StringBuilders.newBuilder("-");
        moneyText.setText(
            builder
                .append("\u20a6")
                .append(" ")
                .append(ValueUtils.formatCurrency(item.getAmount()))
                .toString());
        timeText.setText(item.getTime());
        // Every record shows the same success text; the record's own fields do not change it.
        statusText.setText(RechargeRecordAdapter.this.getString(R.string.recharge_cards_success));
        // Only is_redeem equal to 1 shows the icon; any other value removes it from the layout
        // with GONE.
        redeemIcon.setVisibility(1 == item.getIs_redeem() ? View.VISIBLE : View.GONE);
      }
    }
  }
}
