package agent.ui.redeem.sports;

import android.widget.CompoundButton;

import app.agent.adapters.StoreAdapter;
import app.lottery.model.LotteryOrder;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final StoreFragment fragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        StoreFragment storeFragment = fragment;
        // Runs only with an adapter, at least one game and selectAllChecked set; otherwise the
        // change is ignored.
        if (storeFragment.gameAdapter != null && storeFragment.games.size() > 0 && storeFragment.selectAllChecked) {
            StoreAdapter storeAdapter = storeFragment.gameAdapter;
            for (int i = 0; i < storeAdapter.items9.size(); i++) {
                LotteryOrder lotteryOrder = storeAdapter.cartItems.get(storeAdapter.items9.get(i).getLottery_id());
                // Lotteries with no cart entry are skipped, so only items already in the cart get
                // the new state.
                if (lotteryOrder != null) {
                    lotteryOrder.setCheck(z);
                    storeAdapter.cartItems.put(storeAdapter.items9.get(i).getLottery_id(), lotteryOrder);
                }
            }
            // The listener recounts the totals from the changed cart.
            StoreAdapter.OnSelectionChangedListener onSelectionChangedListener = storeAdapter.listener;
            if (onSelectionChangedListener != null) {
                onSelectionChangedListener.updateTotals(storeAdapter.cartItems);

            }
            storeAdapter.notifyDataSetChanged();
        }
    }

    public SelectAllCheckListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }
}
