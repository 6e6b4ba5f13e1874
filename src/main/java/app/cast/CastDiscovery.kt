/*
 * Discovers FCast and Chromecast receivers on the local network over DNS-SD, turns them into
 * DeviceInfo entries and hands the list to the session manager. Each scan browses both protocols
 * in parallel, collecting services for a fixed window, then resolves the unique services one at a
 * time with a timeout and probes the reachability of those with a port. It also reports which
 * protocols resolved in full. An atomic flag keeps scans from overlapping, and the scanning flow
 * mirrors whether one is in progress.
 */
package app.cast

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.ErrorLogger
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.ProtocolType
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

class CastDiscovery(
    context: Context, 
    private val handler: CastSessionManager
) {
    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    private val resolver = CastDeviceResolver(context)

    private val discovering = AtomicBoolean(false)

    val scanning = MutableStateFlow(false)

    /**
     * SupervisorJob keeps one failed scan from cancelling the scope, so later start() calls can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Starts a scan (FCast and Chromecast at once) unless one is running; the devices go to the session manager. */
    fun start(): Job = scope.launch { resolveDevices() }

    /**
     * Returns null when the browse cannot start or the listener completes the deferred with false.
     * Otherwise it waits out the collection window and returns the map's values in insertion
     * order.
     */
    private suspend fun discoverDevices(protocolType: ProtocolType): List<NsdServiceInfo>? {
        val uniqueDevices = Collections.synchronizedMap(LinkedHashMap<String, NsdServiceInfo>())
        val finished = CompletableDeferred<Boolean>()
        val listener = PageState(finished, uniqueDevices)

        val serviceType = when (protocolType) {
            ProtocolType.F_CAST -> F_CAST_SERVICE_TYPE
            ProtocolType.CHROMECAST -> CHROMECAST_SERVICE_TYPE
        }

        try {
            nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        } catch (e: Exception) {
            ErrorLogger.log("Cast refresh discovery", e)
            return null
        }

        // The finally stops the browse on every exit, including cancellation during the 3000 ms
        // delay.
        try {
            if (finished.await())
                delay(REQUEST_REFRESH_DISCOVERY_DEVICES_TIME_MS)
            else
                return null
        } finally {
            stopDiscovery(listener)
        }
        // Copying under the map's own lock keeps the snapshot consistent with writes the listener
        // makes through the synchronized wrapper.
        synchronized(uniqueDevices) {
            return uniqueDevices.values.toList()
        }
    }

    private fun stopDiscovery(listener: PageState) {
        runCatching { nsdManager.stopServiceDiscovery(listener) }
    }

    suspend fun resolveDevices() {
        // Only the caller that flips the flag from false to true scans; any other caller returns
        // at once without touching scanning.
        if (!discovering.compareAndSet(false, true)) return
        scanning.value = true
        try {
            // coroutineScope waits for both browses, which run side by side, so the collection
            // window costs about 3 s rather than 6 s.
            val groups = coroutineScope {
                ProtocolType.values().map { protocol ->
                    async { protocol to discoverDevices(protocol) }
                }.awaitAll()
            }
            val devices = ArrayList<DeviceInfo>()
            // Protocols whose services all resolved in time
            val protocols = LinkedHashSet<ProtocolType>()
            for ((protocol, services) in groups) {
                if (services == null) continue
                val seen = HashSet<String>()
                val unique = ArrayList<NsdServiceInfo>()
                // Duplicate service names within one protocol keep only their first entry.
                for (s in services) if (seen.add(s.serviceName)) unique.add(s)

                var allResolved = true
                // Services resolve one after another, so each timeout adds up to 2 s; three
                // services that never answer add about 6 s.
                for (info in unique) {
                    val serviceName = info.serviceName
                    val full = withTimeoutOrNull(RESOLVE_TIMEOUT_MS) {
                        resolver.resolveServiceInfo(serviceName, protocol)
                    }
                    // A timed-out service keeps its protocol out of the fully resolved set,
                    // whether or not a placeholder device is added.
                    if (full == null) {
                        unresolvedDevice(serviceName, protocol)?.let { devices.add(it) }
                        allResolved = false
                        continue
                    }
                    // Port 0 skips the reachability probe, and the device is still added with port
                    // 0. An unreachable service is dropped but leaves allResolved true.
                    if (full.port != 0) {
                        val addresses = resolver.getHostAddresses(full)
                        val port = full.port
                        val reachable = withContext(Dispatchers.IO) {
                            isReachable(port, addresses)
                        }
                        if (!reachable) continue
                    }
                    // Any address that toIpAddr maps to null is left out of the device.
                    val addresses = resolver.getHostAddresses(full).mapNotNull { toIpAddr(it) }
                    val port = full.port.toUShort()
                    val attributes = full.attributes ?: emptyMap()
                    devices.add(DeviceInfo(deviceName(info.serviceName, protocol, attributes), protocol, addresses, port, null))
                }
                if (allResolved) protocols.add(protocol)
            }
            handler.updateDevices(devices, protocols)
        } finally {
            // Both flags reset even when a step throws, so the next start() can scan again.
            scanning.value = false
            discovering.set(false)
        }
    }

    companion object {
        private const val RESOLVE_TIMEOUT_MS = 2_000L

        private const val F_CAST_SERVICE_TYPE = "_dalratia._tcp."
        private const val CHROMECAST_SERVICE_TYPE = "_googlecast._tcp."
        private const val REQUEST_REFRESH_DISCOVERY_DEVICES_TIME_MS = 3000L

        // Chromecast publishes its friendly name in the "fn" TXT record
        private fun deviceName(serviceName: String, protocol: ProtocolType, attributes: Map<String, ByteArray>): String {
            if (protocol == ProtocolType.CHROMECAST) {
                val friendlyName = attributes["fn"] ?: return serviceName
                return friendlyName.decodeToString().takeIf { !it.isBlank() } ?: serviceName
            }
            return serviceName
        }

        // Unresolved Chromecast services are dropped, others are kept without addresses
        private fun unresolvedDevice(serviceName: String, protocol: ProtocolType): DeviceInfo? {
            if (protocol == ProtocolType.CHROMECAST) return null
            return DeviceInfo(deviceName(serviceName, protocol, emptyMap()), protocol, emptyList(), 0u, null)
        }
    }
}
