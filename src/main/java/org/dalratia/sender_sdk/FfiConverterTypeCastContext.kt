/*
 * Passes CastContext objects across the FFI as raw 8-byte pointers: lower hands out
 * value.uniffiClonePointer(), lift wraps a pointer in a new CastContext, and read and write move
 * that pointer through a buffer as a long.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeCastContext: FfiConverter<CastContext, Pointer> {
    override fun lower(value: CastContext): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): CastContext {
        return CastContext(value)
    }

    override fun read(buf: ByteBuffer): CastContext {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: CastContext) = 8UL

    override fun write(value: CastContext, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
