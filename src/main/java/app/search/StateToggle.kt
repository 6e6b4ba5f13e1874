package app.search

import androidx.compose.runtime.MutableState

/** A state setter by kind; kind 3: the saved-status caption's open flag takes the toggled value. */
class StateToggle(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind != 3) error("StateToggle: no kind $kind")
        state.value = value
    }
}
