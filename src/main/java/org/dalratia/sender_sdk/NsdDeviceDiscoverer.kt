/*
 * Each protocol's discovery listener pushes found services into one shared queue, a single resolve
 * chain drains it through resolveNext, and report compares each resolved device with the known map
 * to pick the listener event, if any. The queue and the resolving flag share the queue's lock, and
 * the known map has its own lock, since NsdManager callbacks can arrive on other threads. A lost
 * service produces an event only if it was resolved and reported before.
 */
package org.dalratia.sender_sdk

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.ArrayDeque

/**
 * Finds cast receivers with Android NSD (FCast `_dalratia._tcp.` and Chromecast `_googlecast._tcp.`)
 * from construction on, resolves each service found (one at a time, as older Android requires) and
 * reports it to [listener] as available, changed or removed. [stop] ends the discovery.
 */
class NsdDeviceDiscoverer(context: Context, private val listener: DeviceDiscovererEventHandler) {
    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    /**
     * Keyed by NSD service name; holds the last DeviceInfo reported for each service, so a repeat
     * resolve with equal data stays silent.
     */
    private val known = HashMap<String, DeviceInfo>()
    private val pending = ArrayDeque<Pair<NsdServiceInfo, ProtocolType>>()
    /**
     * True while a resolve is in flight or about to start; read and written only inside
     * synchronized(pending).
     */
    private var resolving = false
    /**
     * One listener object per protocol, because NsdManager ties each discovery to its listener and
     * stopServiceDiscovery takes that same object back.
     */
    private val discoveryListeners = ProtocolType.values().associateWith { DiscoveryListener(it) }

    init {
        for ((protocol, l) in discoveryListeners) {
            // A discovery that fails to start is swallowed here, and the other protocol's
            // discovery still runs.
            runCatching { nsdManager.discoverServices(serviceType(protocol), NsdManager.PROTOCOL_DNS_SD, l) }
        }
    }

    fun stop() {
        for (l in discoveryListeners.values) runCatching { nsdManager.stopServiceDiscovery(l) }
    }

    private inner class DiscoveryListener(private val protocol: ProtocolType) : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) = Unit

        override fun onDiscoveryStopped(serviceType: String) = Unit

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) = Unit

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) = Unit

        override fun onServiceFound(serviceInfo: NsdServiceInfo) = enqueue(serviceInfo, protocol)

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            val removed = synchronized(known) { known.remove(serviceInfo.serviceName) }
            if (removed != null) listener.deviceRemoved(removed.name)
        }
    }

    private fun enqueue(info: NsdServiceInfo, protocol: ProtocolType) {
        synchronized(pending) {
            pending.add(info to protocol)
            // Only the caller that flips resolving from false to true starts the chain; later
            // finds just wait in the queue.
            if (resolving) return
            resolving = true
        }
        resolveNext()
    }

    private fun resolveNext() {
        val next = synchronized(pending) {
            val n = pending.poll()
            // The flag is cleared under the same lock as the empty poll, so an enqueue racing with
            // the end of the chain sees false and restarts it.
            if (n == null) resolving = false
            n
        } ?: return
        val (info, protocol) = next
        try {
            nsdManager.resolveService(
                info,
                object : NsdManager.ResolveListener {
                    // Failed resolves and thrown exceptions both move on to the next entry, so one
                    // bad service cannot stall the queue.
                    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) = resolveNext()

                    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                        report(serviceInfo, protocol)
                        resolveNext()
                    }
                },
            )
        } catch (e: Exception) {
            resolveNext()
        }
    }

    private fun report(info: NsdServiceInfo, protocol: ProtocolType) {
        val hosts: List<InetAddress> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) info.hostAddresses else listOfNotNull(@Suppress("DEPRECATION") info.host)
        val name = if (protocol == ProtocolType.CHROMECAST) {
            info.attributes?.get("fn")?.decodeToString()?.takeIf { it.isNotBlank() } ?: info.serviceName
        } else {
            info.serviceName
        }
        // Addresses that ipAddrOf cannot convert are dropped, so a device may be reported with an
        // empty address list.
        val device = DeviceInfo(name, protocol, hosts.mapNotNull(::ipAddrOf), info.port.toUShort())
        val previous = synchronized(known) { known.put(info.serviceName, device) }
        when {
            previous == null -> listener.deviceAvailable(device)
            // A change is sent only when equals finds the new DeviceInfo different; an equal one
            // sends nothing.
            previous != device -> listener.deviceChanged(device)
        }
    }

    companion object {
        fun serviceType(protocol: ProtocolType): String = when (protocol) {
            ProtocolType.F_CAST -> "_dalratia._tcp."
            ProtocolType.CHROMECAST -> "_googlecast._tcp."
        }

        private fun ipAddrOf(address: InetAddress): IpAddr? {
            val b = address.address
            return when {
                // Both the class and the byte length must match; anything else yields null. Octets
                // convert with toUByte, so byte -64 becomes 192.
                address is Inet4Address && b.size == 4 -> IpAddr.V4(b[0].toUByte(), b[1].toUByte(), b[2].toUByte(), b[3].toUByte())
                address is Inet6Address && b.size == 16 -> IpAddr.V6(
                    b[0].toUByte(), b[1].toUByte(), b[2].toUByte(), b[3].toUByte(),
                    b[4].toUByte(), b[5].toUByte(), b[6].toUByte(), b[7].toUByte(),
                    b[8].toUByte(), b[9].toUByte(), b[10].toUByte(), b[11].toUByte(),
                    b[12].toUByte(), b[13].toUByte(), b[14].toUByte(), b[15].toUByte(),
                    address.scopeId.toUInt(),
                )
                else -> null
            }
        }
    }
}
