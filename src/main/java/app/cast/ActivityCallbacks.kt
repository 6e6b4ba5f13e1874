/*
 * Hands a MusicService to background work. It installs the native sender library on the IO
 * dispatcher and pushes a one-time playback snapshot to the widget, using cast-player values while
 * casting and local-player values otherwise. The other methods start cast discovery or collect
 * service flows, passing each value back to the service or to SettingsObserver. Each collecting
 * method suspends until its flow completes.
 */
package app.cast

import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityCallbacks(service: MusicService) {

    private val service = service

    suspend fun installLibraryOnStart() {
        withContext(Dispatchers.IO) {
            CoroutineLaunchSpec(service).installLibrary()
        }
    }

    suspend fun observePlayback() {
        val player = service.castPlayer
        val isCastActive = player.isCasting()

        val metadata = service.currentMediaMetadata.value
        val running = if (player.isCasting()) player.isPlaying() else service.player.isPlaying

        val title = metadata?.title ?: service.getString(R.string.app_name)
        val artist = metadata?.artists?.joinToString(", ") { it.name } ?: ""
        val album = metadata?.album
        // Cast positions are in seconds and are scaled to milliseconds, so 12.5 s becomes 12500
        // ms. A negative result from either source is clamped to 0.
        val posMs = if (isCastActive) {
            (player.positionSeconds() * 1000).toLong()
        } else {
            service.player.currentPosition
        }.coerceAtLeast(0L)
        // A length of zero or less becomes null here, and the widget then receives 0.
        val lengthMs = if (isCastActive) {
            (player.durationSeconds.value * 1000).toLong()
        } else {
            service.player.duration
        }.takeIf { it > 0 }

        CustomTextInput.updateWidget(
            service,
            title,
            artist,
            running,
            album,
            posMs,
            lengthMs ?: 0L,
        )
    }

    suspend fun observeCategory() {
        service.castDiscovery.value.start()
    }

    suspend fun observeConnectivity() {
        val observer = service.connectivityObserver
        observer.networkStatus.collect { status ->
            service.onNetworkStatusChanged(status)
        }
    }

    suspend fun observeVideo() {
        service.playbackEvents.collect { service.onPlaybackEvent(it) }
    }

    suspend fun observeSettings() {
        service.dataStore.data.collect(SettingsObserver)
    }

}
