/*
 * Native-callable completion hook that receives callbackData and the F64 result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteF64 extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructF64.UniffiByValue result);
}
