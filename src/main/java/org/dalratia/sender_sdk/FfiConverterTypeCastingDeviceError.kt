/*
 * Encodes CastingDeviceException as an Int tag from 1 to 5, one per variant in the order listed
 * here. read decodes the tag, then reads a String message into the matching variant, and rejects
 * any other tag with a RuntimeException. write and read must use the same numbers, so a tag
 * changed on one side has to change on the other.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeCastingDeviceError : FfiConverterRustBuffer<CastingDeviceException> {
    override fun read(buf: ByteBuffer): CastingDeviceException {
        
        // Example: a buffer that starts with 3 yields DeviceAlreadyStarted holding the String that
        // follows the tag.
        return when(buf.getInt()) {
            1 -> CastingDeviceException.FailedToSendCommand(
                FfiConverterString.read(buf),
                )
            2 -> CastingDeviceException.MissingAddresses(
                FfiConverterString.read(buf),
                )
            3 -> CastingDeviceException.DeviceAlreadyStarted(
                FfiConverterString.read(buf),
                )
            4 -> CastingDeviceException.UnsupportedSubscription(
                FfiConverterString.read(buf),
                )
            5 -> CastingDeviceException.UnsupportedFeature(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: CastingDeviceException): ULong = 4UL

    override fun write(value: CastingDeviceException, buf: ByteBuffer) {
        // Only the tag goes into the buffer, which matches the fixed 4 bytes from allocationSize.
        when(value) {
            is CastingDeviceException.FailedToSendCommand -> {
                buf.putInt(1)
                Unit
            }
            is CastingDeviceException.MissingAddresses -> {
                buf.putInt(2)
                Unit
            }
            is CastingDeviceException.DeviceAlreadyStarted -> {
                buf.putInt(3)
                Unit
            }
            is CastingDeviceException.UnsupportedSubscription -> {
                buf.putInt(4)
                Unit
            }
            is CastingDeviceException.UnsupportedFeature -> {
                buf.putInt(5)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
