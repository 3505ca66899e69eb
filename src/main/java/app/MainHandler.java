package app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ipc.PayMessage;
import app.log.Logger;

import java.lang.ref.SoftReference;

/**
 * The payment library's main-thread handler: a pay result, from the H5 page or from another app
 * over the payment service, arrives as a PayMessage (what 1) and goes to the listening screen.
 */
public final class MainHandler extends Handler {

    public static final int MSG_PAY_RESULT = 1;

    /** Told each pay result's payload. */
    public interface PayResultListener {
        void onPayResult(String payload);
    }

    public static final MainHandler handler = new MainHandler();
    public static PayResultListener payResultListener;

    /** The screen that started the payment. */
    public SoftReference<Context> contextRef;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance(Context context) {
        handler.contextRef = new SoftReference<>(context);
        return handler;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_PAY_RESULT || !(msg.obj instanceof PayMessage)) {
            return;
        }
        String payload = ((PayMessage) msg.obj).payload;
        Logger.logWarning("pay result: " + payload);
        if (payResultListener != null) {
            payResultListener.onPayResult(payload);
        }
    }
}
