/*
 * Holds a DepositActivity.DepositWebViewClient and, when run, sets that client's activity's
 * depositWebView to GONE, which removes it from layout. Since it touches a view, it must run on
 * the UI thread.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.DepositActivity;

// 隐藏 DepositActivity 的 depositWebView
public final class HideDepositProgressRunnable implements Runnable {
    public final DepositActivity.DepositWebViewClient holder;

    public HideDepositProgressRunnable(DepositActivity.DepositWebViewClient holder1) {
        holder = holder1;
    }

    @Override
    public final void run() {
        holder.activity.depositWebView.setVisibility(View.GONE);
    }
}
