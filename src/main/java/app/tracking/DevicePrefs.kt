package app.tracking

import java.util.UUID

/** The install id events carry: the one the start-up stored ([TrackerInitializer]), else a fresh one for this run. */
internal object DevicePrefs {
    fun ensureDeviceId(): String? =
        EventUploader.deviceId ?: UUID.randomUUID().toString().also { EventUploader.deviceId = it }
}
