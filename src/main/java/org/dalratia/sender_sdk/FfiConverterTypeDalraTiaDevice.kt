/*
 * Converts DalraTiaDevice objects to and from native pointers, either directly through lift and
 * lower or as the pointer's 8-byte address in a ByteBuffer through read and write.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeDalraTiaDevice: FfiConverter<DalraTiaDevice, Pointer> {
    override fun lift(value: Pointer): DalraTiaDevice {
        return DalraTiaDevice(value)
    }

    override fun read(buf: ByteBuffer): DalraTiaDevice {
        return lift(Pointer(buf.getLong()))
    }

    override fun lower(value: DalraTiaDevice): Pointer {
        return value.uniffiClonePointer()
    }

    /**
     * The size is 8 bytes, the size of the long that write stores with putLong.
     */
    override fun allocationSize(value: DalraTiaDevice) = 8UL

    override fun write(value: DalraTiaDevice, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
