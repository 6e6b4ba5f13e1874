/*
 * Maps FileServerException to and from a ByteBuffer using a 4-byte variant tag, where 1 is
 * NotRunning. read also takes a string after that tag as the exception's argument.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeFileServerError : FfiConverterRustBuffer<FileServerException> {
    override fun read(buf: ByteBuffer): FileServerException =
        when (buf.getInt()) {
            1 -> FileServerException.NotRunning(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    override fun allocationSize(value: FileServerException): ULong = when (value) {
        is FileServerException.NotRunning -> 4UL
    }

    override fun write(value: FileServerException, buf: ByteBuffer) {
        when (value) {
            is FileServerException.NotRunning -> {
                buf.putInt(1)
            }
        }
    }
}
