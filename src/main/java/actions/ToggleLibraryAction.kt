package actions

import androidx.compose.runtime.MutableState

/**
 * A click action (`() -> Unit`). Kind 28: the artist page's button that switches between the catalog's page and what
 * the library holds of the artist ([showLocal]). The page and the view model it is built with key the action only.
 */
class ToggleLibraryAction(
    private val kind: Int,
    private val page: Any?,
    private val viewModel: Any?,
    private val showLocal: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        if (kind != 28) error("ToggleLibraryAction: no kind $kind")
        @Suppress("UNCHECKED_CAST")
        (showLocal as MutableState<Boolean>).value = !(showLocal.value as Boolean)
    }
}
