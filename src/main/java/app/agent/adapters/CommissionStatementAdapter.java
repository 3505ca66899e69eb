/*
 * Recycler adapter that shows the commission statement, one row per DailySales item. Each row
 * holder inflates commission_statement_item and looks up its three text views as fields. bind then
 * fills them with the day, the ticket count, and the commission with the currency symbol in front.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.base.UrlConfig;
import app.lottery.model.DailySales;
import app.util.ValueUtils;

import com.zaldaria.android.agentnga.R;

import java.util.List;

public final class CommissionStatementAdapter extends BaseListAdapter<DailySales> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommissionStatementViewHolder();
    }

    public CommissionStatementAdapter(Context context, List<DailySales> items) {
        super(context);
        // The list is stored as given, and each bind reads from it. Changes to the list therefore
        // appear once the rows are rebound.
        this.items = items;
    }

    public final class CommissionStatementViewHolder extends ViewHolder {
        /**
         * These field initializers run after the super constructor that receives the layout, so
         * findView runs after that constructor has finished.
         */
        public final TextView dateView = findView(R.id.tv_commission_statement_details_item_date);
        public final TextView salesView = findView(R.id.tv_commission_statement_details_item_sales);
        public final TextView commissionView = findView(R.id.tv_commission_statement_details_item_commission);

        public CommissionStatementViewHolder() {
            super(R.layout.commission_statement_item);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(int position) {
            DailySales item = items.get(position);
            // A null entry leaves the recycled row showing whatever it held before.
            if (item != null) {
                dateView.setText(String.valueOf(item.getDay()));
                salesView.setText(ValueUtils.formatWholeNumber(item.getTicket_num()));
                // No space separates the symbol from the amount, unlike the deposit and recharge
                // texts.
                commissionView.setText(UrlConfig.CURRENCY_SYMBOL + ValueUtils.formatCurrency(item.getTotal_commission()));
            }
        }
    }
}
