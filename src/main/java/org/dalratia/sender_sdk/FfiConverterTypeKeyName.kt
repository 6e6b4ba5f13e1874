/*
 * Encodes each KeyName as a 4-byte tag equal to its ordinal plus one.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeKeyName: FfiConverterRustBuffer<KeyName> {
    override fun read(buf: ByteBuffer) = try {
        // Tag 1 maps to values()[0]. A tag of 0, or one above the constant count, indexes out of
        // range and throws.
        KeyName.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: KeyName) = 4UL

    override fun write(value: KeyName, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
