/*
 * Serializes a KeyEvent as three booleans, released, repeat and handled, followed by its name
 * string. It uses no tag because the type has a single shape.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeKeyEvent: FfiConverterRustBuffer<KeyEvent> {
    override fun read(buf: ByteBuffer): KeyEvent {
        // Kotlin evaluates named arguments in the order they are written, so the buffer is
        // consumed as released, repeat, handled, name, matching write.
        return KeyEvent(
            released = FfiConverterBoolean.read(buf),
            repeat = FfiConverterBoolean.read(buf),
            handled = FfiConverterBoolean.read(buf),
            name = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: KeyEvent): ULong = (
        FfiConverterBoolean.allocationSize(value.released)
        + FfiConverterBoolean.allocationSize(value.repeat)
        + FfiConverterBoolean.allocationSize(value.handled)
        + FfiConverterString.allocationSize(value.name)
    )

    override fun write(value: KeyEvent, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.released, buf)
        FfiConverterBoolean.write(value.repeat, buf)
        FfiConverterBoolean.write(value.handled, buf)
        FfiConverterString.write(value.name, buf)
    }
}
