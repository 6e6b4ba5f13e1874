package org.dalratia.sender_sdk;

import com.sun.jna.Pointer;

// Called from native code for a method of a foreign DeviceEventHandler implementation.
public interface UniffiCallbackInterfaceDeviceEventHandlerMethod4 extends com.sun.jna.Callback {
    /**
     * Delivers a double value; failures are recorded in uniffiCallStatus.
     */
    public void callback(long uniffiHandle,double uniffiReturn,Pointer uniffiFutureCallback,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
