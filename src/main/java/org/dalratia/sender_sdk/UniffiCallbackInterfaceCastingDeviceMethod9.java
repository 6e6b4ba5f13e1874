/*
 * JNA callback taking a handle, a RustBuffer passed by value, a raw Pointer, and a call status; it
 * mirrors Method4.
 */
package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceCastingDeviceMethod9 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,RustBuffer.ByValue uniffiReturn,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
