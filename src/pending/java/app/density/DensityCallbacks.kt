/*
 * Activity lifecycle listener that reapplies the owner's density override on create, start and
 * resume, and keeps the owner's resumed-activity set in step with resume and pause.
 */
package app.density

import android.app.Activity
import android.app.Application
import android.os.Bundle

class DensityCallbacks(private val owner: DensityScaler) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { owner.applyDensity(activity) }

    override fun onActivityResumed(activity: Activity) {
        owner.resumedActivities.add(activity)
        // Clearing every pending callback and message on the owner's handler first leaves one
        // queued run after several quick resumes.
        owner.handler.removeCallbacksAndMessages(null)
        owner.handler.post(owner.applyRunnable)
        owner.applyDensity(activity)
    }

    override fun onActivityStarted(activity: Activity) { owner.applyDensity(activity) }

    /**
     * Removal happens on pause; the stop, save-state and destroy callbacks below do nothing.
     */
    override fun onActivityPaused(activity: Activity) { owner.resumedActivities.remove(activity) }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
