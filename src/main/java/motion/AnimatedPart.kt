package motion

import androidx.compose.runtime.Composer

/** A composable part that recomposes by itself (ComposeBlock kind 4 re-runs it with the forced-recompose flag). */
fun interface AnimatedPart {
    fun render(changed: Int, composer: Composer)
}
