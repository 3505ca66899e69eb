/*
 * Refreshes the card details summary each time the adapter reports a selection change. It sums the
 * amounts of the given tickets into the total text and relabels the action button. The label text
 * depends on whether the adapter is in share mode or sold-out mode, and on whether selectedItems
 * is empty.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;
import com.zaldaria.android.agentnga.R;

import app.agent.adapters.CardDetailsAdapter;
import app.lottery.model.Ticket;
import app.util.ValueUtils;

import java.util.List;

public final class MyCardSummaryUpdater implements CardDetailsAdapter.OnSelectListener {
    public final MyCardDetailsActivity.Host holder;

    @Override
    public final void updateSummary(List<Ticket> items) {
        MyCardDetailsActivity activity = holder.activity;
        // The sum starts at 0.0, so an empty list shows a formatted zero. For example, amounts 10
        // and 2.5 give 12.5.
        double total = 0.0;
        for (int i = 0; i < items.size(); i++) {
            total += items.get(i).getAmount();
        }
        activity.totalAmountText.setText(ValueUtils.formatCurrency(total));
        // The total comes from the items passed in, but the button count is read from
        // cardAdapter.selectedItems.
        if (activity.cardAdapter.shareMode) {
            if (activity.cardAdapter.selectedItems.size() != 0) {
                // The selection size fills the count placeholder of the label. For example, three
                // selected cards put 3 into my_card_details_share_size.
                activity.shareButton.setText(String.format(activity.getString(R.string.my_card_details_share_size), activity.cardAdapter.selectedItems.size()));
            } else {
                activity.shareButton.setText(activity.getString(R.string.my_card_details_share));
            }
        } else {
            if (activity.cardAdapter.selectedItems.size() != 0) {
                activity.shareButton.setText(String.format(activity.getString(R.string.my_card_details_sold_out_size), activity.cardAdapter.selectedItems.size()));
            } else {
                activity.shareButton.setText(activity.getString(R.string.my_card_details_sold_out));
            }
        }

    }

    public MyCardSummaryUpdater(MyCardDetailsActivity.Host host) {
        holder = host;
    }
}
