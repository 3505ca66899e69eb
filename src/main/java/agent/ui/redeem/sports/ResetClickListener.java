/*
 * Any click makes the sports redeem-status fragment reload its cards through loadCards, reached
 * via the callback.
 */
package agent.ui.redeem.sports;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    private final RedeemStatusSportsCallback callback;

    public ResetClickListener(RedeemStatusSportsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.loadCards();
    }
}
