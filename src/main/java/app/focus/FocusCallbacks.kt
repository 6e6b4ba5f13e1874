package app.focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Focus-properties blocks of the main screen, chosen by [kind] (the code builds them as `FocusCallbacks(requester, kind)`
 * and sets them with `Modifier.focusProperties`). Kind 14 (TabRowContent's NavHost box): moving focus up out of the
 * screen's content goes to [requester], the top bar's requester that ScreenContent hands over.
 */
class FocusCallbacks(private val requester: FocusRequester, private val kind: Int) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        when (kind) {
            14 -> properties.up = requester
            else -> error("FocusCallbacks: no kind $kind")
        }
    }
}
