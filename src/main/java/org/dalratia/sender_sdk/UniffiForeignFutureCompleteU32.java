/*
 * Native-callable completion hook that receives callbackData and the U32 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteU32 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructU32.UniffiByValue result);
}
