/*
 * One network callback class serves three kinds of target, chosen by kind: 0 a tracker of type
 * f_2, 1 a ConnectivityObserver, 2 a NetworkWatcher. Each override casts target according to kind,
 * so a kind paired with the wrong target type throws ClassCastException on the first event. Kind 1
 * publishes an online flag, kind 2 pings its listener, and kind 0 calls back into the tracker.
 * Events a kind does not handle fall through to the base ConnectivityManager.NetworkCallback.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.connectivity.ConnectivityObserver
import app.sync.NetworkWatcher
import app.network.f_2
import java.util.Objects
import u9.o_2

internal class NetworkStateCallback(
    private val target: Any,
    private val kind: Int,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            // Kind 1 publishes true as soon as any network is available, even though a capability
            // change needs both capabilities before it does the same.
            1 -> (target as ConnectivityObserver).onlineState.publish(true)
            2 -> (target as NetworkWatcher).listener.onNetworkChanged()
            else -> super.onAvailable(network)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            // A blocked network is ignored; only a change to unblocked notifies the listener.
            2 -> if (!blocked) (target as NetworkWatcher).listener.onNetworkChanged()
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                val logger = o_2.g()
                Objects.toString(networkCapabilities)
                logger.d()
                // Capability changes and losses both end in the same tracker.c(tracker.f()) call
                // for kind 0.
                val tracker = target as f_2
                tracker.c(tracker.f())
            }
            // Online only once the network has internet access and is validated
            1 -> if (networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) {
                (target as ConnectivityObserver).onlineState.publish(true)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val logger = o_2.g()
                logger.d()
                val tracker = target as f_2
                tracker.c(tracker.f())
            }
            1 -> {
                val observer = target as ConnectivityObserver
                // A lost network publishes whatever checkOnline() reports instead of false, so
                // losing one network does not by itself mark the observer offline.
                observer.onlineState.publish(observer.checkOnline())
            }
            else -> super.onLost(network)
        }
    }
}
