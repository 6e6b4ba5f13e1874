package org.dalratia.sender_sdk

/**
 * An IP address as the sender SDK passes it: four octets for V4; sixteen octets and a scope id for V6.
 */
sealed class IpAddr {
    data class V4(
        val o1: UByte,
        val o2: UByte,
        val o3: UByte,
        val o4: UByte,
    ) : IpAddr() {
        companion object
    }

    data class V6(
        val o1: UByte,
        val o2: UByte,
        val o3: UByte,
        val o4: UByte,
        val o5: UByte,
        val o6: UByte,
        val o7: UByte,
        val o8: UByte,
        val o9: UByte,
        val o10: UByte,
        val o11: UByte,
        val o12: UByte,
        val o13: UByte,
        val o14: UByte,
        val o15: UByte,
        val o16: UByte,
        val scopeId: UInt,
    ) : IpAddr() {
        companion object
    }

    companion object
}
