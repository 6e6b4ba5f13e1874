/*
 * CastPlaybackStarter stores one of four deferred playback actions in Any-typed fields, and invoke
 * casts them back by variant. The two-argument constructor sets variant 0, which resets the
 * tracker, seeks and starts a disconnect watch. The four-argument constructor takes its variant
 * from the caller: 1 saves a play position and 2 seeks when the player is still on the given item.
 * The three-argument constructor sets variant 3, which writes to a liked-state holder. A variant
 * paired with the wrong object types makes the casts in invoke throw ClassCastException.
 */
package app.cast

import androidx.compose.runtime.MutableState
import app.artist.PreferenceState
import app.paging.MediaMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.Serializable
import j6.H0
import j6.M1

class CastPlaybackStarter {
    private val variant: Int
    /**
     * Holds the tracker, the media key or the liked-state holder, depending on the constructor;
     * source holds the controller or the preferences and is null only in the tracker constructor.
     */
    private val state: Any
    private val position: Long
    private val source: Any?

    constructor(label: PlaybackTracker, position: Long) {
        variant = 0
        state = label
        this.position = position
        source = null
    }

    constructor(
        controller: PlayerController,
        key: Serializable,
        position: Long,
        variant: Int
    ) {
        this.variant = variant
        source = controller
        state = key
        this.position = position
    }

    constructor(
        position: Long,
        userPreferences: PreferenceState<*>,
        trackLikedState: MutableState<Any?>
    ) {
        variant = 3
        this.position = position
        source = userPreferences
        state = trackLikedState
    }

    suspend operator fun invoke(scope: CoroutineScope): Any {
        when (variant) {
            0 -> {
                val label = state as PlaybackTracker
                // All timers restart from this call, so the session monitor's idle timeout counts
                // from the moment playback is started.
                label.lastPosition = 0.0
                label.startTime = System.currentTimeMillis()
                label.lastTickTime = System.currentTimeMillis()
                label.sessionStartTime = System.currentTimeMillis()
                label.pendingState = null
                label.retryCount = 0
                label.errorCount = 0
                label.lastErrorTime = 0L
                val s = label.service
                s.player.seekTo(position)
                (s.player as j6.y_2).b()
                (s.player as j6.y_2).U(false)
                // Launched rather than awaited, so invoke returns Unit while the two-second
                // disconnect check runs in the caller's scope.
                scope.launch {
                    CastSessionMonitor(0, label)()
                }
                return Unit
            }

            1 -> {
                val controller = source as PlayerController
                val media = state as MediaMetadata
                // This is the only branch whose result comes from its work; it returns whatever
                // updatePlayPosition returns, and the key must be a MediaMetadata even though the
                // parameter is Serializable.
                return controller.database.updatePlayPosition(position, media.id)
            }

            2 -> {
                val controller = source as PlayerController
                val id = state as String
                val player = controller.player
                val currentMediaId = player.currentMediaItem?.mediaId
                // Seeks only when the current item's mediaId equals id and H0() is below 5000; a
                // null current item never matches.
                if (currentMediaId == id && (player as j6.y_2).H0() < 5000L) {
                    player.seekTo(position)
                }
                return Unit
            }

            else -> {
                val userPreferences = source as PreferenceState<*>
                // The holder is written only while enabled is false; otherwise the branch does
                // nothing and returns Unit.
                if (!userPreferences.enabled.value) {
                    @Suppress("UNCHECKED_CAST")
                    val trackLikedState = state as MutableState<Any?>
                    trackLikedState.value = w1.t_2(position)
                }
                return Unit
            }
        }
    }
}
