/*
 * Hands playback over from the local player to a cast receiver. connectAndNotify wraps
 * connectToDevice and calls deviceRemoved on the session when the connection fails.
 * connectToDevice pauses the local player, finds a stream URL and start position, resolves the
 * device's addresses, and stops any device already casting. It then writes the shared
 * CastSessionManager state, creates and connects the new device, and waits up to 10 seconds for
 * the connection state flow. Exceptions from the SDK calls are reported and turned into
 * CastConnectionFailed results.
 */
package app.cast

import androidx.media3.common.MediaItem
import app.logging.reportException
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.MusicService
import java.net.Inet6Address
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.IpAddr

/**
 * Prepares playback handoff from the local player to an DalraTia receiver and reports how the
 * connection ended.
 */
class CastSessionManager2(
    private val service: MusicService,
) {
    /**
     * The resolver is only built the first time a connection gets as far as address resolution.
     */
    private val castContext =
        lazy {
            DeviceAddressResolver(service)
        }

    suspend fun connectAndNotify(
        targetDevice: DeviceInfo,
        mediaMetadata: MediaMetadata?,
    ): CastConnectionState {
        val session = service.castSessionManager
        val state = connectToDevice(targetDevice, mediaMetadata, session)
        // Only a connection failure removes the device; CastStreamFailed is returned unchanged.
        if (state is CastConnectionFailed) {
            session.deviceRemoved(targetDevice.name)
            return state
        }
        return state
    }

    suspend fun connectToDevice(
        targetDevice: DeviceInfo,
        mediaMetadata: MediaMetadata?,
        session: CastSessionManager,
    ): CastConnectionState {
        val exoPlayer = service.player
        exoPlayer.pause()

        // This is the current item's media id. It is used to resolve the stream and is later
        // stored as the song id in the playback stats.
        val playbackUrl = exoPlayer.currentMediaItem?.mediaId
        // Fall back to a cached stream URL that has not expired yet
        val streamUrl =
            playbackUrl?.let { service.resolveStreamUrl(it) }
                ?: service.player.currentMediaItem?.mediaId?.let { mediaId ->
                    CaptionTrackInjector.streamUrls[mediaId]
                        ?.takeIf { it.second > System.currentTimeMillis() }
                        ?.first
                }
                ?: return CastStreamFailed

        var localService = exoPlayer.currentPosition
        val duration = exoPlayer.duration
        // Start position in seconds; restart from the beginning when the track is nearly over
        var seekPositionMs = localService / 1000.0
        // Example: at position 178,800 ms of a 180,000 ms track, 178,800 >= 178,500, so playback
        // starts at 0. At 90,500 ms it starts at 90.5 s. When duration is not positive, only the
        // negative check applies.
        if ((duration > 0 && localService >= duration - 1500) || seekPositionMs < 0) {
            seekPositionMs = 0.0
        }

        // On failure this returns before any session state has changed, so nothing needs
        // resetting.
        val resolved = castContext.value.resolveDeviceAddresses(targetDevice)
        if (!resolved) {
            return CastConnectionFailed(targetDevice.name)
        }
        // Prefer an IPv4 address, otherwise take the first one the device reports
        service.network.deviceIpv4Addr =
            (targetDevice.addresses.firstOrNull { addr -> addr is IpAddr.V4 }
                ?: targetDevice.addresses.firstOrNull())
                ?.let { ip ->
                    runCatching {
                        // Each octet is narrowed with toByte, so values above 127 become negative
                        // bytes that getByAddress reads as the same unsigned octet. A malformed
                        // address makes runCatching yield null.
                        when (ip) {
                            is IpAddr.V4 -> InetAddress.getByAddress(byteArrayOf(ip.o1.toByte(), ip.o2.toByte(), ip.o3.toByte(), ip.o4.toByte()))
                            is IpAddr.V6 -> Inet6Address.getByAddress(null, byteArrayOf(ip.o1.toByte(), ip.o2.toByte(), ip.o3.toByte(), ip.o4.toByte(), ip.o5.toByte(), ip.o6.toByte(), ip.o7.toByte(), ip.o8.toByte(), ip.o9.toByte(), ip.o10.toByte(), ip.o11.toByte(), ip.o12.toByte(), ip.o13.toByte(), ip.o14.toByte(), ip.o15.toByte(), ip.o16.toByte()), ip.scopeId.toInt())
                        }
                    }.getOrNull()
                }

        // The relay URL is built on the IO dispatcher; if the relay returns null, the resolved
        // stream URL is used as is.
        val finalStreamUrl = playbackUrl.run {
            if (playbackUrl != null) {
                withContext(Dispatchers.IO) {
                    service.relayStreamUrl(playbackUrl, streamUrl)
                } ?: streamUrl
            } else {
                streamUrl
            }
        }

        // The content type is null when there is no current media item.
        val streamContentType = service.player.currentMediaItem?.mediaId.run {
            this?.let {
                service.contentTypeFor(it)
            }
        }

        val metadata =
            mediaMetadata?.let { m ->
                MetadataMapper.toMetadata(m)
            }

        val eventHandler = { service.onCastDisconnected() }
        val onDeviceAddedCb =
            { deviceName: String -> service.onCastDeviceAdded(deviceName) }

        // Stop and disconnect each have their own try, so a failed stop still lets disconnect run.
        val device = session.castingDevice
        if (device != null) {
            try {
                device.stopPlayback()
            } catch (e: Throwable) {
                reportException("DalraTia SDK call", e)
            }
            try {
                device.disconnect()
            } catch (e: Throwable) {
                reportException("DalraTia SDK call", e)
            }
        }

        // The session is prepared before the device exists. The position starts at the computed
        // start time and the duration is zeroed.
        session.run {
            this.isResumed = true
            this.streamUrl = finalStreamUrl
            this.contentType = streamContentType
            this.metadata  = metadata
            this.startTime  = seekPositionMs
            this.positionState.value = seekPositionMs
            this.durationState.value = 0.0
            this.playbackStartedAt = System.currentTimeMillis()
            this.lastKnownPosition = seekPositionMs
            this.volumeUpdater.reset()
        }

        // Either an exception or a null device resets the session and reports a connection
        // failure.
        val newDevice =
            try {
                with(session.lazyScope.value) {
                    createDeviceFromInfo(targetDevice)
                }
            } catch (e: Throwable) {
                reportException("DalraTia createDeviceFromInfo", e)
                null
            } ?: run {
                session.reset()
                return CastConnectionFailed(targetDevice.name)
            }

        // The device is stored before connect; if connect throws, session.reset() runs.
        session.castingDevice = newDevice

        session.connectionState.tryEmit(DeviceConnectionState.Connecting)

        val failed =
            try {
                // Any exception from connect is reported and marks the attempt as failed.
                newDevice.connect(
                    null,
                    CastDeviceEventHandler(session, newDevice, eventHandler, onDeviceAddedCb),
                    1000u,
                )
                false
            } catch (e: Throwable) {
                reportException("DalraTia connect", e)
                true
            }

        if (failed) {
            session.reset()
            return CastConnectionFailed(targetDevice.name)
        }

        // Playback stats restart from zero for the newly cast song.
        service.castPlaybackStats.value.run {
            this.currentSongId = playbackUrl
            this.bufferingCount  = 0
            this.skipCount = 0
            this.lastPositionMs  = 0L
            this.lastTickTime = System.currentTimeMillis()
        }

        // On a timeout the session is stopped before failing, while a plain Failed result returns
        // without stopping it. Success maps to CastConnectionIdle.
        return when (ConnectionStateAwaiter.awaitResult(session.connectionState, 10000L)) {
            AwaitResult.Success -> CastConnectionIdle
            AwaitResult.Failed -> CastConnectionFailed(targetDevice.name)
            AwaitResult.Timeout -> {
                session.stop()
                CastConnectionFailed(targetDevice.name)
            }
        }
    }
}
