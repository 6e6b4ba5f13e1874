/*
 * Bridges to the DalraTia SDK by converting java.net addresses into its IpAddr type and by waiting
 * on a state flow for a result, with a timeout.
 */
package app.cast

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.dalratia.sender_sdk.IpAddr

object IpAddrConverter {

    /**
     * Waits until [state] holds a result; a timeout is reported as [AwaitResult.TIMED_OUT].
     */
    suspend fun awaitWithTimeout(state: MutableStateFlow<AwaitResult?>, timeoutMs: Long): AwaitResult {
        // filterNotNull skips the initial null, so the first real result is returned; if none
        // arrives within timeoutMs, withTimeoutOrNull yields null and TIMED_OUT is returned.
        return withTimeoutOrNull(timeoutMs) { state.filterNotNull().first() } ?: AwaitResult.TIMED_OUT
    }

    /** Converts a Java address to the DalraTia SDK form, or returns null for an unsupported one. */
    @JvmStatic
    fun toIpAddr(address: InetAddress): IpAddr? {
        val bytes = address.address
        if (address is Inet4Address && bytes.size == 4) {
            // toUByte keeps the bit pattern, so a signed byte of -64 becomes 192.
            return IpAddr.V4(bytes[0].toUByte(), bytes[1].toUByte(), bytes[2].toUByte(), bytes[3].toUByte())
        }
        if (address is Inet6Address && bytes.size == 16) {
            return IpAddr.V6(
                bytes[0].toUByte(), bytes[1].toUByte(), bytes[2].toUByte(), bytes[3].toUByte(),
                bytes[4].toUByte(), bytes[5].toUByte(), bytes[6].toUByte(), bytes[7].toUByte(),
                bytes[8].toUByte(), bytes[9].toUByte(), bytes[10].toUByte(), bytes[11].toUByte(),
                bytes[12].toUByte(), bytes[13].toUByte(), bytes[14].toUByte(), bytes[15].toUByte(),
                address.scopeId.toUInt(),
            )
        }
        // Any other address subclass, or a byte array of unexpected length, gives null.
        return null
    }
}
