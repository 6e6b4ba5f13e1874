package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

// Called from native code for a method of a foreign DeviceDiscovererEventHandler implementation.
public interface UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod0 extends com.sun.jna.Callback {
    /**
     * The device arrives as a serialized buffer; the handler signals completion through
     * uniffiFutureCallback.
     */
    public void callback(long uniffiHandle,RustBuffer.ByValue device,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
