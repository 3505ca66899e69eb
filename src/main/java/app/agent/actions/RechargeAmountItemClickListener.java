/*
 * Handles a tap on an amount in the recharge list. It marks that row as selected in the adapter,
 * stores the chosen item on the activity, and shows the item's subtotal and commission.
 */
package app.agent.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.ui.ClickableAdapter;

import app.agent.adapters.RechargeCardsAdapter;
import app.base.UrlConfig;
import app.util.ValueUtils;

public final class RechargeAmountItemClickListener implements ClickableAdapter.OnItemClickListener {
    public final RechargeCardsListCallback holder;

    public RechargeAmountItemClickListener(RechargeCardsListCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, View child, int i) {
        RechargeCardsAdapter adapter = holder.activity.adapterAmount;
        adapter.selectedIndex = i;
        // Rebinding every row lets the rows that were bound with the old selectedIndex pick up the
        // new one.
        adapter.notifyDataSetChanged();
        // selectedItem stays on the activity so that later steps can read the chosen amount.
        holder.activity.selectedItem = holder.activity.adapterAmount.items.get(i);
        // The subtotal is shown as a debit and its amount is not formatted, unlike the commission.
        // For example, amount 100 shows as a minus sign, the currency symbol, a space and 100.
        holder.activity.tvSubtotal.setText("-" + UrlConfig.CURRENCY_SYMBOL + " " + holder.activity.selectedItem.getAmount());
        holder.activity.tvCommission.setText("+" + UrlConfig.CURRENCY_SYMBOL + " " + ValueUtils.formatCurrency(holder.activity.selectedItem.getCommission()));
    }
}
