package app.base;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.zaldaria.android.agent.ui.activity.CrashActivity;

/**
 * 崩溃处理: opens the crash screen with the error, then hands the exception on to the handler that
 * was the default before this one (Bugly's), so the crash is still reported.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Application application;
    public Thread.UncaughtExceptionHandler nextHandler = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Application application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Intent intent = new Intent(application, CrashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(CrashActivity.INTENT_KEY_ERROR, Log.getStackTraceString(throwable));
        application.startActivity(intent);
        if (nextHandler != null) {
            nextHandler.uncaughtException(thread, throwable);
        }
    }
}
