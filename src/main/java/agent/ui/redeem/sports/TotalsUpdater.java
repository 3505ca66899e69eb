/*
 * Recomputes the store screen's total, commission label and buy button each time the game
 * selection changes, reading and writing fields of the callback's fragment. The map is keyed by
 * lottery id, and only checked orders for games in the fragment's list count. The total sums price
 * × multiple × multipleEdit over those orders, then is scaled by a discount rate picked from the
 * fragment's discount tiers.
 */
package agent.ui.redeem.sports;

import app.agent.adapters.StoreAdapter;
import app.lottery.model.LotteryOrder;
import app.util.ValueUtils;

import com.zaldaria.android.agentnga.R;

import java.util.HashMap;

public final class TotalsUpdater implements StoreAdapter.OnSelectionChangedListener {
    private final StoreCallback callback;

    public TotalsUpdater(StoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void updateTotals(HashMap map) {
        double total = 0;
        int count = 0;
        LotteryOrder order;
        for (int i = 0; i < callback.fragment.games.size(); i++) {
            order = (LotteryOrder) map.get(callback.fragment.games.get(i).getLottery_id());
            if (order != null && order.isCheck()) {
                count++;
                // An order priced "2" with multiple 3 and multipleEdit 5 adds 30.0 to the total.
                total += Double.parseDouble(order.getPrice()) * order.getMultiple() * order.getMultipleEdit();
            }
        }

        if (callback.fragment.discounts.size() > 0) {
            for (int i = 0; i < callback.fragment.discounts.size(); i++) {
                // Tiers are scanned in list order and the first whose money is at least the total
                // wins: with tiers 100 at 0.98 and 500 at 0.95, a total of 300 gets 0.95. With
                // tiers in rising money order, a total above all of them takes the last tier's
                // rate.
                if (total <= callback.fragment.discounts.get(i).getMoney()) {
                    callback.fragment.discountRate = callback.fragment.discounts.get(i).getDiscount();
                    break;
                } else if (i == callback.fragment.discounts.size() - 1
                        && (i == 0 || total > callback.fragment.discounts.get(i - 1).getMoney())) {
                    callback.fragment.discountRate = callback.fragment.discounts.get(i).getDiscount();
                }
            }
            total *= callback.fragment.discountRate;
            // The label shows (1 − rate) × 100: a rate of 0.95 gives 5 formatted, followed by %.
            callback.fragment.commissionText.setText(String.format(callback.fragment.getString(R.string.store_commission), ValueUtils.formatCurrency((1.0 - callback.fragment.discountRate) * 100.0)) + "%");
        } else {
            // With no tiers the total stays undiscounted and the commission reads 0%.
            callback.fragment.commissionText.setText(String.format(callback.fragment.getString(R.string.store_commission), "0%"));
        }

        callback.fragment.totalText.setText(ValueUtils.formatCurrency(total));

        // Any selection change clears the select-all flag; the checkbox is set only when something
        // is selected, and ticked when every game in the list is.
        callback.fragment.selectAllChecked = false;
        if (count == 0) {
            callback.fragment.buyButton.setText(callback.fragment.getString(R.string.store_buy));
        } else {
            callback.fragment.buyButton.setText(String.format(callback.fragment.getString(R.string.store_buy_size), count));
            callback.fragment.selectAllBox.setChecked(count == callback.fragment.games.size());
        }
    }
}
