/*
 * AutoSize adaptation listener that only writes debug log lines naming the class of the adapted
 * target, once before and once after each adaptation. The activity argument is not used.
 */
package app.base;

import android.app.Activity;

import java.util.Locale;

import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

/**
 * 仅用于日志输出 AutoSize 适配过程
 */
public final class AutoSizeLogListener implements onAdaptListener {
    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        // Locale.ENGLISH keeps the formatted log text the same whatever the device locale is.
        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
    }
}
