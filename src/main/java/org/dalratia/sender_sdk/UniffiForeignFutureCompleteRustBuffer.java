/*
 * Native-callable completion hook that receives callbackData and the RustBuffer result struct by
 * value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteRustBuffer extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructRustBuffer.UniffiByValue result);
}
