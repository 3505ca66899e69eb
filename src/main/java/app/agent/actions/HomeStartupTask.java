/*
 * Shared Runnable that asks the app-wide holder to finish activities, passing a one-element Class
 * array whose only entry is null.
 */
package app.agent.actions;

import app.manager.AppHolder;
import com.zaldaria.android.agent.ui.activity.HomeActivity;

import java.util.Objects;

public final class HomeStartupTask implements Runnable {
    public static final HomeStartupTask INSTANCE = new HomeStartupTask();

    @Override // java.lang.Runnable
    public final void run() {
        int marker = HomeActivity.initMarker;
        AppHolder holder = AppHolder.getInstance();
        // Fails fast with a NullPointerException if getInstance returns null.
        Objects.requireNonNull(holder);
        holder.finishAllActivities(new Class[]{null});
    }
}
