/*
 * Native-callable completion hook that receives callbackData and the I64 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteI64 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructI64.UniffiByValue result);
}
