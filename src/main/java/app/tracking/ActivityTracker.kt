package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import kotlinx.coroutines.launch

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /** Number of started Activities. */
    private var startedCount = 0
    private var lastStoppedAt = 0L

    /**
     * Set when the whole task goes to the background, cleared once an Activity comes back.
     * Without it the first activity of the task would trip the idle gap measured against the
     * initial `lastStoppedAt` of 0, and a fresh session event would fire at every cold start.
     */
    private var inBackground = false

    override fun onActivityStarted(activity: Activity) {
        if (startedCount == 0 && inBackground) {
            val now = SystemClock.elapsedRealtime()
            // More than 30 minutes in the background starts a new session.
            if (lastStoppedAt == 0L || now - lastStoppedAt > 1_800_000L) {
                EventUploader.enqueue { EventShapes.sessionStartPayload() }
            }
            inBackground = false
        }
        // Incrementing after the check means it sees zero only for the first Activity to come
        // back.
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            inBackground = true
            lastStoppedAt = SystemClock.elapsedRealtime()
            // Flushing on background gives queued events a chance to send before the process may
            // be killed.
            EventUploader.scope.launch { EventUploader.flush() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
