/*
 * Builds the bodies of four menus chosen by caseIndex. Case 0 and the else case list every
 * MenuOption or ViewMode2 as a menu item, each with a label lambda and a RadioIconLambda marking
 * the selected value. Cases 1 and 2 show a playlist menu or a song menu, each given a dismiss
 * callback that is remembered per DialogState. The three stored fields are untyped and each case
 * casts them to what it needs, so the constructor and caseIndex used must agree with those casts.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player

import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.actions.DialogKt
import app.actions.MediaMenus
import app.core3.MenuKt
import app.db.entities.PlayEventWithSong
import app.player2.ActionFunctionRef
import app.prefs.TopListViewModel
import app.status.MenuOption
import app.ui.DialogState
import app.ui2.DismissReference
import display.ViewMode2
import downloads.DownloadManager
import k8.y_2
import kotlinx.coroutines.CoroutineScope
import runtime.ComposableLambdas

/**
 * Fields are typed Any? so one class serves every case, and their meaning differs per case. For
 * example, host is a MutableState in case 0, a DownloadManager in case 1 and a PlayEventWithSong
 * in case 2.
 */
class DropdownMenuLambda private constructor(
    val caseIndex: Int,
    val host: Any?,
    val scope: Any?,
    val dialogState: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * For the radio-list cases (0 and else), where dialogState holds the selected enum that each
     * RadioIconLambda compares its row against. Arguments are reordered into the private
     * constructor's (caseIndex, host, scope, dialogState) order.
     */
    constructor(host: d1_2<*>, dialogState: Enum<*>, scope: Any?, caseIndex: Int) : this(caseIndex, host, scope, dialogState)
    /**
     * For cases 1 and 2, which cast dialogState to DialogState. Unlike the other constructor,
     * scope comes before dialogState in the parameter list.
     */
    constructor(host: Any?, scope: Any?, dialogState: DialogState, caseIndex: Int) : this(caseIndex, host, scope, dialogState)

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = o1 as u_2
                val changed = (o2 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // values() returns a fresh array in declaration order, so menu items appear in
                    // the order the MenuOption constants are declared.
                    val options = MenuOption.values()
                    val menuState = host as d1_2<*>
                    val selected = dialogState as Enum<*>
                    for (option in options) {
                        // Every row gets its own label and radio lambdas, with the same two keys
                        // passed to rememberLambda. DispatchAction receives 3, the option, the
                        // menu state and scope cast to a MutableState, so scope must be one in
                        // this case.
                        MenuKt.menuItem(
                            ComposableLambdas.rememberLambda(-1513543881, DropdownItemLambda(option, 0), composer),
                            app.search.DispatchAction(3, option, menuState, scope as d1_2<*>),
                            null,
                            ComposableLambdas.rememberLambda(795238971, RadioIconLambda(selected, option, 0), composer),
                            false,
                            null,
                            null,
                            composer,
                            24582,
                            492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = o1 as u_2
                val changed = (o2 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val downloadManager = host as DownloadManager
                    val coroutineScope = scope as CoroutineScope
                    val dialog = dialogState as DialogState
                    // Reuses the remembered dismiss reference unless the dialog changed
                    val dialogChanged = composer.changed(dialog)
                    var dismiss = composer.rememberedValue()
                    // A new reference is built only when the dialog instance changed or the
                    // remembered value is p_2.a. It is then stored, so later passes with the same
                    // dialog reuse it instead of handing showPlaylistMenu a new callback object.
                    if (dialogChanged || dismiss === p_2.a) {
                        // The reference is bound to this dialog and names DialogState's dismiss
                        // method, with 0 and 17 as its trailing arguments.
                        val reference = ActionFunctionRef(0, dialog, DialogState::class.java, "dismiss", "dismiss()V", 0, 17)
                        composer.updateRememberedValue(reference)
                        dismiss = reference
                    }
                    MediaMenus.showPlaylistMenu(
                        downloadManager,
                        null,
                        coroutineScope,
                        dismiss as () -> Unit,
                        null,
                        false,
                        composer,
                        0,
                        50
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = o1 as u_2
                val changed = (o2 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // host must be a PlayEventWithSong here; its song and event are passed to
                    // showSongMenu as separate arguments. scope must be a y_2 for the next cast to
                    // succeed.
                    val playEvent = host as PlayEventWithSong
                    val songItem = playEvent.song
                    val event = playEvent.event
                    val navController = scope as y_2
                    val dialog = dialogState as DialogState
                    val dialogChanged = composer.changed(dialog)
                    var dismiss = composer.rememberedValue()
                    // Same remember-or-rebuild rule as case 1, but the stored object is a
                    // DismissReference whose last argument is 1 instead of 17.
                    if (dialogChanged || dismiss === p_2.a) {
                        val reference = DismissReference(0, dialog, DialogState::class.java, "dismiss", "dismiss()V", 0, 1)
                        composer.updateRememberedValue(reference)
                        dismiss = reference
                    }
                    DialogKt.showSongMenu(
                        songItem,
                        event,
                        navController,
                        null,
                        null,
                        dismiss as () -> Unit,
                        false,
                        composer,
                        0,
                        88
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = o1 as u_2
                val changed = (o2 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Mirrors case 0 over ViewMode2, with 12 passed to both item lambdas.
                    // RadioIconLambda runs the same code for 12 as for 0. DispatchAction gets 12
                    // and scope cast to TopListViewModel rather than a MutableState.
                    val modes = ViewMode2.values()
                    val menuState = host as d1_2<*>
                    val selected = dialogState as Enum<*>
                    for (mode in modes) {
                        MenuKt.menuItem(
                            ComposableLambdas.rememberLambda(-1513543881, DropdownItemLambda(mode, 12), composer),
                            app.search.DispatchAction(12, mode, menuState, scope as TopListViewModel),
                            null,
                            ComposableLambdas.rememberLambda(795238971, RadioIconLambda(selected, mode, 12), composer),
                            false,
                            null,
                            null,
                            composer,
                            24582,
                            492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Every case returns Unit whether its body ran or its group was skipped.
                return Unit
            }
        }
    }
}
