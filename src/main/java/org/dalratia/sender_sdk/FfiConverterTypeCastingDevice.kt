/*
 * Converts CastingDevice to and from an 8-byte native pointer: write stores the pointer from
 * uniffiClonePointer() as a long, and read turns a long back into a Pointer and wraps it in a new
 * CastingDevice through lift.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeCastingDevice: FfiConverter<CastingDevice, Pointer> {
    override fun lower(value: CastingDevice): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): CastingDevice {
        return CastingDevice(value)
    }

    override fun read(buf: ByteBuffer): CastingDevice {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: CastingDevice) = 8UL

    override fun write(value: CastingDevice, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
