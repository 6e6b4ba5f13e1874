/*
 * Serializes DeviceInfo field by field into one buffer: name, protocol, addresses, then port, each
 * through its own converter. allocationSize adds the four field sizes, and read rebuilds the
 * record by reading the fields in that same order.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceInfo: FfiConverterRustBuffer<DeviceInfo> {
    override fun read(buf: ByteBuffer): DeviceInfo {
        return DeviceInfo(
            FfiConverterString.read(buf),
            FfiConverterTypeProtocolType.read(buf),
            FfiConverterSequenceTypeIpAddr.read(buf),
            FfiConverterUShort.read(buf),
        )
    }

    override fun allocationSize(value: DeviceInfo) = (
            FfiConverterString.allocationSize(value.name)
            + FfiConverterTypeProtocolType.allocationSize(value.protocol)
            + FfiConverterSequenceTypeIpAddr.allocationSize(value.addresses)
            + FfiConverterUShort.allocationSize(value.port)
    )

    /**
     * This order must match read, because the buffer holds no field names or offsets.
     */
    override fun write(value: DeviceInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterTypeProtocolType.write(value.protocol, buf)
        FfiConverterSequenceTypeIpAddr.write(value.addresses, buf)
        FfiConverterUShort.write(value.port, buf)
    }
}
