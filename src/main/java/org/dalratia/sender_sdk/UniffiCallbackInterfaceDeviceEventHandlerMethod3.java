package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

// Called from native code for a method of a foreign DeviceEventHandler implementation.
public interface UniffiCallbackInterfaceDeviceEventHandlerMethod3 extends com.sun.jna.Callback {
    /**
     * The value arrives as a serialized buffer; completion comes through uniffiFutureCallback.
     */
    public void callback(long uniffiHandle,RustBuffer.ByValue value,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
