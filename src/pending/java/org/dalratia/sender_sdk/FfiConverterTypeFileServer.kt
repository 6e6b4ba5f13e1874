/*
 * Converts FileServer objects to and from native pointers, passing them through a ByteBuffer as
 * the pointer's 8-byte address.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeFileServer: FfiConverter<FileServer, Pointer> {
    override fun lift(value: Pointer): FileServer {
        return FileServer(value)
    }

    override fun read(buf: ByteBuffer): FileServer {
        return lift(Pointer(buf.getLong()))
    }

    override fun lower(value: FileServer): Pointer {
        return value.uniffiClonePointer()
    }

    /**
     * The size is 8 bytes, the size of the long that write stores.
     */
    override fun allocationSize(value: FileServer) = 8UL

    override fun write(value: FileServer, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
