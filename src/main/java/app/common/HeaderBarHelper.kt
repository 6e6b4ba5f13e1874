package app.common

import androidx.compose.runtime.MutableState

/**
 * R8's merged no-argument lambdas under this name (missing from the code; written from the calls the build makes): kinds
 * 23 and 26 are the privacy screen's confirm sheets' cancel buttons (ButtonsDialogContent), which close the sheet.
 */
class HeaderBarHelper(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
