/*
 * On click, reloads the recharge card records through loadRecords on the callback's fragment;
 * which view was clicked does not matter.
 */
package agent.ui.redeem.sports;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    private final RechargeCardRecordCallback callback;

    public ReloadClickListener(RechargeCardRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        RechargeCardRecordFragment fragment = callback.fragment;
        fragment.loadRecords();
    }
}
