/*
 * Does a DNS lookup, appends the outcome to a shared StringBuilder, and then hands that builder
 * through the activity to SetTextRunnable, which shows it in resultView.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.CrashActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

// 解析 www.baidu.com 判断网络是否正常，再通过 activity.postDelayed(...) 调度 SetTextRunnable 刷 UI
public final class NetworkCheckTask implements Runnable {
    public final CrashActivity activity;

    public final StringBuilder result;

    public NetworkCheckTask(CrashActivity activity, StringBuilder result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        // Only UnknownHostException counts as failure. Either outcome is appended to whatever
        // result already holds, and any other runtime error escapes run() before anything is
        // posted.
        try {
            InetAddress.getByName("www.baidu.com");
            result.append("正常");
        } catch (UnknownHostException e) {
            result.append("异常");
        }
        activity.postDelayed(new SetTextRunnable(activity, result), 0L);
    }
}
