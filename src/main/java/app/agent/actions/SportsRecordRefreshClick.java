/*
 * Click listener that reloads the sports records by calling loadRecords on the activity held by
 * its list callback.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.SportsRecordListActivity;


public final class SportsRecordRefreshClick implements View.OnClickListener {
    public final SportsRecordListActivity.ListCallback owner;

    public SportsRecordRefreshClick(SportsRecordListActivity.ListCallback owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SportsRecordListActivity activity = this.owner.activity;
        activity.loadRecords();
    }
}
