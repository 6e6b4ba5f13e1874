/*
 * Native-callable completion hook that receives callbackData and the Pointer result struct by
 * value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompletePointer extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructPointer.UniffiByValue result);
}
