/*
 * Handles a tap in the card list of RechargeCardsActivity. It moves the adapter's selection, makes
 * the tapped card the activity's selectedItem and rewrites the subtotal and commission labels from
 * it. It reaches the activity through the RechargeCardsListCallback that created it, so the
 * selection set here is what RechargeCardSubmitTask later reads through selectedItem.getAmount().
 */
package app.agent.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.agent.adapters.RechargeCardsAdapter;
import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;
import base.ui.ClickableAdapter;

// 卡种列表点击：选中 + 刷新顶部预览
public final class RechargeCardItemClickListener implements ClickableAdapter.OnItemClickListener {
    public final RechargeCardsListCallback callback;

    public RechargeCardItemClickListener(RechargeCardsListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onItemClick(RecyclerView parent, View view, int position) {
        RechargeCardsActivity activity = callback.activity;
        RechargeCardsAdapter rechargeCardsAdapter = activity.adapterCards;
        // The index is stored on the adapter before notifyDataSetChanged() runs. position must lie
        // inside adapterCards.items, or the get below throws.
        rechargeCardsAdapter.selectedIndex = position;
        rechargeCardsAdapter.notifyDataSetChanged();
        // The item is read from adapterCards.items rather than from the activity's cardsList. The
        // two are the same list after each load, because the list callback assigns cardsList to
        // the adapter.
        activity.selectedItem = activity.adapterCards.items.get(position);
        // The subtotal shows the raw amount after a minus sign, the currency sign and a space, so
        // an amount of 500 reads as minus, sign, space, 500. The commission gets a plus sign and
        // goes through formatCurrency.
        activity.tvSubtotal.setText(
                new StringBuilder("-").append("\u20a6").append(" ")
                        .append(activity.selectedItem.getAmount()).toString()
        );
        activity.tvCommission.setText(
                new StringBuilder("+").append("\u20a6").append(" ")
                        .append(ValueUtils.formatCurrency(activity.selectedItem.getCommission())).toString()
        );
    }
}
