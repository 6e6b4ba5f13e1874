package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

// Called from native code for a method of a foreign DeviceDiscovererEventHandler implementation.
public interface UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod1 extends com.sun.jna.Callback {
    /**
     * The device name arrives as a serialized buffer; completion comes through
     * uniffiFutureCallback.
     */
    public void callback(long uniffiHandle,RustBuffer.ByValue deviceName,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
