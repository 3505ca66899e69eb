/*
 * Recycler adapter for fee records in a vertical list, used for both money in and money out.
 * isDebit sets the sign shown before each amount. Each holder inflates
 * deposit_or_withdraw_list_item, and bind shows the creation time, the signed fee with the
 * currency symbol, and the status text colored by the fee status.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.base.UrlConfig;
import app.lottery.model.FeeRecord;

import com.zaldaria.android.agentnga.R;

public class DepositWithdrawAdapter extends BaseListAdapter<FeeRecord> {
    /**
     * true puts a minus sign before every amount and false puts a plus sign. The value is final,
     * so one adapter never mixes the two.
     */
    public final boolean isDebit;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepositWithdrawViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The list runs top to bottom and is not reversed.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public DepositWithdrawAdapter(Context context, boolean isDebit) {
        super(context);
        this.isDebit = isDebit;
    }

    public final class DepositWithdrawViewHolder extends ViewHolder {
        public final TextView nameView = findView(R.id.tv_deposit_or_withdraw_list_item_name);
        public final TextView timeView = findView(R.id.tv_deposit_or_withdraw_list_item_time);
        public final TextView statusView = findView(R.id.tv_deposit_or_withdraw_list_item_status);

        public DepositWithdrawViewHolder() {
            super(R.layout.deposit_or_withdraw_list_item);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(int position) {
            FeeRecord item = (FeeRecord) items.get(position);
            // A null record leaves the recycled row unchanged.
            if (item != null) {
                timeView.setText(item.getCreated_at());
                // The fee is shown as returned, without formatting. For example, isDebit true and
                // fee 50 give a minus sign, the symbol, a space and 50.
                nameView.setText((isDebit ? "-" : "+") + UrlConfig.CURRENCY_SYMBOL + " " + item.getFee());
                statusView.setText(item.getStatus());
                // Fee status 1 uses textColor2. Any other value, including 0, uses the hint color.
                statusView.setTextColor(1 == item.getFee_status() ?
                        getResources().getColor(R.color.textColor2) :
                        getResources().getColor(R.color.common_text_hint_color));
            }
        }
    }

}
