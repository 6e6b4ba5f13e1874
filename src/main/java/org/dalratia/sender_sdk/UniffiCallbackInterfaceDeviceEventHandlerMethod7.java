package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

// Called from native code for a method of a foreign DeviceEventHandler implementation.
public interface UniffiCallbackInterfaceDeviceEventHandlerMethod7 extends com.sun.jna.Callback {
    /**
     * Delivers a serialized buffer; same shape as neighbouring slots.
     */
    public void callback(long uniffiHandle,RustBuffer.ByValue uniffiReturn,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
