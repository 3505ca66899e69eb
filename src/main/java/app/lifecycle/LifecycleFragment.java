package app.lifecycle;

import a.l.d.m;

import android.content.Intent;

import app.util.ValueUtils;

public class LifecycleFragment extends m {

    public final ListenerRegistry state = new ListenerRegistry();

    @Override
    public void E0() {
        U = true;
        // The flag is set before any listener runs, so a listener reading the state sees the new
        // value.
        state.resumed = true;
        // Listeners pass through ValueUtils.filterNonNull first, so weak entries that were already
        // collected are not called.
        for (LifecycleListener listener : ValueUtils.filterNonNull(state.listeners)) {
            listener.onResume();
        }
    }

    @Override
    public void F0() {
        U = true;
        state.resumed = false;
        for (LifecycleListener listener : ValueUtils.filterNonNull(state.listeners)) {
            listener.onPause();
        }
    }

    @Override
    public void q0() {
        U = true;
        state.started = true;
        for (LifecycleListener listener : ValueUtils.filterNonNull(state.listeners)) {
            listener.onStart();
        }
    }

    /**
     * Forwards to the superclass unchanged.
     */
    @Override
    public void h0(int requestCode, int resultCode, Intent data) {
        super.h0(requestCode, resultCode, data);
    }
}
