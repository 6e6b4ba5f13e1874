/*
 * Serializes AsyncRuntimeException as a 4-byte variant tag. read maps tag 1 to FailedToBuild and
 * then reads its String message; any other tag throws RuntimeException.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeAsyncRuntimeError : FfiConverterRustBuffer<AsyncRuntimeException> {
    override fun read(buf: ByteBuffer): AsyncRuntimeException {
        
        return when(buf.getInt()) {
            1 -> AsyncRuntimeException.FailedToBuild(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: AsyncRuntimeException): ULong = 4UL

    override fun write(value: AsyncRuntimeException, buf: ByteBuffer) {
        when(value) {
            is AsyncRuntimeException.FailedToBuild -> {
                // Only the tag is put into the buffer, which matches the 4 bytes that
                // allocationSize reports.
                buf.putInt(1)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
