package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.WebDepositActivity;

/**
 * Installs the retry handler for the web deposit page.
 */
public final class WebDepositRunnable implements Runnable {
    public final WebDepositActivity.DepositPageStateClient owner;

    public WebDepositRunnable(WebDepositActivity.DepositPageStateClient owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each run sets a new WebDepositClick bound to this same owner.
        owner.activity.setRetryListener(new WebDepositClick(owner));
    }
}
