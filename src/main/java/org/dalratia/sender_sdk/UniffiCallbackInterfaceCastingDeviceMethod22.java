/*
 * JNA callback taking a handle, a speed RustBuffer passed by value, a raw Pointer, and a call
 * status.
 */
package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceCastingDeviceMethod22 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,RustBuffer.ByValue speed,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
