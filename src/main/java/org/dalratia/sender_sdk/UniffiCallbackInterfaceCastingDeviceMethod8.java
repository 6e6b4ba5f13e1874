/*
 * JNA callback taking only a handle, a raw Pointer, and a call status; Method6 and Method7 have
 * the same signature.
 */
package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceCastingDeviceMethod8 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
