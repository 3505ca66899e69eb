/*
 * A Binder service stub registered under the interface name in PAY_AIDL_KEY. Transaction 1 reads
 * an optional PayMessage, posts it to MainHandler as a message with what 1, and replies with no
 * exception before the message is handled. Interface queries return the name, and other codes go
 * to the default Binder handling.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import app.MainHandler;

public abstract class PayServiceStub extends Binder implements IInterface {

    public static final String PAY_AIDL_KEY = "com.star.paymentlibrary.aidl.IPayService";

    public PayServiceStub() {
        this.attachInterface(this, PAY_AIDL_KEY);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(PAY_AIDL_KEY);
                return true;
            case 1:
                // Throws SecurityException when the incoming parcel names a different interface.
                data.enforceInterface(PAY_AIDL_KEY);
                // An int flag comes before the message: zero means the caller sent null, so a
                // message with a null obj is posted.
                PayMessage message = data.readInt() != 0 ? PayMessage.CREATOR.createFromParcel(data) : null;
                Message msg = MainHandler.handler.obtainMessage();
                msg.what = 1;
                msg.obj = message;
                MainHandler.handler.sendMessage(msg);
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
