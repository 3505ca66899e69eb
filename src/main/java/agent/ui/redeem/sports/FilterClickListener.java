/*
 * On click, the scratch redeem-status fragment requests its list again through the shared
 * callback, whatever view was clicked.
 */
package agent.ui.redeem.sports;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    private final RedeemStatusScratchCallback callback;

    public FilterClickListener(RedeemStatusScratchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.requestList();
    }
}
