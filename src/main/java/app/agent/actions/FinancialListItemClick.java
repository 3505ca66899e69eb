/*
 * Opens the financial details screen for a tapped row, taking the entry from the activity's logs
 * list through the list callback.
 */
package app.agent.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.android.agent.ui.activity.FinancialDetailsActivity;
import com.zaldaria.android.agent.ui.activity.FinancialListActivity;

import java.util.Objects;
import base.ui.ClickableAdapter;

public final class FinancialListItemClick implements ClickableAdapter.OnItemClickListener {
    public final FinancialListActivity.ListCallback owner;

    public FinancialListItemClick(FinancialListActivity.ListCallback owner) {
        this.owner = owner;
    }

    @Override // ClickableAdapter.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, View view, int position) {
        // A null entry at the tapped position is ignored, so no details screen opens; a position
        // outside logs makes get throw.
        if (owner.activity.logs.get(position) != null) {
            FinancialListActivity activity = owner.activity;
            Objects.requireNonNull(activity);
            // The entry is looked up again here rather than reused from the check above.
            FinancialDetailsActivity.start(activity, owner.activity.logs.get(position));
        }
    }
}
