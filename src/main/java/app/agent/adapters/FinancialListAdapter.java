/*
 * Recycler adapter for the account log list. Each row shows the deal type, the order time, and the
 * signed amount with the currency symbol. Rows are counted and bound from the items3 list passed
 * to the constructor. Credits and debits get separate colors, based on the text of deal_money.
 */
package app.agent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.base.UrlConfig;
import app.lottery.model.AccountLog;
import app.util.ValueUtils;

import com.zaldaria.android.agentnga.R;

import java.util.List;

public final class FinancialListAdapter extends BaseListAdapter<AccountLog> {
    /**
     * items3 is the list used for both the row count and binding. The inherited items field is not
     * set by this class.
     */
    public List<AccountLog> items3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FinancialViewHolder();
    }

    public FinancialListAdapter(Context context, List<AccountLog> items) {
        super(context);
        this.items3 = items;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return items3.size();
    }

    public final class FinancialViewHolder extends ViewHolder {
        public final TextView nameView = findView(R.id.tv_financial_list_item_name);
        public final TextView timeView = findView(R.id.tv_financial_list_item_time);
        public final TextView moneyView = findView(R.id.tv_financial_list_item_money);
        public final TextView currencyView = findView(R.id.tv_financial_list_item_currency);

        public FinancialViewHolder() {
            super(R.layout.financial_list_item);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(int position) {
            AccountLog item = items3.get(position);
            if (item != null) {
                nameView.setText(item.getDeal_type_desc());
                timeView.setText(item.getOrder_time());
                // The sign is read from the text: any minus sign makes the row a debit in
                // textColor8, and every minus sign is stripped before formatting. For example,
                // "-25.5" shows a minus sign with the symbol, then the formatted 25.5.
                if (item.getDeal_money().contains("-")) {
                    currencyView.setText("-" + UrlConfig.CURRENCY_SYMBOL);
                    currencyView.setTextColor(getColor(R.color.textColor8));
                    moneyView.setText(ValueUtils.formatCurrency(item.getDeal_money().replaceAll("-", "")));
                    moneyView.setTextColor(getColor(R.color.textColor8));
                } else {
                    // Any other text, including zero, is shown as a credit with a plus sign in
                    // textColor2.
                    currencyView.setText("+" + UrlConfig.CURRENCY_SYMBOL);
                    currencyView.setTextColor(getColor(R.color.textColor2));
                    moneyView.setText(ValueUtils.formatCurrency(item.getDeal_money()));
                    moneyView.setTextColor(getColor(R.color.textColor2));
                }
            }


        }
    }
}
