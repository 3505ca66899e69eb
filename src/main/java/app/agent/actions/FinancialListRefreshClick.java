/*
 * Click listener that reloads the financial list by calling loadData on the activity held by its
 * list callback.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.FinancialListActivity;


public final class FinancialListRefreshClick implements View.OnClickListener {
    public final FinancialListActivity.ListCallback owner;

    public FinancialListRefreshClick(FinancialListActivity.ListCallback owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FinancialListActivity activity = this.owner.activity;
        activity.loadData();
    }
}
