/*
 * JNA callback taking a handle and an appInfo RustBuffer by value; the ByteByReference lets the
 * implementation write one byte back.
 */
package org.dalratia.sender_sdk;

import com.sun.jna.ptr.ByteByReference;

public interface UniffiCallbackInterfaceCastingDeviceMethod2 extends com.sun.jna.Callback {
    public void callback(long uniffiHandle,RustBuffer.ByValue appInfo,ByteByReference uniffiOutReturn,org.dalratia.sender_sdk.UniffiRustCallStatus uniffiCallStatus);
}
