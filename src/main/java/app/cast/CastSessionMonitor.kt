/*
 * CastSessionMonitor runs one of five coroutine jobs against a PlaybackTracker, chosen by variant.
 * The jobs are a delayed disconnect check, forwarding cast events, stamping lastTickTime when the
 * playback state changes, a once-per-second loop that ends idle sessions or finished tracks, and a
 * restarter that reruns that loop on each connection-state emission. The jobs share the tracker's
 * isPlaying, startTime and lastTickTime. The loop's idle timeout counts from lastTickTime, which
 * variant 2 refreshes.
 */
package app.cast

import app.util.toast
import com.talvito.ellavan.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.PlaybackState

class CastSessionMonitor(
    private val variant: Int,
    private val label: PlaybackTracker,
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                val s = label.service
                // After two seconds, onCastDisconnected is called only if the tracker is still not
                // playing and the manager still reports Disconnected, so a reconnect within the
                // wait skips it.
                delay(2000)
                if (!label.isPlaying && s.castManager.connectionState.value is DeviceConnectionState.Disconnected) {
                    s.onCastDisconnected()
                }
            }

            1 -> {
                // Suspends for as long as the events flow stays open, handing each event to the
                // tracker in arrival order.
                label.service.castManager.events.collect { event ->
                    label.handleEvent(event)
                }
            }

            2 -> {
                val service = label.service
                // Seeding with the current value means an emission equal to it does not refresh
                // lastTickTime.
                var previousState = service.castManager.playbackState.value

                service.castManager.playbackState.collect { state ->
                    if (state != previousState) {
                        label.lastTickTime = System.currentTimeMillis()
                    }
                    previousState = state
                }
            }

            3 -> {
                val s = label.service
                // Returns at once when not playing; otherwise each pass runs fully and the loop
                // stops after the pass in which isPlaying is false.
                if (!label.isPlaying)
                    return
                delay(1000)
                while (true) {
                    val duration = s.castManager.duration.value
                    val state = s.castManager.playbackState.value
                    val timeSinceLoad = System.currentTimeMillis() - label.startTime
                    val position = s.castManager.position()
                    // Treat the track as finished within the last 3 seconds.
                    val ended = duration > 0.0 && position >= duration - 3.0

                    // Example: with a duration of 200.0, a position of 197.5, a state that is not
                    // PAUSED and 10000 ms since load, the else branch runs; at 3000 ms since load
                    // the idle branch runs instead; a duration of 0.0 never counts as ended.
                    if (state == PlaybackState.PAUSED || !ended || timeSinceLoad <= 4000L) {
                        // End the session after 20 minutes paused or 3 minutes otherwise without activity.
                        val threshold =
                            if (state == PlaybackState.PAUSED) 20 * 60 * 1000L else 3 * 60 * 1000L
                        // lastTickTime changes only on a state change or a fresh start, so steady
                        // playback with no state change for 180000 ms disconnects.
                        if (System.currentTimeMillis() - label.lastTickTime >= threshold) {
                            gk.b_2.a.a("CastController")

                            s.toast(
                                s.getString(R.string.cast_session_ended_idle),
                                true
                            )

                            s.castManager.disconnect()
                        }
                    } else {
                        // Launched rather than awaited, so the loop keeps ticking, and it launches
                        // again each second while the ended condition holds.
                        label.scope.launch {
                            label.handleTrackEnded()
                        }
                    }
                    if (!label.isPlaying)
                        break
                    delay(1000)
                }
            }

            else -> {
                // collectLatest cancels the running variant-3 loop when a new connection state
                // arrives and starts a fresh one.
                label.service.castManager.connectionState.collectLatest {
                    CastSessionMonitor(3, label)()
                }
            }
        }
    }
}
