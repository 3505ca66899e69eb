package app.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The payment service another app binds to, to hand this app its pay result.
 */
public final class PayService extends Service {

    private final PayServiceStub binder = new PayServiceStub() {
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
