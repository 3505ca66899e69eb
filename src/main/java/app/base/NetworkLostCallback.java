/*
 * Network callback that runs when a network is lost. It looks up the current activity in AppHolder
 * and shows a network error toast only if that activity is resumed.
 */
package app.base;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.manager.AppHolder;

import com.zaldaria.android.agentnga.R;
import com.hjq.toast.ToastUtils;

public final class NetworkLostCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onLost(Network network) {
        AppHolder holder = AppHolder.getInstance();
        // If the lookup yields null, the instanceof test below fails and no toast is shown.
        Activity activity = holder.activities.get(holder.currentKey);
        // 仅在当前页面处于前台时提示网络断开
        if (activity instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
            // This cast assumes the owner's lifecycle is a LifecycleRegistry, which is what
            // androidx activities return.
            LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) lifecycleOwner.getLifecycle();
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.RESUMED) {
                ToastUtils.show(R.string.common_network_error);
            }
        }
    }
}
