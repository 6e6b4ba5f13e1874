package org.dalratia.sender_sdk;

// Callback for returning the completed future to Rust.
public interface UniffiForeignFutureCompleteF32 extends com.sun.jna.Callback {
    /**
     * Callback for returning a completed future to Rust; callbackData identifies the waiting
     * future.
     */
    public void callback(long callbackData,UniffiForeignFutureStructF32.UniffiByValue result);
}
