/*
 * Reaches the DepositOrWithdrawListActivity through the ListCallback it was built with, and each
 * click calls requestRecordList() once more, so repeated taps mean repeated calls.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawListActivity;

// 点击后重新请求记录列表
public final class DepositOrWithdrawListClickListener implements View.OnClickListener {
    public final DepositOrWithdrawListActivity.ListCallback listener;

    public DepositOrWithdrawListClickListener(DepositOrWithdrawListActivity.ListCallback listener1) {
        listener = listener1;
    }

    @Override
    public final void onClick(View view) {
        DepositOrWithdrawListActivity activity = listener.activity;
        activity.requestRecordList();
    }
}
