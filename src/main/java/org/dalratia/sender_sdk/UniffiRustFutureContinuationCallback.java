package org.dalratia.sender_sdk;

// Callback used for continuing a Rust future call with its poll result.
public interface UniffiRustFutureContinuationCallback extends com.sun.jna.Callback {
    /**
     * data identifies the waiting future; pollResult tells it whether to poll again.
     */
    public void callback(long data,byte pollResult);
}
