/*
 * Opens the sports result screen for a tapped record, taking the TradeStatus item at that position
 * from the list adapter.
 */
package app.agent.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lottery.model.TradeStatus;
import com.zaldaria.android.agent.ui.activity.SportsRecordListActivity;
import com.zaldaria.android.agent.ui.activity.SportsResultActivity;

import java.util.Objects;
import base.ui.ClickableAdapter;

public final class SportsRecordItemClick implements ClickableAdapter.OnItemClickListener {
    public final SportsRecordListActivity.ListCallback owner;

    public SportsRecordItemClick(SportsRecordListActivity.ListCallback owner) {
        this.owner = owner;
    }

    @Override // ClickableAdapter.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, View view, int position) {
        TradeStatus bean = owner.activity.adapter.items.get(position);
        // Only a non-null record with status 0 opens its result; a record with status 1, for
        // example, ignores the tap. A null item is skipped before getStatus is called.
        if (bean != null && bean.getStatus() == 0) {
            SportsRecordListActivity activity = owner.activity;
            Objects.requireNonNull(activity);
            // The record's id is what identifies it on the result screen.
            SportsResultActivity.start(activity, bean.getId());
        }
    }
}
