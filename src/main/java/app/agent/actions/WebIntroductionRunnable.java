package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.WebIntroductionDetailsActivity;

/**
 * Installs the retry handler for the introduction web page.
 */
public final class WebIntroductionRunnable implements Runnable {
    public final WebIntroductionDetailsActivity.PageStateClient owner;

    public WebIntroductionRunnable(WebIntroductionDetailsActivity.PageStateClient owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each run sets a new WebIntroductionClick bound to this same owner.
        owner.activity.setRetryListener(new WebIntroductionClick(owner));
    }
}
