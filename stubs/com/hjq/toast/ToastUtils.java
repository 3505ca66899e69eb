/*
 * Stand-in for Toaster (com.hjq.toast), which no registry here serves: shows a real Toast, on the
 * main thread, after the interceptor has seen it. Nothing shows before init.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static IToastInterceptor interceptor;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setInterceptor(IToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void show(int id) {
        if (application != null) {
            show(application.getString(id));
        }
    }

    public static void show(final CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)
                || (interceptor != null && interceptor.intercept(text))) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
        }
    }
}
