/*
 * Lets a Kotlin DeviceDiscovererEventHandler cross the FFI as an 8-byte handle: lower stores the
 * object in handleMap and returns its key as a Pointer, while lift wraps an incoming pointer in
 * DeviceDiscovererEventHandlerImpl.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

internal typealias Handle = Long
public object FfiConverterTypeDeviceDiscovererEventHandler: FfiConverter<DeviceDiscovererEventHandler, Pointer> {
    /**
     * Holds the Kotlin handlers that have been lowered, keyed by the Long values that write puts
     * into buffers.
     */
    internal val handleMap = UniffiHandleMap<DeviceDiscovererEventHandler>()

    override fun lower(value: DeviceDiscovererEventHandler): Pointer = Pointer(handleMap.insert(value))

    override fun lift(value: Pointer): DeviceDiscovererEventHandler {
        return DeviceDiscovererEventHandlerImpl(value)
    }

    override fun read(buf: ByteBuffer): DeviceDiscovererEventHandler {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    // Pointers always take 8 bytes.
    override fun allocationSize(value: DeviceDiscovererEventHandler) = 8UL

    override fun write(value: DeviceDiscovererEventHandler, buf: ByteBuffer) {
        val handle = lower(value)
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(handle))
    }
}
