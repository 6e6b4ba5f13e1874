package app.cast

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.CompletableDeferred

/**
 * The NSD discovery listener of one cast scan: collects the services found (by name) into
 * [devices], and completes [finished] with true once discovery has started or false when it could
 * not start.
 */
class PageState(
    private val finished: CompletableDeferred<Boolean>,
    private val devices: MutableMap<String, NsdServiceInfo>,
) : NsdManager.DiscoveryListener {
    override fun onDiscoveryStarted(serviceType: String) {
        finished.complete(true)
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        finished.complete(false)
    }

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        devices[serviceInfo.serviceName] = serviceInfo
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        devices.remove(serviceInfo.serviceName)
    }

    override fun onDiscoveryStopped(serviceType: String) = Unit

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) = Unit
}
