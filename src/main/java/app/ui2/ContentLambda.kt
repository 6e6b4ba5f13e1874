package app.ui2

import app.db.entities.GlanceElement
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import app.ui.ClickableItem
import app.ui.DialogState
import app.actions.MenuDialogs
import app.ui.show

/**
 * Artist content: index 4 renders the trailing menu button of an artist row,
 * every other index renders the artist menu shown in a dialog.
 */
class ContentLambda(
    val artist: GlanceElement,
    val listState: CoroutineScope,
    val dialog: DialogState,
    val caseIndex: Int,
) {

    /**
     * Defaults caseIndex to 4, the menu-button case, and takes the dialog first so it can't be
     * confused with the primary constructor.
     */
    constructor(dialog: DialogState, artist: GlanceElement, listState: CoroutineScope) : this(artist, listState, dialog, 4)

    @Composable
    operator fun invoke(): Unit = when (caseIndex) {
        4 -> {
            ClickableItem(
                {
                    // Rebuilds the same content with index 0 so that the dialog renders the artist
                    // menu rather than another button.
                    dialog.show { ContentLambda(artist, listState, dialog, 0)() }
                },
            )
        }

        else -> {
            MenuDialogs.showArtistMenu(
                artist,
                listState,
                dialog::dismiss,
            )
        }
    }
}
