@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.settings

import androidx.compose.runtime.Composer
import app.actions.ActionBarContent
import app.ui.SectionText
import com.talvito.ellavan.R

/**
 * Kinds 5-8 of R8's merged two-argument lambdas (the first commit's `LambdaDispatcher`, pending: it compiles only
 * whole), the composable singletons of the saved-status player and the creator list (`PlayerScreensKt`): 5 and 8
 * the section titles "status" and "statuses" (8 is the creator list's top-bar title), 6 and 7 the delete icon and
 * the "status_remove" label, which `ActionBarContent` kinds 4 and 5 draw.
 */
class LambdaDispatcher(val caseId: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (caseId) {
            6 -> return ActionBarContent(4).invoke(composer, changed)
            7 -> return ActionBarContent(5).invoke(composer, changed)
        }
        val title = when (caseId) {
            5 -> R.string.status
            8 -> R.string.statuses
            else -> error("LambdaDispatcher: no kind $caseId")
        }
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            SectionText(0, 0, 6, composer, je.q8_2.Z(title, composer), null)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
