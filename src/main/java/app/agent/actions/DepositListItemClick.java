/*
 * Opens the details screen for a tapped row of the deposit-or-withdraw list, passing the list's
 * withdraw flag and the adapter item at that position.
 */
package app.agent.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawDetailsActivity;
import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawListActivity;
import base.ui.ClickableAdapter;

public final class DepositListItemClick implements ClickableAdapter.OnItemClickListener {
    public final DepositOrWithdrawListActivity activity;

    public DepositListItemClick(DepositOrWithdrawListActivity activity) {
        this.activity = activity;
    }

    @Override // ClickableAdapter.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, View convertView, int position) {
        // The position indexes the adapter's items directly, so it must be in range for that list.
        DepositOrWithdrawDetailsActivity.start(activity, activity.isWithdraw, activity.adapter.items.get(position));
    }
}
