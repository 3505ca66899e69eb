/*
 * Opens the redeem code screen for the bet record at the tapped position in the sports
 * redeem-status adapter, passing 1 and the record's code.
 */
package agent.ui.redeem.sports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lottery.model.BetRecord;

import com.zaldaria.android.agent.ui.activity.RedeemCodeActivity;
import base.ui.ClickableAdapter;

public final class RedeemItemClickListener implements ClickableAdapter.OnItemClickListener {
    private final RedeemStatusSportsCallback callback;

    public RedeemItemClickListener(RedeemStatusSportsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        BetRecord item = callback.fragment.adapter.items.get(position);
        // A null item at that position leaves the tap without effect.
        if (null != item) {
            RedeemCodeActivity.start(callback.fragment.attachActivity, 1, item.getCode());
        }
    }
}
