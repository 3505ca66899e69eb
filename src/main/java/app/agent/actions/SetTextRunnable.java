/*
 * Writes the shared StringBuilder into CrashActivity's resultView. Because the builder itself is
 * passed, whatever it holds when run() executes is shown.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.CrashActivity;

// NetworkCheckTask 结束后由 activity 调度：把结果文本设到 activity#resultView
public final class SetTextRunnable implements Runnable {
    public final CrashActivity activity;

    public final StringBuilder text;

    public SetTextRunnable(CrashActivity activity, StringBuilder text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        activity.resultView.setText(text);
    }
}
