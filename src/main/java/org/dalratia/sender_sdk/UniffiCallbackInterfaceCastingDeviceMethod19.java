/*
 * JNA callback taking a handle, a volume RustBuffer passed by value, a raw Pointer, and a call
 * status.
 */
package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceCastingDeviceMethod19 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,RustBuffer.ByValue volume,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
