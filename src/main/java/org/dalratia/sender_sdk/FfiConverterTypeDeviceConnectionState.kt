package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceConnectionState : FfiConverterRustBuffer<DeviceConnectionState> {
    override fun read(buf: ByteBuffer): DeviceConnectionState {
        // Tags 1 to 3 carry no payload; tag 4 is followed by two addresses, first usedRemoteAddr
        // then localAddr, as write emits them.
        return when(buf.getInt()) {
            1 -> DeviceConnectionState.Disconnected
            2 -> DeviceConnectionState.Connecting
            3 -> DeviceConnectionState.Reconnecting
            4 -> DeviceConnectionState.Connected(
                FfiConverterTypeIpAddr.read(buf),
                FfiConverterTypeIpAddr.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Payload-free variants take just the 4-byte tag, so Disconnected needs 4 bytes; Connected
     * adds the size of both addresses.
     */
    override fun allocationSize(value: DeviceConnectionState) = when(value) {
        is DeviceConnectionState.Disconnected -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is DeviceConnectionState.Connecting -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is DeviceConnectionState.Reconnecting -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is DeviceConnectionState.Connected -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeIpAddr.allocationSize(value.usedRemoteAddr)
                + FfiConverterTypeIpAddr.allocationSize(value.localAddr)
                )
        }
    }

    /**
     * Tag values must equal those read expects.
     */
    override fun write(value: DeviceConnectionState, buf: ByteBuffer) {
        when(value) {
            is DeviceConnectionState.Disconnected -> {
                buf.putInt(1)
                Unit
            }
            is DeviceConnectionState.Connecting -> {
                buf.putInt(2)
                Unit
            }
            is DeviceConnectionState.Reconnecting -> {
                buf.putInt(3)
                Unit
            }
            is DeviceConnectionState.Connected -> {
                buf.putInt(4)
                // Order must match read: the first address decoded is passed first to Connected.
                FfiConverterTypeIpAddr.write(value.usedRemoteAddr, buf)
                FfiConverterTypeIpAddr.write(value.localAddr, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
