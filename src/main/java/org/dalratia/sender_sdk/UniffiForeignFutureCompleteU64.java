/*
 * Native-callable completion hook that receives callbackData and the U64 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteU64 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructU64.UniffiByValue result);
}
