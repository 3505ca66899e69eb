/*
 * Runnable that builds a home dialog helper for the login activity and sets the activity as its
 * listener; the helper is not kept here.
 */
package app.agent.actions;

import app.helper.HomeDialogHelper;
import com.zaldaria.android.agent.ui.activity.LoginActivity;

import java.util.Objects;

public final class LoginRunnable implements Runnable {
    public final LoginActivity activity;

    public LoginRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fails fast with a NullPointerException if the activity reference is null.
        Objects.requireNonNull(activity);
        new HomeDialogHelper(activity).listener = activity;
    }
}
