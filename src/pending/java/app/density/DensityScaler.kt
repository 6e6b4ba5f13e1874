/*
 * ContentProvider that, when created, finds the running Application by reflection on
 * ActivityThread and registers DensityCallbacks with it. Each activity's configuration densityDpi
 * is then overwritten with targetDpi times scale, rounded, and applied through
 * updateConfiguration. The callbacks reach resumedActivities, handler and applyRunnable directly.
 */
package app.density

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.p0_2

import math.DensityUtils
import logging.AppLogger

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class DensityScaler(private val scale: Float) : BaseProvider() {

    /**
     * While this stays at NO_DPI (0), targetDpi * scale is 0 for any finite scale.
     */
    var targetDpi = NO_DPI

    /**
     * Backed by a ConcurrentHashMap, so concurrent add and remove calls need no external lock.
     */
    val resumedActivities: MutableSet<Activity> =
        Collections.newSetFromMap(ConcurrentHashMap())

    val handler = Handler(Looper.getMainLooper())
    val applyRunnable = p0_2(this, 26)

    override fun onCreate(): Boolean {
        // Looks up the running Application through ActivityThread via reflection
        val application = try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val currentThread = activityThread.getMethod("currentActivityThread").invoke(null)
            activityThread.getMethod("getApplication").invoke(currentThread) as? Application
        } catch (e: Exception) {
            AppLogger.log("AppUtils")
            null
        }
        (application ?: return true)
            .registerActivityLifecycleCallbacks(DensityCallbacks(this))
        return true
    }

    fun applyDensity(activity: Activity) {
        try {
            val cfg = activity.resources.configuration
            val metrics = activity.resources.displayMetrics

            // Example: targetDpi 320 and scale 1.5f give 480.
            val target = DensityUtils.roundToInt(targetDpi * scale)

            AppLogger.log("c")
            cfg.densityDpi = target
            @Suppress("DEPRECATION")
            activity.resources.updateConfiguration(cfg, metrics)
        } catch (e: Exception) {
            AppLogger.log("c")
        }
    }

    companion object {
        const val NO_DPI = 0
    }
}
