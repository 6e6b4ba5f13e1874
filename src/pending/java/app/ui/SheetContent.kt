/*
 * Composable body for a podcast entry chosen by variant: 0 and 1 show the podcast menu with
 * dismiss as the close callback, and any other value renders a clickable item backed by a
 * remembered SeekBarScrollEffect.
 */
package app.ui

import app.db.entities.PodcastEntity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import k8.y_2
import app.actions.MenuDialogs

class SheetContent(
    val variant: Int,
    val item: PodcastEntity,
    val handler: y_2,
    val controller: DialogState
) {

    /**
     * Fixes variant at 2, so instances built this way always take the clickable-item branch.
     */
    constructor(
        controller: DialogState,
        item: PodcastEntity,
        handler: y_2
    ) : this(2, item, handler, controller)

    @Composable
    operator fun invoke(receiver: Any) {
        when (variant) {
            0, 1 -> {
                MenuDialogs.showPodcastMenu(item, handler, controller::dismiss)
            }
            else -> {
                val item = item
                val navHandler = handler
                val menuController = controller
                val openMenu = remember(menuController, item, navHandler) {
                    SeekBarScrollEffect(1, item, navHandler, menuController)
                }
                DetailComponents.ClickableItem(openMenu)
            }
        }
    }
}
