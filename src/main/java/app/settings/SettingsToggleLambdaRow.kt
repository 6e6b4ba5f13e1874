package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.input.LambdaDispatcher

/**
 * Adapter: SettingsScreenKt2 calls the code's row class `SettingsToggleLambda` as a composable with a preference's
 * setter; this draws the row (its Function2) with the setter behind a LambdaDispatcher kind 1.
 */
@Composable
fun SettingsToggleLambda(checked: Boolean, onChange: (Boolean) -> Unit, kind: Int) {
    @Suppress("UNCHECKED_CAST")
    (SettingsToggleLambda(checked, dispatcherOf(checked, onChange), kind) as (Composer, Int) -> Any?)(currentComposer, 0)
}

/** A setter as the LambdaDispatcher (kind 1: writes the value of its holder) the code's rows take. */
internal fun <T> dispatcherOf(value: T, setter: (T) -> Unit): LambdaDispatcher =
    LambdaDispatcher(object : MutableState<Any?> {
        @Suppress("UNCHECKED_CAST")
        override var value: Any?
            get() = value
            set(v) = setter(v as T)
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { this.value = it }
    }, 1)
