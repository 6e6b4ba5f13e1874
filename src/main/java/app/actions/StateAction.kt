package app.actions

import androidx.compose.runtime.MutableState

/**
 * The merged state callbacks of the menus; [kind] names the caller. Kinds 12 and 13 (the lyrics menu sheet,
 * app.player2.SheetContent) hand the sheet its lyrics: the value [state] holds.
 */
class StateAction(val state: MutableState<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
