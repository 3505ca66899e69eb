/*
 * On click, the recharge transfer record fragment reloads its records through loadRecords; the
 * callback only supplies that fragment.
 */
package agent.ui.redeem.sports;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    private final RechargeTransferRecordCallback callback;

    public RetryClickListener(RechargeTransferRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        RechargeTransferRecordFragment fragment = callback.fragment;
        fragment.loadRecords();
    }
}
