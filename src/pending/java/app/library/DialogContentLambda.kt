/*
 * Composable content body whose kind picks what it shows for a playlist: kind 2 emits a
 * ClickableItem wired to a remembered DispatchAction, and every other kind, including 0 and 1,
 * shows the playlist menu with a remembered dismiss handler. The composer and changed bitmask
 * passed to invoke decide whether the body runs or is skipped, and each handler sits in the
 * composer's remembered slot so it is rebuilt only when its inputs change.
 */
package app.library

import androidx.compose.runtime.Composer
import app.actions.MenuDialogs
import app.db.entities.AlbumDetails
import app.search.DispatchAction
import app.ui.ClickableItem
import app.ui.DialogState
import kotlinx.coroutines.CoroutineScope

class DialogContentLambda(
    private val kind: Int,
    private val playlist: AlbumDetails,
    private val scope: CoroutineScope,
    private val dialog: DialogState
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Convenience constructor that always builds kind 2.
     */
    constructor(dialog: DialogState, playlist: AlbumDetails, scope: CoroutineScope) :
        this(2, playlist, scope, dialog)

    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // For changed = 16, (16 and 0x11) is 16, so the first argument is false and the
                // composer may skip; for changed = 0 or 17 the result differs from 16 and the body
                // runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val invalid = composer.changed(dialog)
                    var handler = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing remembered yet, so the first
                    // composition always creates the handler.
                    if (invalid || handler === Composer.Empty) {
                        handler = dialog::dismiss
                        composer.updateRememberedValue(handler)
                    }
                    MenuDialogs.showPlaylistMenu(playlist, scope, handler as () -> Unit, null, null, null, composer, 0)
                } else {
                    // Skipping reuses the previous composition's output for this group.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val invalid = composer.changed(dialog)
                    var handler = composer.rememberedValue()
                    if (invalid || handler === Composer.Empty) {
                        handler = dialog::dismiss
                        composer.updateRememberedValue(handler)
                    }
                    MenuDialogs.showPlaylistMenu(playlist, scope, handler as () -> Unit, null, null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The non-short-circuit or makes all three checks run, since each changed call
                    // also records the current value for the next comparison; scope is compared by
                    // instance.
                    val invalid = composer.changed(dialog) or
                        composer.changed(playlist) or
                        composer.changedInstance(scope)
                    var handler = composer.rememberedValue()
                    if (invalid || handler === Composer.Empty) {
                        handler = DispatchAction(9, dialog, playlist, scope)
                        composer.updateRememberedValue(handler)
                    }
                    ClickableItem(handler as () -> Unit, null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val invalid = composer.changed(dialog)
                    var handler = composer.rememberedValue()
                    if (invalid || handler === Composer.Empty) {
                        handler = dialog::dismiss
                        composer.updateRememberedValue(handler)
                    }
                    MenuDialogs.showPlaylistMenu(playlist, scope, handler as () -> Unit, null, null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
