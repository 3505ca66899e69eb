/*
 * Opens the recharge card result screen for a tapped record, passing the record's id and the
 * attached activity of the callback's fragment.
 */
package agent.ui.redeem.sports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldaria.android.agent.ui.activity.RechargeCardResultActivity;
import base.ui.ClickableAdapter;

public final class RechargeItemClickListener implements ClickableAdapter.OnItemClickListener {
    private final RechargeCardRecordCallback callback;

    public RechargeItemClickListener(RechargeCardRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int i) {
        // A null entry at the tapped position is skipped, so that row's tap does nothing.
        if (callback.fragment.records.get(i) != null) {
            RechargeCardRecordFragment fragment = callback.fragment;
            RechargeCardResultActivity.start(fragment.attachActivity, fragment.records.get(i).getId());
        }
    }
}
