/*
 * Native-callable completion hook that receives callbackData and the I8 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteI8 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructI8.UniffiByValue result);
}
