/*
 * Handles messages while holding its context and callback only through weak references, so queued
 * messages do not keep them reachable. Each message first checks the context: if it has been
 * collected or is a finishing Activity, a warning is logged and clearReferences drops all pending
 * messages and both references. Otherwise the callback is used as a PayH5Activity and msg.what
 * picks the action. A value of 1 finishes it. A value of 2 hides the close view when msg.obj is
 * true and shows it when false.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.star.paymentlibrary.activity.PayH5Activity;

import java.lang.ref.WeakReference;

import app.log.LogTask;
import app.log.Logger;
import app.log.TaskExecutor;

public abstract class WeakHandler<T> extends Handler {

    public final WeakReference<Context> contextRef;
    public final WeakReference<T> callbackRef;

    public WeakHandler(Context context, T callback) {
        this.contextRef = new WeakReference<>(context);
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * Passing null removes every pending callback and message of this handler; once the references
     * are cleared, any later message finds a null context and takes the warning path again.
     */
    public void clearReferences() {
        TaskExecutor.instance.execute(new LogTask("Default handler remove messages."));
        removeCallbacksAndMessages(null);
        contextRef.clear();
        callbackRef.clear();
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Context context = contextRef.get();
        boolean contextInvalid = false;
        String logMsg = null;
        if (context == null) {
            contextInvalid = true;
            logMsg = "Handler message, but context destoryed!";
        } else if (context instanceof Activity && ((Activity) context).isFinishing()) {
            contextInvalid = true;
            logMsg = "Handler message, but " + context.getClass().getSimpleName() + " is finishing!";
        }
        if (contextInvalid) {
            Logger.logWarning(logMsg);
            clearReferences();
        } else {
            T callback = callbackRef.get();
            if (callback != null) {
                String callbackLogMsg = "Handler message. callback class is " + callback.getClass().getName();
                TaskExecutor.instance.execute(new LogTask(callbackLogMsg));
                // T is not constrained, so any other callback type throws ClassCastException here.
                PayH5Activity activity = (PayH5Activity) callback;
                if (msg != null) {
                    switch (msg.what) {
                        case 1:
                            activity.finish();
                            break;
                        case 2:
                            // msg.obj must be a Boolean; null or another type throws when it is
                            // cast or unboxed.
                            boolean full = (boolean) msg.obj;
                            activity.closeView.setVisibility(full ? View.GONE : View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                Logger.logWarning("Handler message, but callback class is null");
            }
        }
    }
}
