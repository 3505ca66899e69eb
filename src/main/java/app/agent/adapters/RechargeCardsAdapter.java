/*
 * Lists recharge amounts with the commission for each, highlighting one row as the current choice.
 * The highlighted row is whichever position equals selectedIndex when it is bound; it gets a
 * selected layout state, a bold font and one colour set, and every other row gets a medium font
 * and muted colours. getItem lets callers read the item behind a tapped position.
 */
package app.agent.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.lottery.model.CommissionItem;
import app.util.ValueUtils;

import com.zaldaria.android.agentnga.R;

import java.util.List;
import base.ui.ClickableAdapter;

public final class RechargeCardsAdapter extends BaseListAdapter {
  public List<CommissionItem> items;
  /**
   * The one highlighted position. It is read only in bind, so after changing it the rows must be
   * notified to restyle; a value outside the list highlights nothing.
   */
  public int selectedIndex = 0;

  public RechargeCardsAdapter(Context context, List<CommissionItem> items, int index) {
    super(context);
    // The list is kept by reference, so changes made by the caller appear on the next bind. A null
    // list makes getItemCount() throw.
    this.items = items;
    selectedIndex = index;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RechargeCardsHolder();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Throws for a position outside the list, as List.get does.
   */
  public CommissionItem getItem(int position) {
    return items.get(position);
  }

  public final class RechargeCardsHolder extends ClickableAdapter<ClickableAdapter<?>.ViewHolder>.ViewHolder {
    public final LinearLayout itemLayout;
    public final TextView amountText;
    public final TextView commissionText;

    private RechargeCardsHolder() {
      super(R.layout.recharge_cards_item);
      itemLayout = (LinearLayout) findViewById(R.id.ll_recharge_cards_item);
      amountText = (TextView) findViewById(R.id.tv_recharge_cards_item_amount);
      commissionText = (TextView) findViewById(R.id.tv_recharge_cards_item_commission);
    }

    @Override public void bind(final int position) {
      // No range check here, unlike CardDetailsAdapter, so the list must not shrink without
      // notifying the adapter.
      final CommissionItem item = items.get(position);
      if (null != item) {
        // Both branches set every style, so a recycled row never keeps the highlight of the row it
        // showed before.
        if (selectedIndex == position) {
          itemLayout.setSelected(true);
          amountText.setTypeface(
              ResourcesCompat.getFont(RechargeCardsAdapter.this.context, R.font.gotham_bold));
          commissionText.setTypeface(
              ResourcesCompat.getFont(RechargeCardsAdapter.this.context, R.font.gotham_bold));
          amountText.setTextColor(RechargeCardsAdapter.this.getResources().getColor(R.color.textColor2));
          commissionText.setTextColor(RechargeCardsAdapter.this.getResources().getColor(R.color.textColor2));
        } else {
          itemLayout.setSelected(false);
          amountText.setTypeface(
              ResourcesCompat.getFont(RechargeCardsAdapter.this.context, R.font.gotham_medium));
          commissionText.setTypeface(
              ResourcesCompat.getFont(RechargeCardsAdapter.this.context, R.font.gotham_medium));
          amountText.setTextColor(RechargeCardsAdapter.this.getResources().getColor(R.color.textColor4));
          commissionText.setTextColor(
              RechargeCardsAdapter.this.getResources().getColor(R.color.common_text_hint_color));
        }
        // The raw amount is shown unformatted, while the commission goes through formatCurrency
        // and is inserted into the localized format string.
        amountText.setText(String.valueOf(item.getAmount()));
        commissionText.setText(
            String.format(RechargeCardsAdapter.this.getString(R.string.recharge_cards_tabs_commission),
                ValueUtils.formatCurrency(item.getCommission())));
      }
    }
  }
}
