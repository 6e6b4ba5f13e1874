/*
 * JNA callback taking a handle, a 16-bit short time value, a raw Pointer, and a call status; it
 * returns nothing directly.
 */
package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceCastingDeviceMethod21 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,short time,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
