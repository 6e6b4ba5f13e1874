package app.ui2

import androidx.compose.runtime.MutableState

/**
 * The merged state-writing callbacks; [kind] names the caller. Kinds 14 and 15 (the downloads title's search field,
 * app.library2.LibraryHeaderContent) store the edited value in [state].
 */
class StateUpdater(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
