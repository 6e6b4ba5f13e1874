/*
 * Runs media3's download service for the DownloadController's manager, injecting itself through a
 * Hilt service component. onCreate injects the controller before calling super.onCreate, because
 * the base class asks getDownloadManager for the manager there. The notification shows the first
 * download's request data as text.
 */
package com.talvito.ellavan.playback

import android.app.Notification
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import app.cast.DownloadController
import app.cast.ExoDownloadServiceEntryPoint
import com.talvito.ellavan.R
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * media3's download service for offline songs: it runs the [DownloadController]'s manager in the
 * foreground (a progress notification) while downloads are queued.
 */
@androidx.annotation.OptIn(UnstableApi::class)
class ExoDownloadService : DownloadService(
    NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.download,
    0,
), GeneratedComponentManagerHolder {

    @Volatile
    private var serviceComponentManager: ServiceComponentManager? = null
    private var injected = false

    /** Set by the service component ([ExoDownloadServiceEntryPoint.injectExoDownloadService]). */
    lateinit var controller: DownloadController

    /**
     * Double-checked locking on the volatile field builds one ServiceComponentManager per service
     * instance.
     */
    override fun componentManager(): GeneratedComponentManager<*> =
        serviceComponentManager ?: synchronized(this) {
            serviceComponentManager ?: ServiceComponentManager(this).also { serviceComponentManager = it }
        }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate() {
        // The flag limits injection to once per instance, even if onCreate runs again.
        if (!injected) {
            injected = true
            (generatedComponent() as ExoDownloadServiceEntryPoint).injectExoDownloadService(this)
        }
        super.onCreate()
    }

    /**
     * controller is lateinit, so this throws if it is called before onCreate's injection.
     */
    override fun getDownloadManager(): DownloadManager = controller.manager

    override fun getScheduler(): Scheduler? = null

    /**
     * The content text is the first download's request data decoded with the platform charset, or
     * null when the list is empty.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadNotificationHelper(this, CHANNEL_ID).buildProgressNotification(
            this,
            R.drawable.small_icon,
            null,
            downloads.firstOrNull()?.request?.data?.let { String(it) },
            downloads,
            notMetRequirements,
        )

    companion object {
        const val CHANNEL_ID = "download"
        // Identifies the foreground notification; it is passed to the base constructor with the
        // channel id.
        const val NOTIFICATION_ID = 2
    }
}
