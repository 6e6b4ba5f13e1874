/*
 * Moves ChromecastDevice handles across the FFI: lower and write give out the pointer from
 * uniffiClonePointer(), written as 8 bytes, while lift and read rebuild a ChromecastDevice around
 * a pointer read back from a long.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeChromecastDevice: FfiConverter<ChromecastDevice, Pointer> {
    override fun lower(value: ChromecastDevice): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): ChromecastDevice {
        return ChromecastDevice(value)
    }

    override fun read(buf: ByteBuffer): ChromecastDevice {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: ChromecastDevice) = 8UL

    override fun write(value: ChromecastDevice, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
