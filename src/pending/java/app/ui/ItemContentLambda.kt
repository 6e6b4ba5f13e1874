/*
 * Composable body for an artist row, picked by variant: 1 through 4 show the artist menu directly
 * with the dialog state's dismiss as the close callback, and any other value renders a clickable
 * item whose handler is a remembered DialogOpener.
 */
package app.ui

import app.db.entities.GlanceElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import app.actions.MenuDialogs

class ItemContentLambda(
    val artist: GlanceElement,
    val scope: CoroutineScope,
    val controller: DialogState,
    val variant: Int
) {

    /**
     * Same fields in a different parameter order, so callers that pass the controller first still
     * reach the primary constructor.
     */
    constructor(
        controller: DialogState,
        artist: GlanceElement,
        scope: CoroutineScope,
        variant: Int
    ) : this(artist, scope, controller, variant)

    @Composable
    operator fun invoke(receiver: Any) {
        when (variant) {
            0 -> {
                val artist = artist
                val menuController = controller
                val coroutineScope = scope
                // Keyed on all three inputs, so the opener is rebuilt only when one of them
                // changes between recompositions.
                val openMenu = remember(menuController, artist, coroutineScope) {
                    DialogOpener(menuController, artist, coroutineScope, 3)
                }
                DetailComponents.ClickableItem(openMenu)
            }
            1, 2, 3, 4 -> {
                MenuDialogs.showArtistMenu(artist, scope, controller::dismiss)
            }
            else -> {
                val artist = artist
                val menuController = controller
                val coroutineScope = scope
                val openMenu = remember(menuController, artist, coroutineScope) {
                    // Passes 2 where variant 0 passes 3; otherwise the two branches match.
                    DialogOpener(menuController, artist, coroutineScope, 2)
                }
                DetailComponents.ClickableItem(openMenu)
            }
        }
    }
}
