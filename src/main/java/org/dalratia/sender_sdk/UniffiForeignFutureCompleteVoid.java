/*
 * Native-callable completion hook that receives callbackData and the Void result struct by value.
 */
package org.dalratia.sender_sdk;

public interface UniffiForeignFutureCompleteVoid extends com.sun.jna.Callback {
    public void callback(long callbackData,UniffiForeignFutureStructVoid.UniffiByValue result);
}
