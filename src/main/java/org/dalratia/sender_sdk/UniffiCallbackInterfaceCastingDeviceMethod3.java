/*
 * JNA callback taking a handle, a host RustBuffer passed by reference, and a call status.
 */
package org.dalratia.sender_sdk;

public interface UniffiCallbackInterfaceCastingDeviceMethod3 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,RustBuffer host,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
