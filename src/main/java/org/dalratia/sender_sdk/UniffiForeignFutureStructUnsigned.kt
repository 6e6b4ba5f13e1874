/*
 * Mirrors, as JNA structures, the result records a native future fills in for u8, u16, u32, u64
 * and void results. FieldOrder fixes their memory layout, each UniffiByValue subclass is the form
 * passed or returned by value, and uniffiSetValue copies a filled record into another. Unsigned
 * values travel in the signed Kotlin type of the same width, so a u8 of 200 reads back as Byte -56
 * and needs toUByte to recover.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure

// The foreign-future result structs for the unsigned and void returns (the signed ones are in
// their own files): the result first, then the call status.

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructU8(
    @JvmField internal var returnValue: Byte = 0.toByte(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Structure.ByValue makes JNA copy the whole record in the call instead of passing a pointer
     * to it.
     */
    class UniffiByValue(
        returnValue: Byte = 0.toByte(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructU8(returnValue, callStatus), Structure.ByValue

    /**
     * Fields are assigned in place, and callStatus by reference, so both structures then hold the
     * same status object until one is reassigned.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructU8) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }
}

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructU16(
    @JvmField internal var returnValue: Short = 0.toShort(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructU16(returnValue, callStatus), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureStructU16) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }
}

/**
 * A u32 above Int.MAX_VALUE arrives negative: 3000000000 reads as -1294967296.
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructU32(
    @JvmField internal var returnValue: Int = 0,
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Int = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructU32(returnValue, callStatus), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureStructU32) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }
}

/**
 * Likewise, u64 values above Long.MAX_VALUE arrive negative in the Long.
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructU64(
    @JvmField internal var returnValue: Long = 0L,
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Long = 0L,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructU64(returnValue, callStatus), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureStructU64) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }
}

/**
 * No returnValue field: a void result carries only the call status.
 */
@Structure.FieldOrder("callStatus")
open class UniffiForeignFutureStructVoid(
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructVoid(callStatus), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureStructVoid) {
        callStatus = other.callStatus
    }
}
