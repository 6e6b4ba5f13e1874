/*
 * Pairs a Long return value with a call status in a JNA structure laid out returnValue first, so
 * both travel as one native value. UniffiByValue is the by-value form.
 */
package org.dalratia.sender_sdk

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI64(
    @JvmField internal var returnValue: Long = 0.toLong(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Long = 0.toLong(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructI64(returnValue, callStatus), Structure.ByValue

    /**
     * Overwrites both fields with those of another instance.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructI64) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

}
