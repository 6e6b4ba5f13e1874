package app.core4

import androidx.compose.runtime.MutableState

/**
 * The setter [PreferenceState.component2] hands out (R8's merged lambda class: [kind] picks the lambda; the
 * code makes only kind 1, which assigns the value to [state], so PreferenceState persists it).
 */
class PreferenceStateSetter(private val state: MutableState<Enum<*>>, private val kind: Int) : (Enum<*>) -> Unit {
    override fun invoke(value: Enum<*>) {
        state.value = value
    }
}
