/*
 * Receives a result code and optional Bundle over Binder and forwards them to a wrapped
 * ResultReceiver. The constructor attaches this object under the shared DESCRIPTOR, so an
 * in-process caller querying that descriptor gets this object back directly. onTransact unpacks
 * incoming parcels before calling onReceiveResult.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements ResultReceiverInterface {
    public static final int TRANSACTION_send = 0;
    public final ResultReceiver mReceiver;

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        this.mReceiver = resultReceiver;
        attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        // Passes the code and the bundle, which may be null, to the receiver's a method unchanged.
        this.mReceiver.a(i, bundle);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Parcelable parcelable;
        String str = ResultReceiverInterface.DESCRIPTOR;
        // Only codes in the user range 1 to 16777215 carry the interface token, so only those are
        // checked; a mismatched token makes enforceInterface throw SecurityException.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // The platform's interface query transaction is answered with the descriptor string.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // Parcel layout is the result code, then a flag int: nonzero means a Bundle follows, zero
        // means the bundle is null.
        int i3 = parcel.readInt();
        if (parcel.readInt() != 0) {
            parcelable = Bundle.CREATOR.createFromParcel(parcel);
        } else {
            parcelable = null;
        }
        onReceiveResult(i3, (Bundle) parcelable);
        return true;
    }
}
