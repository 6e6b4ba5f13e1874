/*
 * Uses the same handle scheme for DeviceEventHandler: lower puts the handler into handleMap and
 * returns its key as a Pointer, and write stores that key as an 8-byte long. lift and read wrap a
 * received pointer in DeviceEventHandlerImpl.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeDeviceEventHandler: FfiConverter<DeviceEventHandler, Pointer> {
    internal val handleMap = UniffiHandleMap<DeviceEventHandler>()

    /**
     * Lowering registers the value in handleMap as a side effect.
     */
    override fun lower(value: DeviceEventHandler): Pointer = Pointer(handleMap.insert(value))

    override fun lift(value: Pointer): DeviceEventHandler {
        return DeviceEventHandlerImpl(value)
    }

    override fun read(buf: ByteBuffer): DeviceEventHandler {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    // Pointers always take 8 bytes.
    override fun allocationSize(value: DeviceEventHandler) = 8UL

    override fun write(value: DeviceEventHandler, buf: ByteBuffer) {
        val handle = lower(value)
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(handle))
    }
}
