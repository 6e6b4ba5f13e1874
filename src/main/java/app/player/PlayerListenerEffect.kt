/*
 * Mirrors the player's playing state into a Compose state while the effect is in composition: one
 * listener is added on entry and that same listener is removed on dispose.
 */
package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** The saved-status player's listener (kind 0): [isPlaying] follows [player]'s playing state until the screen leaves. */
class PlayerListenerEffect(
    private val player: ExoPlayer,
    private val isPlaying: MutableState<Any?>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                // No initial sync is done, so until the first callback the state keeps whatever
                // value it already held.
                isPlaying.value = playing
            }
        }
        player.addListener(listener)
        // Removing the same listener instance stops a player that outlives the screen from writing
        // into its state.
        return scope.onDispose { player.removeListener(listener) }
    }
}
