package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

/** The saved-status player's effect on its own [player] (kind 0): the player is released when the screen leaves. */
class PlayerDisposableEffect(private val player: ExoPlayer, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { player.release() }
}
