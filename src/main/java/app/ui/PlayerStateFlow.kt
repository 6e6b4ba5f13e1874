package app.ui

import androidx.media3.common.Player
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The player's playback state (Player.STATE_*) as a flow: the current one, then each change (ComposeBlock kind 16). */
fun Player.stateFlow(): Flow<Int> = callbackFlow {
    trySend(playbackState)
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            trySend(playbackState)
        }
    }
    addListener(listener)
    awaitClose { removeListener(listener) }
}.distinctUntilChanged()
