/*
 * Turns NSD resolve callbacks into a resumed coroutine, with success giving the resolved service
 * and failure giving null. The isActive check stops a cancelled or already-resumed continuation
 * from being resumed again.
 */
package app.cast

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlin.coroutines.resume

class PlayerContent(deviceName: String,private val continuation: kotlinx.coroutines.CancellableContinuation<NsdServiceInfo?>
) : NsdManager.ResolveListener {

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        if (continuation.isActive) continuation.resume(serviceInfo)
    }
}
