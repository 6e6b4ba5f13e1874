package app.artist

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device has a validated internet connection, kept current by a default-network
 * callback registered for the process's lifetime.
 */
class NetworkConnectivity(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val online = MutableStateFlow(checkOnline())

    val isConnected: StateFlow<Boolean> = online.asStateFlow()

    /** The same, as the music service follows it (`ActivityCallbacks.observeConnectivity`). */
    val networkStatus: StateFlow<Boolean> get() = isConnected

    init {
        runCatching {
            connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    online.value = checkOnline()
                }

                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                    online.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }

                // Another network may remain, so the state is read again rather than set false.
                override fun onLost(network: Network) {
                    online.value = checkOnline()
                }
            })
        }
    }

    fun isOnline(): Boolean = online.value

    fun checkOnline(): Boolean {
        val manager = connectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
