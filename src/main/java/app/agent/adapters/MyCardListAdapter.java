/*
 * Recycler adapter for the agent's card orders. Each row shows sold stock against ordered stock,
 * the time, the commission rate, the total amount, and whether the order is paid. Rows are counted
 * and bound from the items4 list passed to the constructor. Rich text lets the value after each
 * label appear in grey.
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
import app.base.UrlConfig;
import app.lottery.model.TicketOrder;
import app.util.ValueUtils;

import android.text.Html;

import com.zaldaria.android.agentnga.R;

import java.util.List;

public final class MyCardListAdapter extends BaseListAdapter<TicketOrder> {
    /**
     * items4 is the list used for both the row count and binding. The inherited items field is not
     * set by this class.
     */
    public List<TicketOrder> items4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCardViewHolder();
    }

    public MyCardListAdapter(Context context, List<TicketOrder> items) {
        super(context);
        this.items4 = items;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return items4.size();
    }

    public final class MyCardViewHolder extends ViewHolder {
        public final TextView titleView = findView(R.id.tv_my_card_item_title);
        public final TextView timeView = findView(R.id.tv_my_card_item_time);
        public final TextView commissionView = findView(R.id.tv_my_card_item_commission);
        public final TextView totalView = findView(R.id.tv_my_card_item_total);
        public final ImageView moreView = findView(R.id.iv_my_card_item_more);
        public final TextView pendingView = findView(R.id.tv_my_card_item_pending);

        public MyCardViewHolder() {
            super(R.layout.my_card_item);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(int position) {
            TicketOrder item = items4.get(position);
            if (item != null) {
                // my_cards_stock receives the sold count first and the ordered count second.
                titleView.setText(
                        String.format(getString(R.string.my_cards_stock),
                                item.getSold_num(),
                                item.getOrder_num()));
                timeView.setText(item.getTime());
                // The rate is derived from the discount as (1 - discount) * 100. For example, a
                // discount of 0.95 gives about 5, which is formatted as currency and followed by a
                // percent sign. Html.fromHtml renders only the value in grey, after the plain
                // label.
                commissionView.setText(Html.fromHtml(getString(R.string.my_cards_commission) + "<font color='#666666'>" +
                        ValueUtils.formatCurrency((1.0 - item.getDiscount()) * 100.0) + "%</font>"));
                // The total puts the symbol directly before the formatted amount, with no space
                // between them.
                totalView.setText(Html.fromHtml(getString(R.string.my_cards_total) + "<font color='#666666'>" + UrlConfig.CURRENCY_SYMBOL + ValueUtils.formatCurrency(item.getAmount()) + "</font>"));
                // An is_pay value of 1 shows the more icon and hides the pending label. Any other
                // value does the reverse, so exactly one of the two is visible.
                if (1 == item.getIs_pay()) {
                    moreView.setVisibility(View.VISIBLE);
                    pendingView.setVisibility(View.GONE);
                } else {
                    moreView.setVisibility(View.GONE);
                    pendingView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
