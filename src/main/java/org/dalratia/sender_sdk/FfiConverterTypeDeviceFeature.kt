/*
 * Sends DeviceFeature as its 1-based ordinal in 4 bytes, so reordering the enum constants changes
 * the values on the wire.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceFeature: FfiConverterRustBuffer<DeviceFeature> {
    override fun read(buf: ByteBuffer) = try {
        // Example: 1 gives values()[0], while 0 or a number past the last constant throws
        // RuntimeException.
        DeviceFeature.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DeviceFeature) = 4UL

    override fun write(value: DeviceFeature, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
