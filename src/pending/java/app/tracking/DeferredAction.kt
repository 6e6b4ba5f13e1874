/*
 * Packs two unrelated actions into one invokable object. The constructor that is called sets mode
 * and fills four untyped slots, and invoke casts the slots back according to mode.
 */
package app.tracking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mapping.toTrackMetadata
import models.TrackMetadata
import player.QueueWindow

/**
 * Either builds a play event (mode 0) or toggles the selection of all queue
 * windows (mode 1).
 */
class DeferredAction : () -> Any {
    /**
     * Any value other than 0 runs the selection branch. Only the two constructors set it, to 0 or
     * 1.
     */
    val mode: Int
    val amount: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?

    constructor(
        count: Int,
        selection: SnapshotStateList<*>,
        selectedTracks: SnapshotStateList<TrackMetadata>,
        selectedWindows: SnapshotStateList<QueueWindow>,
        windowsState: MutableState<List<QueueWindow>>,
    ) {
        mode = 1
        amount = count
        primary = selection
        secondary = selectedTracks
        tertiary = selectedWindows
        quaternary = windowsState
    }

    /**
     * In play mode the slots hold the videoId, source, duration and client/player pair, and amount
     * holds the played seconds.
     */
    constructor(videoId: String, secs: Int, duration: Int?, source: String, clientAndPlayer: Pair<String, String>?) {
        mode = 0
        primary = videoId
        amount = secs
        tertiary = duration
        secondary = source
        quaternary = clientAndPlayer
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val videoId = primary as String
                val duration = tertiary as Int?
                val source = secondary as String
                val clientAndPlayer = quaternary as Pair<String, String>?
                val now = System.currentTimeMillis()
                val client = clientAndPlayer?.first
                val player = clientAndPlayer?.second
                return buildJsonObject {
                    put("type", "play")
                    put("t", now)
                    put("videoId", videoId)
                    put("secs", amount)
                    // dur, client and player are written only when non-null, so readers must treat
                    // them as keys that may be absent.
                    if (duration != null) {
                        put("dur", duration)
                    }
                    put("source", source)
                    if (client != null) {
                        put("client", client)
                    }
                    if (player != null) {
                        put("player", player)
                    }
                }
            }
            else -> {
                val selection = primary as SnapshotStateList<*>
                val selectedTracks = secondary as SnapshotStateList<TrackMetadata>
                val selectedWindows = tertiary as SnapshotStateList<QueueWindow>
                val windowsState = quaternary as MutableState<List<QueueWindow>>
                // A count equal to the selection size means everything is selected, so both lists
                // are cleared. For example, 5 of 5 clears, while 3 of 5 adds the rest.
                if (amount == selection.size) {
                    selectedTracks.clear()
                    selectedWindows.clear()
                } else {
                    // Windows whose track is already selected are skipped, so no duplicates are
                    // added. The !! throws NullPointerException for a window without metadata.
                    val unselected = windowsState.value.filter { window ->
                        !selectedTracks.contains(window.mediaItem.toTrackMetadata()!!)
                    }
                    for (window in unselected) {
                        selectedTracks.add(window.mediaItem.toTrackMetadata()!!)
                        selectedWindows.add(window)
                    }
                }
                // Selection mode returns Unit, so callers get a JsonObject only in mode 0.
                return Unit
            }
        }
    }
}
