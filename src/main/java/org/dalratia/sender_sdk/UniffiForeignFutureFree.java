package org.dalratia.sender_sdk;

// Frees the foreign future behind the given handle.
public interface UniffiForeignFutureFree extends com.sun.jna.Callback {
    /**
     * The handle must not be used after it has been freed.
     */
    public void callback(long handle);
}
