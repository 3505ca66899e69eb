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
        WebDepositActivity.DepositPageStateClient client = this.owner;
        // Each run sets a new WebDepositClick bound to this same client.
        client.activity.setRetryListener(new WebDepositClick(client));
    }
}
