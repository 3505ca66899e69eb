/*
 * Maps each lifecycle owner to a manager in one shared static map and detaches itself when the
 * owner or a dialog is destroyed.
 */
package com.zaldaria.android.agent.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import lib.base.DialogHandle;

import java.util.HashMap;
import java.util.List;

public final class DialogManager implements LifecycleEventObserver, DialogHandle.Listener {

    // 按生命周期持有者保存的管理实例
    public static final HashMap<LifecycleOwner, DialogManager> instances = new HashMap<>();


    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // Dropping the entry and unregistering here keeps destroyed owners out of the shared map;
        // other events return at the check above.
        instances.remove(lifecycleOwner);
        lifecycleOwner.getLifecycle().removeObserver(this);
    }


    @Override
    public void onFragmentDestroyed(DialogHandle dialog) {
        List<DialogHandle.Listener> listeners = dialog.listeners;
        // A null list is skipped.
        if (listeners != null) {
            listeners.remove(this);
        }
    }






}
