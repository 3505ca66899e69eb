/*
 * Applies a select-all checkbox change to the store cart: when the fragment has an adapter, at
 * least one game and its selectAllChecked flag set, each listed game with a cart order gets the
 * new check state, the totals are recounted and the list is redrawn.
 */
package agent.ui.redeem.sports;

import android.widget.CompoundButton;

import app.agent.adapters.StoreAdapter;
import app.lottery.model.LotteryOrder;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final StoreFragment fragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (fragment.gameAdapter != null && fragment.games.size() > 0 && fragment.selectAllChecked) {
            StoreAdapter storeAdapter = fragment.gameAdapter;
            for (int i = 0; i < storeAdapter.games.size(); i++) {
                // Games with no order in cartItems are skipped, so select-all only marks items
                // already in the cart.
                LotteryOrder lotteryOrder = storeAdapter.cartItems.get(storeAdapter.games.get(i).getLottery_id());
                if (lotteryOrder != null) {
                    lotteryOrder.setCheck(isChecked);
                    storeAdapter.cartItems.put(storeAdapter.games.get(i).getLottery_id(), lotteryOrder);
                }
            }
            // The listener recounts the totals from the changed cart.
            if (storeAdapter.listener != null) {
                storeAdapter.listener.updateTotals(storeAdapter.cartItems);

            }
            storeAdapter.notifyDataSetChanged();
        }
    }

    public SelectAllCheckListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }
}
