/*
 * Shows a read-only list of recharges made for other numbers, one row each with the amount as a
 * deduction, the mobile number, the time and a fixed success label. The caller's list is kept by
 * reference, so edits to it appear on the next bind, and a null list makes getItemCount throw.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.lottery.model.TransactionRecord;
import app.util.ValueUtils;

import app.util.StringBuilders;

import com.zaldaria.android.agentnga.R;

import java.util.List;
import base.ui.ClickableAdapter;

public final class RechargeSomeoneAdapter extends BaseListAdapter {
  public List<TransactionRecord> items;

  public RechargeSomeoneAdapter(Context context, List<TransactionRecord> items) {
    super(context);
    this.items = items;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RechargeSomeoneHolder();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public final class RechargeSomeoneHolder extends ClickableAdapter<ClickableAdapter<?>.ViewHolder>.ViewHolder {
    public final TextView moneyText;
    public final TextView phoneText;
    public final TextView timeText;
    public final TextView statusText;

    private RechargeSomeoneHolder() {
      super(R.layout.recharge_record_someone_item);
      moneyText = (TextView) findViewById(R.id.tv_recharge_record_someone_item_money);
      phoneText = (TextView) findViewById(R.id.tv_recharge_record_someone_item_phone);
      timeText = (TextView) findViewById(R.id.tv_recharge_record_someone_item_time);
      statusText = (TextView) findViewById(R.id.tv_recharge_record_someone_item_status);
    }

    /**
     * A null entry leaves the row's views as an earlier bind left them.
     */
    @Override @SuppressLint("SetTextI18n") public void bind(int position) {
      final TransactionRecord item = items.get(position);
      if (null != item) {
        // Builds the amount text the same way as RechargeRecordAdapter: a minus sign, the naira
        // sign, a space, then the formatCurrency result.
        StringBuilder builder = StringBuilders.newBuilder("-");
        moneyText.setText(
            builder
                .append("\u20a6")
                .append(" ")
                .append(ValueUtils.formatCurrency(item.getAmount()))
                .toString());
        // A plus sign is put before the mobile value as stored, so the stored value is expected to
        // hold no plus sign of its own or it shows twice.
        phoneText.setText(StringBuilders.newBuilder("+").append(item.getMobile()).toString());
        timeText.setText(item.getTime());
        // Every row shows the same success text whatever the record holds.
        statusText.setText(RechargeSomeoneAdapter.this.getString(R.string.recharge_cards_success));
      }
    }
  }
}
