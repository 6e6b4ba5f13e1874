/*
 * Serializes IpAddr values into a ByteBuffer as a 4-byte tag, 1 for V4 and 2 for V6, followed by
 * the address octets, one unsigned byte converter call each. V6 also ends with a UInt scopeId.
 * read rebuilds the variant by passing converter results as positional arguments, so the octets
 * must come back in the same o1-to-o16 order that write emits them. allocationSize adds the tag to
 * the per-field sizes from the same converters, which lets a caller size the buffer before write
 * runs.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeIpAddr: FfiConverterRustBuffer<IpAddr> {
    override fun read(buf: ByteBuffer): IpAddr {
        // An unrecognized tag throws instead of guessing a variant, and in that case only the 4
        // tag bytes have been consumed.
        return when(buf.getInt()) {
            // Each read advances the buffer, so the four calls fill o1 through o4 in argument
            // order.
            1 -> IpAddr.V4(
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                )
            // The sixteen octets are read first and the UInt last, matching write's order of
            // o1..o16 followed by scopeId.
            2 -> IpAddr.V6(
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterUInt.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch adds the 4-byte tag to the size of every field that the matching write branch
     * emits, so V6 covers sixteen octets plus scopeId.
     */
    override fun allocationSize(value: IpAddr): ULong = when(value) {
        is IpAddr.V4 -> (
            4UL
            + FfiConverterUByte.allocationSize(value.o1)
            + FfiConverterUByte.allocationSize(value.o2)
            + FfiConverterUByte.allocationSize(value.o3)
            + FfiConverterUByte.allocationSize(value.o4)
        )
        is IpAddr.V6 -> (
            4UL
            + FfiConverterUByte.allocationSize(value.o1)
            + FfiConverterUByte.allocationSize(value.o2)
            + FfiConverterUByte.allocationSize(value.o3)
            + FfiConverterUByte.allocationSize(value.o4)
            + FfiConverterUByte.allocationSize(value.o5)
            + FfiConverterUByte.allocationSize(value.o6)
            + FfiConverterUByte.allocationSize(value.o7)
            + FfiConverterUByte.allocationSize(value.o8)
            + FfiConverterUByte.allocationSize(value.o9)
            + FfiConverterUByte.allocationSize(value.o10)
            + FfiConverterUByte.allocationSize(value.o11)
            + FfiConverterUByte.allocationSize(value.o12)
            + FfiConverterUByte.allocationSize(value.o13)
            + FfiConverterUByte.allocationSize(value.o14)
            + FfiConverterUByte.allocationSize(value.o15)
            + FfiConverterUByte.allocationSize(value.o16)
            + FfiConverterUInt.allocationSize(value.scopeId)
        )
    }

    override fun write(value: IpAddr, buf: ByteBuffer) {
        when(value) {
            is IpAddr.V4 -> {
                // The tag has to come before the octets, because read takes the first 4 bytes to
                // choose the variant.
                buf.putInt(1)
                FfiConverterUByte.write(value.o1, buf)
                FfiConverterUByte.write(value.o2, buf)
                FfiConverterUByte.write(value.o3, buf)
                FfiConverterUByte.write(value.o4, buf)
                Unit
            }
            is IpAddr.V6 -> {
                buf.putInt(2)
                FfiConverterUByte.write(value.o1, buf)
                FfiConverterUByte.write(value.o2, buf)
                FfiConverterUByte.write(value.o3, buf)
                FfiConverterUByte.write(value.o4, buf)
                FfiConverterUByte.write(value.o5, buf)
                FfiConverterUByte.write(value.o6, buf)
                FfiConverterUByte.write(value.o7, buf)
                FfiConverterUByte.write(value.o8, buf)
                FfiConverterUByte.write(value.o9, buf)
                FfiConverterUByte.write(value.o10, buf)
                FfiConverterUByte.write(value.o11, buf)
                FfiConverterUByte.write(value.o12, buf)
                FfiConverterUByte.write(value.o13, buf)
                FfiConverterUByte.write(value.o14, buf)
                FfiConverterUByte.write(value.o15, buf)
                FfiConverterUByte.write(value.o16, buf)
                // scopeId is written after all sixteen octets, and moving it would shift every
                // field that read picks up.
                FfiConverterUInt.write(value.scopeId, buf)
            }
        }
    }
}
