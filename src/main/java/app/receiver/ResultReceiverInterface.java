/*
 * Binder interface for delivering an int result code with an optional Bundle; DESCRIPTOR is the
 * token both sides must match.
 */
package app.receiver;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onReceiveResult(int i, Bundle bundle) throws RemoteException;
}
