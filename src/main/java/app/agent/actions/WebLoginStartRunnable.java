/*
 * Runnable that installs a new WebLoginClick, built from the same LoginPageStateClient, as the
 * retry listener of that client's WebLoginActivity.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.WebLoginActivity;

public final class WebLoginStartRunnable implements Runnable {

    public final WebLoginActivity.LoginPageStateClient source;

    public WebLoginStartRunnable(WebLoginActivity.LoginPageStateClient source) {
        this.source = source;
    }

    @Override
    public final void run() {
        source.activity.setRetryListener(new WebLoginClick(source));
    }
}
