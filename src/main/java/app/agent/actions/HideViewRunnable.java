/*
 * Runnable that hides the loading view of the WithdrawActivity reached through its holder. It uses
 * GONE, so the view also gives up its layout space.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.WithdrawActivity;

public final class HideViewRunnable implements Runnable {

    public final WithdrawActivity.Holder holder;

    public HideViewRunnable(WithdrawActivity.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.activity.loadingView.setVisibility(View.GONE);
    }
}
