/*
 * Native-callable completion hook that receives callbackData and the U16 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteU16 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructU16.UniffiByValue result);
}
