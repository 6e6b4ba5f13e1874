/*
 * Renders a composable slot lambda that shows either a ClickableItem bound to a DeferredTaskAction
 * or a SongDialog, depending on index. Indices 2, 5, 8, 11 and 15 map to action codes 0, 1, 2, 3
 * and 6. The other indices from 0 to 17 show SongDialog, and any index outside that range uses
 * code 7. Each action is remembered against sheetController, track and playlist, so it is rebuilt
 * only when one of these changes.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.actions.SongDialog
import app.db.entities.SongItem
import app.ui.ClickableItem
import app.ui.DialogState

// Content for song menu sheets and song list item buttons, chosen by index.
class SheetLambda(
    val track: SongItem,
    val playlist: NavController,
    val sheetController: DialogState,
    val index: Int
) : @Composable (Any?) -> Unit {

    /**
     * Takes the same arguments with the dialog controller first and forwards them in the primary
     * constructor's order.
     */
    constructor(sheetController: DialogState, track: SongItem, playlist: NavController, index: Int) :
        this(track, playlist, sheetController, index)

    // scope is the receiver scope of the slot; it is not used.
    @Composable
    override fun invoke(scope: Any?) {
        when(index) {
            2 ->{
                val action = remember(sheetController, track, playlist) {
                    DeferredTaskAction(sheetController, track, playlist, 0)
                }
                ClickableItem(action)
            }
            5 ->{
                val action = remember(sheetController, track, playlist) {
                    DeferredTaskAction(sheetController, track, playlist, 1)
                }
                ClickableItem(action)
            }
            8 ->{
                val action = remember(sheetController, track, playlist) {
                    DeferredTaskAction(sheetController, track, playlist, 2)
                }
                ClickableItem(action)
            }
            11 ->{
                val action = remember(sheetController, track, playlist) {
                    DeferredTaskAction(sheetController, track, playlist, 3)
                }
                ClickableItem(action)
            }
            15 ->{
                val action = remember(sheetController, track, playlist) {
                    DeferredTaskAction(sheetController, track, playlist, 6)
                }
                ClickableItem(action)
            }

            0,
            1,
            3,
            4,
            6,
            7,
            9,
            10,
            12,
            13,
            14,
            16,
            17 -> {

                // Remembering the bound dismiss reference keeps one function instance across
                // recompositions while sheetController stays the same.
                val onDismiss = remember(sheetController) { sheetController::dismiss }
                SongDialog(
                    track =track,
                    navController = playlist,
                    onDismissAction = onDismiss
                )
            }
            else ->{
                // Catch-all for indices outside 0 to 17, such as 18 or -1, which all get action
                // code 7.
                val action = remember(sheetController, track, playlist) {
                    DeferredTaskAction(sheetController, track, playlist, 7)
                }
                ClickableItem(action)
            }


        }


    }


}
