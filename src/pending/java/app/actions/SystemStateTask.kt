/*
 * Two actions share one class. Kind 0 starts background analysis of the current song, and kind 1
 * refreshes a set of permission and system-status flags. Each constructor fixes the kind and
 * stores its arguments into the same fields, and for kind 0 the field names do not describe their
 * contents: they hold the metadata, view model, the two text fields, the loading state and the
 * online state. invoke casts the fields back according to the kind and always returns Unit.
 */
package app.actions

import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.input.AnnotatedText
import app.network.NetworkUtils
import app.onboarding.isAccessibilityServiceEnabled
import app.paging.MediaMetadata
import app.ui.library.SongInfo
import app.util.ToastUtils
import app.widget.tasks.AnalyzeWidgetTask
import com.talvito.ellavan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SystemStateTask : () -> Any? {
    val kind: Int
    val context: Context
    val batteryOptimizedState: MutableState<Boolean>
    /**
     * Holds hasMediaItem for kind 1, which invoke fills with the accessibility-service result, and
     * the metadata for kind 0.
     */
    val mediaItemState: Any?
    val overlayPermissionState: Any?
    val notificationsState: Any?
    val nearbyWifiState: Any?
    val storageState: State<Boolean>

    /**
     * For kind 1, storageReady is stored in storageState, which branch 1 later overwrites with
     * network availability.
     */
    constructor(
        ctx: Context,
        batteryOptimized: MutableState<Boolean>,
        hasMediaItem: MutableState<Boolean>,
        overlayGranted: MutableState<Boolean>,
        notificationsGranted: MutableState<Boolean>,
        nearbyWifiGranted: MutableState<Boolean>,
        storageReady: MutableState<Boolean>
    ) {
        kind = 1
        context = ctx
        batteryOptimizedState = batteryOptimized
        mediaItemState = hasMediaItem
        overlayPermissionState = overlayGranted
        notificationsState = notificationsGranted
        nearbyWifiState = nearbyWifiGranted
        storageState = storageReady
    }

    /**
     * For kind 0, loadingState goes into batteryOptimizedState and onlineState into storageState.
     */
    constructor(
        metadata: MediaMetadata,
        viewModel: SongInfo,
        titleField: AnnotatedText,
        artistField: AnnotatedText,
        ctx: Context,
        loadingState: MutableState<Boolean>,
        onlineState: State<Boolean>
    ) {
        kind = 0
        mediaItemState = metadata
        overlayPermissionState = viewModel
        notificationsState = titleField
        nearbyWifiState = artistField
        context = ctx
        batteryOptimizedState = loadingState
        storageState = onlineState
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val metadata = mediaItemState as MediaMetadata
                val viewModel = overlayPermissionState as SongInfo
                val titleField = notificationsState as AnnotatedText
                val artistField = nearbyWifiState as AnnotatedText
                // Uses alternateId when present and otherwise falls back to id.
                val mediaId = metadata.alternateId ?: metadata.id
                val title = titleField.annotated.text
                val artist = artistField.annotated.text
                val duration = metadata.duration
                viewModel.isPlaying.value = true
                viewModel.positionMs.value = emptyList()
                // Cancels any earlier analysis job before starting a new one on Dispatchers.IO, so
                // the model keeps a reference only to the newest job.
                viewModel.job?.cancel(null)
                viewModel.job = viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = AnalyzeWidgetTask(viewModel, mediaId, title, artist, duration, null)
                )
                batteryOptimizedState.value = true
                // The analysis launches even when offline; the toast only reports the missing
                // connection.
                if (!storageState.value) {
                    val message = context.getString(R.string.error_no_internet)
                    ToastUtils.showToast(context, message, false)
                }
            }
            else -> {
                val accessibilityState = mediaItemState as MutableState<Boolean>
                val overlayState = overlayPermissionState as MutableState<Boolean>
                val notificationsEnabledState = notificationsState as MutableState<Boolean>
                val nearbyWifiGrantedState = nearbyWifiState as MutableState<Boolean>
                val networkState = storageState as MutableState<Boolean>
                var powerManager: PowerManager? = null
                val systemService = context.getSystemService("power")
                // If the power service is missing or is not a PowerManager, the battery exemption
                // flag becomes false.
                if (systemService is PowerManager) {
                    powerManager = systemService
                }
                batteryOptimizedState.value =
                    powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false
                accessibilityState.value = isAccessibilityServiceEnabled(context)
                overlayState.value = Settings.canDrawOverlays(context)
                // Notification and NEARBY_WIFI_DEVICES checks run only on API 33 and above. On
                // older versions those two states keep their previous values. A
                // checkSelfPermission result of 0 means granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    notificationsEnabledState.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    nearbyWifiGrantedState.value =
                        ContextCompat.checkSelfPermission(context, "android.permission.NEARBY_WIFI_DEVICES") == 0
                }
                networkState.value = NetworkUtils.isNetworkAvailable(context)
            }
        }
        return Unit
    }
}
