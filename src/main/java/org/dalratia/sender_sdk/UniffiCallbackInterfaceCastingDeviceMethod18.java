/*
 * JNA callback type that native code invokes with a handle, a RustBuffer passed by reference, and
 * a call status.
 */
package org.dalratia.sender_sdk;

public interface UniffiCallbackInterfaceCastingDeviceMethod18 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,RustBuffer uniffiReturn,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
