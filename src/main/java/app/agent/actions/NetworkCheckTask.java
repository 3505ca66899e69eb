package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.CrashActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

// 解析 www.baidu.com 判断网络是否正常，再通过 activity.postDelayed(...) 调度 SetTextRunnable 刷 UI
public final class NetworkCheckTask implements Runnable {
    public final CrashActivity activity;

    public final StringBuilder result;

    public NetworkCheckTask(CrashActivity activity1, StringBuilder result1) {
        activity = activity1;
        result = result1;
    }

    @Override
    public final void run() {
        CrashActivity crashActivity = activity;
        StringBuilder sb = this.result;
        try {
            // This is a blocking DNS lookup, and Android rejects network calls on the main thread.
            // Only UnknownHostException counts as failure.
            InetAddress.getByName("www.baidu.com");
            sb.append("正常");
        } catch (UnknownHostException e) {
            sb.append("异常");
        }
        // Only appends to the shared builder; the view is set by SetTextRunnable.
        crashActivity.postDelayed(new SetTextRunnable(crashActivity, sb), 0L);
    }
}
