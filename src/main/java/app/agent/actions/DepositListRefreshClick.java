/*
 * Click listener that makes the deposit-or-withdraw list screen request its record list again,
 * reaching the activity through its list callback.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawListActivity;


public final class DepositListRefreshClick implements View.OnClickListener {
    public final DepositOrWithdrawListActivity.ListCallback owner;

    public DepositListRefreshClick(DepositOrWithdrawListActivity.ListCallback owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity is read from the callback at click time rather than being stored here.
        DepositOrWithdrawListActivity activity = this.owner.activity;
        activity.requestRecordList();
    }
}
