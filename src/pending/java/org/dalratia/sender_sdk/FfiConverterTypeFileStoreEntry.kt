/*
 * Serializes a FileStoreEntry as its location string followed by its UShort port, with no tag.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeFileStoreEntry: FfiConverterRustBuffer<FileStoreEntry> {
    override fun read(buf: ByteBuffer): FileStoreEntry {
        // Named arguments are evaluated in the order written, so location is read before port,
        // matching write.
        return FileStoreEntry(
            location = FfiConverterString.read(buf),
            port = FfiConverterUShort.read(buf),
        )
    }

    override fun allocationSize(value: FileStoreEntry): ULong = (
        FfiConverterString.allocationSize(value.location)
        + FfiConverterUShort.allocationSize(value.port)
    )

    override fun write(value: FileStoreEntry, buf: ByteBuffer) {
        FfiConverterString.write(value.location, buf)
        FfiConverterUShort.write(value.port, buf)
    }
}
