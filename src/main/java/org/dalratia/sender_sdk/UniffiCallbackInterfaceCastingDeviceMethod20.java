/*
 * JNA callback taking a handle and a ShortByReference, through which the implementation can write
 * one short back, plus a call status.
 */
package org.dalratia.sender_sdk;

import com.sun.jna.ptr.ShortByReference;

public interface UniffiCallbackInterfaceCastingDeviceMethod20 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,ShortByReference uniffiReturn,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
