package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

// Called from native code for a method of a foreign DeviceEventHandler implementation.
public interface UniffiCallbackInterfaceDeviceEventHandlerMethod8 extends com.sun.jna.Callback {
    /**
     * Delivers a serialized buffer; failures are recorded in uniffiCallStatus.
     */
    public void callback(long uniffiHandle,RustBuffer.ByValue uniffiReturn,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
