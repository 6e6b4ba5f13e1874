/*
 * Creates, on each invoke, a new lock chosen by kind: 0 gives a high-performance Wi-Fi lock and
 * any other value gives a partial CPU wake lock. Both use the same tag. Neither lock is acquired
 * here, and the caller gets it back as Any? and must cast it.
 */
package app.cast

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import kotlin.jvm.functions.Function0

@SuppressLint("WakelockTimeout")
internal class CastLockFactory(
    private val owner: ContextHolder,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
            0 -> {
                val wifiManager = owner.context.
                    getSystemService(Context.WIFI_SERVICE) as WifiManager

                val wifiLock = wifiManager.createWifiLock(
                    WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ellavan:castRelay",
                )

                // With reference counting off, repeated acquire calls do not stack, so a single
                // release frees the lock; the wake lock below is set up the same way.
                wifiLock.setReferenceCounted(false)
                wifiLock
            }
            else -> {
                val powerManager = owner.context
                    .getSystemService(Context.POWER_SERVICE) as PowerManager
                val wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "ellavan:castRelay",
                )
                wakeLock.setReferenceCounted(false)
                wakeLock
            }
    }
}
