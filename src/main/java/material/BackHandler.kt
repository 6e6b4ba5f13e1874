package material

import androidx.compose.runtime.Composer

/** The content a back handler wraps, recomposing by itself (ComposeBlock kind 13 re-runs it with the forced flag). */
fun interface BackHandler {
    fun render(changed: Int, composer: Composer)
}
