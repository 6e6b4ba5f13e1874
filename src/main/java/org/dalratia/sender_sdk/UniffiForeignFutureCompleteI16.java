/*
 * Native-callable completion hook that receives callbackData and the I16 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteI16 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructI16.UniffiByValue result);
}
