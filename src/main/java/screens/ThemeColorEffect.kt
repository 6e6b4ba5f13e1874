package screens

import androidx.compose.runtime.MutableState
import app.artist.PreferenceState
import graphics.ColorValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ComposeBlock kind 16's effect, remade when the stored seed colour or the "player background from artwork"
 * setting changes: without the artwork colours the window's seed colour is the stored one.
 */
class ThemeColorEffect(
    private val defaultColor: Long,
    private val playerBackground: PreferenceState<Boolean>,
    private val themeColor: MutableState<Any?>,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!playerBackground.value) themeColor.value = ColorValue(defaultColor)
    }
}
