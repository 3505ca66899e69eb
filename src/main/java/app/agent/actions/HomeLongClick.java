/*
 * Shared, stateless long-click listener for the home screen that consumes the event and does
 * nothing else.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.HomeActivity;

public final class HomeLongClick implements View.OnLongClickListener {
    public static final HomeLongClick INSTANCE = new HomeLongClick();

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int marker = HomeActivity.initMarker;
        // Returning true marks the long click as handled, so no further handling follows it.
        return true;
    }
}
