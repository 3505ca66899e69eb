package app.agent.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.UrlConfig;
import app.agent.adapters.RechargeCardsAdapter;
import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.RechargeCardsActivity;
import base.ui.ClickableAdapter;

// 卡种列表点击：选中 + 刷新顶部预览
public final class RechargeCardItemClickListener implements ClickableAdapter.OnItemClickListener {
    /**
     * Holds the list callback only to reach its activity, whose adapter and summary views change
     * on every click.
     */
    public final RechargeCardsListCallback callback;

    public RechargeCardItemClickListener(RechargeCardsListCallback c) {
        callback = c;
    }

    @Override
    public final void onItemClick(RecyclerView parent, View view, int position) {
        RechargeCardsListCallback self = callback;
        RechargeCardsActivity rechargeCardsActivity = self.activity;
        RechargeCardsAdapter rechargeCardsAdapter = rechargeCardsActivity.adapterCards;
        // The index is stored on the adapter before p.b() runs. position must lie inside
        // adapterCards.items, or the get below throws.
        rechargeCardsAdapter.selectedIndex = position;
        rechargeCardsAdapter.notifyDataSetChanged();
        RechargeCardsActivity activity = self.activity;
        // This overwrites selectedItem, so a card click replaces any amount chosen before it.
        activity.selectedItem = activity.adapterCards.items.get(position);
        String ssoOutUrl = UrlConfig.ssoOutUrl;
        // The amount is shown raw and the commission goes through formatCurrency. For example,
        // amount 500 reads "-", the currency sign, then " 500".
        self.activity.tvSubtotal.setText(
                new StringBuilder("-").append("\u20a6").append(" ")
                        .append(self.activity.selectedItem.getAmount()).toString()
        );
        self.activity.tvCommission.setText(
                new StringBuilder("+").append("\u20a6").append(" ")
                        .append(ValueUtils.formatCurrency(self.activity.selectedItem.getCommission())).toString()
        );
    }
}
