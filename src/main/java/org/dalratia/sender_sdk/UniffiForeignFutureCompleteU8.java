/*
 * Native-callable completion hook that receives callbackData and the U8 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteU8 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructU8.UniffiByValue result);
}
