/*
 * Composable body taking scope, composer and change flags, dispatching on caseIndex to one of four
 * menu contents built from the untyped fields item, controller, owner and extra, each cast to the
 * types its case expects. Each body asks the composer whether to run. If it runs, it keeps its
 * callbacks in remembered slots and rebuilds one only when its inputs changed or the slot is still
 * empty. It then passes them to a menu or button composable; otherwise it skips the group. The
 * secondary constructors fix case 1 and case 0, while the middle one takes the case from its
 * caller.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.actions.MediaMenus
import app.actions.PlayerScreenContent
import app.status.StatusDownload
import app.db.entities.AlbumDetails
import app.db.entities.ItemWithValue
import app.handlers.ActionHolder
import app.items.SearchResultItem
import app.prefs.PlaylistHolder
import androidx.navigation.NavHostController
import app.paging.MetadataMapper
import app.playback.ui.ToggleState
import app.sheets.SheetDismissAction
import app.ui.DetailComponents
import app.ui.DialogState
import app.ui.ExpandableState
import app.ui.FastScrollState
import kotlinx.coroutines.CoroutineScope

class ComposableActionLambda private constructor(
    /** Selects which body `invoke` runs. */
    val caseIndex: Int,
    val item: Any?,
    val controller: Any?,
    val owner: Any?,
    val dialogState: DialogState,
    val extra: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixes case 1, so invoke1 reads item as PlaylistHolder, controller as StatusDownload, owner
     * as ToggleState and extra as MutableState.
     */
    constructor(
        extra: MutableState<*>,
        owner: ToggleState,
        controller: StatusDownload,
        item: PlaylistHolder,
        dialogState: DialogState,
    ) : this(1, item, controller, owner, dialogState, extra)

    /**
     * Takes caseIndex from the caller; invoke2 and invoke3 read owner as FastScrollState and extra
     * as ExpandableState, matching these parameter types.
     */
    constructor(
        item: Any?,
        controller: NavHostController,
        owner: FastScrollState,
        extra: ExpandableState,
        dialogState: DialogState,
        caseIndex: Int,
    ) : this(caseIndex, item, controller, owner, dialogState, extra)

    /**
     * Fixes case 0; extra holds the function that invoke0 hands, with the other fields, to the
     * remembered ItemMenuAction.
     */
    constructor(
        dialogState: DialogState,
        item: SearchResultItem,
        controller: NavHostController,
        owner: CoroutineScope,
        extra: () -> Any?,
    ) : this(0, item, controller, owner, dialogState, extra)

    override fun invoke(
        scopeArg: Any?,
        composer: Any?,
        flags: Any?,
    ): Any? = when (caseIndex) {
        // Any caseIndex outside 0 to 2 falls through to invoke3.
        0 -> invoke0(scopeArg, composer, flags)
        1 -> invoke1(scopeArg, composer, flags)
        2 -> invoke2(scopeArg, composer, flags)
        else -> invoke3(scopeArg, composer, flags)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke0(
        scopeArg: Any?,
        composer: Any?,
        flags: Any?,
    ): Any? {
        val item = item as SearchResultItem
        val composer = composer as Composer
        val flags = (flags as Number).toInt()
        // shouldExecute gets whether flags masked with 17 differ from 16, plus bit 0: flags 16
        // masks to 16 and gives false, flags 17 masks to 17 and gives true. When it returns false
        // the body is not run and skipToGroupEnd moves past this group.
        if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
            // Uses non-short-circuit or so every changed check runs on each pass, keeping the
            // composer's recorded values for all five inputs in step.
            val changed =
                composer.changed(dialogState) or
                    composer.changedInstance(item) or
                    composer.changedInstance(controller as NavHostController) or
                    composer.changedInstance(owner as CoroutineScope) or
                    composer.changed(extra as () -> Any?)
            val controller = controller as NavHostController
            val owner = owner as CoroutineScope
            val extra = extra as () -> Any?
            var next = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet, so the first
            // composition always creates the ItemMenuAction; later ones reuse it until an input
            // changes.
            if (changed || next == Composer.Empty) {
                next = ItemMenuAction(dialogState, item, controller, owner, extra, 0)
                composer.updateRememberedValue(next)
            }
            DetailComponents.actionButton(next as () -> Any?, null, null, composer, 0, 6)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(
        scopeArg: Any?,
        composer: Any?,
        flags: Any?,
    ): Any? {
        val composer = composer as Composer
        val flags = (flags as Number).toInt()
        val sheet = owner as ToggleState
        val item = this.item as PlaylistHolder
        val player = controller as StatusDownload
        if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
            val changed = composer.changedInstance(player) or composer.changed(item)
            // The three rememberedValue reads take consecutive slots, so they must keep this order
            // on every composition.
            var next = composer.rememberedValue()
            if (changed || next == Composer.Empty) {
                next = ActionHolder(5, player, item)
                composer.updateRememberedValue(next)
            }
            val onDismiss = next as () -> Any?
            val changed1 = composer.changed(sheet)
            val resume = extra as MutableState<*>
            var next2 = composer.rememberedValue()
            if (changed1 || next2 == Composer.Empty) {
                next2 = ActionHolder(6, sheet, resume)
                composer.updateRememberedValue(next2)
            }
            val onAction = next2 as () -> Any?
            val changed2 = composer.changed(dialogState)
            var next3 = composer.rememberedValue()
            if (changed2 || next3 == Composer.Empty) {
                // A reference to dialogState's dismiss method, rebuilt only when dialogState
                // changes.
                next3 = DismissAction(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 7)
                composer.updateRememberedValue(next3)
            }
            val onDismiss2 = next3 as () -> Any?

            MediaMenus.menu(
                item,
                onDismiss,
                onAction,
                onDismiss2,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke2(
        scopeArg: Any?,
        composer: Any?,
        flags: Any?,
    ): Any? {
        val composer = composer as Composer
        val flags = (flags as Number).toInt()
        val extra = extra as ExpandableState
        val holder = item as ItemWithValue
        if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
            // The mapper must return a value for the holder's mediaItem; null throws here before
            // anything is composed.
            val metadata = MetadataMapper.toMediaMetadata(holder.mediaItem)!!
            val navController = controller as NavHostController
            val spring = owner as FastScrollState
            val center = true
            val changed = composer.changedInstance(holder) or composer.changed(extra)
            var next = composer.rememberedValue()
            if (changed || next == Composer.Empty) {
                // The ActionHolder keeps the holder and the expandable state and is rebuilt when
                // either changes.
                next = ActionHolder(8, holder, extra)
                composer.updateRememberedValue(next)
            }
            val onAction = next as () -> Any?
            val changed1 = composer.changed(dialogState)
            var next2 = composer.rememberedValue()
            if (changed1 || next2 == Composer.Empty) {
                next2 = SheetDismissAction(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 10)
                composer.updateRememberedValue(next2)
            }
            val onDismiss = next2 as () -> Any?

            PlayerScreenContent.menu(
                metadata,
                navController,
                spring,
                center,
                onAction,
                onDismiss,
                composer,
                3072,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke3(
        scopeArg: Any?,
        composer: Any?,
        flags: Any?,
    ): Any? {
        val composer = composer as Composer
        val flags = (flags as Number).toInt()
        val extra = extra as ExpandableState
        val media = item as AlbumDetails
        if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
            // Same flow as invoke2, but the AlbumDetails item itself is mapped to metadata and
            // keys the remembered ActionHolder.
            val metadata = MetadataMapper.toMediaMetadata(media)!!
            val navController = controller as NavHostController
            val spring = owner as FastScrollState
            val center = true
            val changed = composer.changedInstance(media) or composer.changed(extra)
            var next = composer.rememberedValue()
            if (changed || next == Composer.Empty) {
                next = ActionHolder(9, media, extra)
                composer.updateRememberedValue(next)
            }
            val onAction = next as () -> Any?
            val changed1 = composer.changed(dialogState)
            var next2 = composer.rememberedValue()
            if (changed1 || next2 == Composer.Empty) {
                next2 = SheetDismissAction(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 11)
                composer.updateRememberedValue(next2)
            }
            val onDismiss = next2 as () -> Any?

            PlayerScreenContent.menu(
                metadata,
                navController,
                spring,
                center,
                onAction,
                onDismiss,
                composer,
                3072,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
