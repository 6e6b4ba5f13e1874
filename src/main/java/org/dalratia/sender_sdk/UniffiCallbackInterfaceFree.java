package org.dalratia.sender_sdk;

// The callback function to release the foreign implementation behind a handle.
public interface UniffiCallbackInterfaceFree extends com.sun.jna.Callback {
    /**
     * After this call the handle is released and must not be used again.
     */
    public void callback(long uniffiHandle) throws InternalException;
}
