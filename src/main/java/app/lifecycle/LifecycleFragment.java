/*
 * Records its started and resumed state in a ListenerRegistry, and forwards onStart, onResume and
 * onPause to the registered listeners after the platform callback returns. Listeners are held
 * weakly by the registry, so a listener must be kept reachable elsewhere to keep getting events.
 */
package app.lifecycle;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.util.ValueUtils;

public class LifecycleFragment extends Fragment {

    public final ListenerRegistry state = new ListenerRegistry();

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before listeners run, so a listener that reads the registry sees the new
        // state.
        state.resumed = true;
        for (LifecycleListener listener : ValueUtils.filterNonNull(state.listeners)) {
            listener.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        state.resumed = false;
        for (LifecycleListener listener : ValueUtils.filterNonNull(state.listeners)) {
            listener.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        state.started = true;
        for (LifecycleListener listener : ValueUtils.filterNonNull(state.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
