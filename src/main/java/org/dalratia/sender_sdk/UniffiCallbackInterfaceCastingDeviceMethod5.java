/*
 * JNA callback taking a handle, a double time value, a raw Pointer, and a call status; it returns
 * nothing directly.
 */
package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceCastingDeviceMethod5 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,double time,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
