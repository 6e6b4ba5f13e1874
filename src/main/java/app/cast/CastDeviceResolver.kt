/*
 * Refreshes a cast device's network addresses and port through Android network service discovery.
 * resolveServiceInfo suspends on an NSD resolve for a service name and a protocol-specific type.
 * resolveDeviceAddresses bounds that wait with a timeout and writes the converted host addresses
 * back into the DeviceInfo in place.
 */
package app.cast

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import app.logging.AppLogger
import java.net.InetAddress
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.ProtocolType
import timber.log.Timber

class CastDeviceResolver(context: Context) {
    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager

    suspend fun resolveServiceInfo(
        name: String, protocol: ProtocolType
    ): NsdServiceInfo? = suspendCancellableCoroutine { cont ->
        val serviceInfo = NsdServiceInfo().apply {
            serviceName = name
            serviceType = when (protocol) {
                ProtocolType.F_CAST -> "_dalratia._tcp."
                ProtocolType.CHROMECAST -> "_googlecast._tcp."
            }
        }
        // The continuation is handed to the listener. Here it is resumed only when resolveService
        // throws, giving null, and the isActive check skips resuming one that is already completed
        // or cancelled.
        val listener = NsdResolveListener(name, cont)
        try {
            nsdManager.resolveService(serviceInfo, listener)
        } catch (e: Exception) {
            AppLogger.e("Cast NSD resolve", e)
            if (cont.isActive) cont.resume(null)
        }
    }

    /**
     * Android 14 and later report every resolved address, while older versions expose a single
     * host, which is wrapped in a one-element list.
     */
    fun getHostAddresses(info: NsdServiceInfo): List<InetAddress> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            info.hostAddresses
        } else {
            listOf(@Suppress("DEPRECATION") info.host)
        }

    // Refreshes the device's addresses and port through NSD
    suspend fun resolveDeviceAddresses(device: DeviceInfo): Boolean {
        val hadAddr = device.addresses.isNotEmpty()
        // Only F_CAST devices are re-resolved when addresses are already known. A device of any
        // protocol with no addresses is still resolved.
        if (device.protocol != ProtocolType.F_CAST && hadAddr) return hadAddr

        // A device with known addresses waits 2 s and an unknown one waits 5 s. On timeout or a
        // null result, the earlier state decides the return value.
        val timeout = if (hadAddr) 2000L else 5000L
        val serviceInfo = withTimeoutOrNull(timeout) {
            resolveServiceInfo(device.name, device.protocol)
        } ?: return hadAddr

        val resolved = getHostAddresses(serviceInfo).mapNotNull(InetAddress::toIpAddr)
        if (resolved.isEmpty()) return hadAddr
        device.addresses = resolved
        // A zero port leaves the stored port unchanged.
        if (serviceInfo.port != 0) {
            device.port = serviceInfo.port.toUShort()
        }
        Timber.d("Resolved %s: %d addresses, port %d", device.name, resolved.size, serviceInfo.port)
        return true
    }
}
