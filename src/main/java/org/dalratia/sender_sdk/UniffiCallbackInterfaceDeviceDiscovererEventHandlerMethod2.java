package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

// Called from native code for a method of a foreign DeviceDiscovererEventHandler implementation.
public interface UniffiCallbackInterfaceDeviceDiscovererEventHandlerMethod2 extends com.sun.jna.Callback {
    /**
     * Same signature as the previous method; native code picks between them only by table slot.
     */
    public void callback(long uniffiHandle,RustBuffer.ByValue deviceName,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
