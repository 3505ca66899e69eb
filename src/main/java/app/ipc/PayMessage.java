/*
 * A Parcelable that carries one nullable string payload. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. CREATOR is the static field the platform uses to
 * rebuild instances, and PayServiceStub reads messages through it.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class PayMessage implements Parcelable {

    public String payload;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payload);
    }

    public PayMessage() {
    }

    public PayMessage(Parcel in) {
        this.payload = in.readString();
    }

    public static final Parcelable.Creator<PayMessage> CREATOR = new Parcelable.Creator<PayMessage>() {
        @Override
        public PayMessage createFromParcel(Parcel source) {
            return new PayMessage(source);
        }

        @Override
        public PayMessage[] newArray(int size) {
            return new PayMessage[size];
        }
    };
}
