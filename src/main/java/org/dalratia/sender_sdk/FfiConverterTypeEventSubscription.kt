/*
 * Serializes EventSubscription values into a ByteBuffer as a 4-byte tag from 1 to 5. Only the
 * KeyDown and KeyUp variants add a KeyName sequence after that tag. read, write and allocationSize
 * must agree on the same tag numbers and payloads, so a change to one needs the same change in the
 * other two.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeEventSubscription: FfiConverterRustBuffer<EventSubscription> {
    override fun read(buf: ByteBuffer): EventSubscription {
        // A tag outside 1..5, such as 0 or 6, reaches the else branch and throws, so an unknown
        // tag never becomes a default variant.
        return when(buf.getInt()) {
            1 -> EventSubscription.MediaItemStart
            2 -> EventSubscription.MediaItemEnd
            3 -> EventSubscription.MediaItemChange
            4 -> EventSubscription.KeyDown(
                keys = FfiConverterSequenceTypeKeyName.read(buf),
                )
            5 -> EventSubscription.KeyUp(
                keys = FfiConverterSequenceTypeKeyName.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Counts 4 bytes for the tag, plus the key sequence size for KeyDown and KeyUp, which is
     * exactly what write puts in the buffer.
     */
    override fun allocationSize(value: EventSubscription): ULong = when(value) {
        is EventSubscription.MediaItemStart -> (
            4UL
        )
        is EventSubscription.MediaItemEnd -> (
            4UL
        )
        is EventSubscription.MediaItemChange -> (
            4UL
        )
        is EventSubscription.KeyDown -> (
            4UL + FfiConverterSequenceTypeKeyName.allocationSize(value.keys)
        )
        is EventSubscription.KeyUp -> (
            4UL + FfiConverterSequenceTypeKeyName.allocationSize(value.keys)
        )
    }

    override fun write(value: EventSubscription, buf: ByteBuffer) {
        when(value) {
            is EventSubscription.MediaItemStart -> {
                buf.putInt(1)
                Unit
            }
            is EventSubscription.MediaItemEnd -> {
                buf.putInt(2)
                Unit
            }
            is EventSubscription.MediaItemChange -> {
                buf.putInt(3)
                Unit
            }
            is EventSubscription.KeyDown -> {
                buf.putInt(4)
                FfiConverterSequenceTypeKeyName.write(value.keys, buf)
                Unit
            }
            is EventSubscription.KeyUp -> {
                buf.putInt(5)
                FfiConverterSequenceTypeKeyName.write(value.keys, buf)
                Unit
            }
        }
    }
}
