/*
 * Native-callable completion hook that receives callbackData and the I32 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteI32 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructI32.UniffiByValue result);
}
