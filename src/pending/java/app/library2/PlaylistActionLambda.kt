/*
 * Packs three click actions into one Function0 that picks its work from mode. Each constructor
 * stores its arguments in the same untyped fields, and invoke casts them back by mode, so a
 * field's type depends on which constructor built the object. Modes 0 and 1 show a PlaylistMenu
 * through the dialog state or open a dialog, and any other mode checks a report reason and submits
 * the report in a coroutine.
 */
package app.library2

import app.ui.show
import android.content.Context
import androidx.compose.runtime.MutableState
import app.db.entities.PlaylistEntity
import app.menu.MenuOptions
import app.ui.DialogState as MenuState
import app.util.showToast
import app.viewmodels.ReportViewModel
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PlaylistActionLambda : Function0<Unit> {
    /**
     * 0 and 1 select the menu branch; any other value selects the report branch.
     */
    @JvmField val mode: Int
    /**
     * With the report constructor subject holds the Context, owner the ReportViewModel, options
     * the reasons map, callback onDismiss and extraState the details state; with the menu
     * constructor they hold the BooleanRef, menu state, launcher, playlist and menu options.
     */
    @JvmField val subject: Any?
    @JvmField val scope: CoroutineScope
    @JvmField val textState: MutableState<*>
    @JvmField val owner: Any?
    @JvmField val options: Any?
    @JvmField val callback: Any?
    @JvmField val dialogState: MutableState<Boolean>
    @JvmField val extraState: Any?

    constructor(
        onDismiss: () -> Unit,
        context: Context,
        reason: MutableState<String>,
        dialogState: MutableState<Boolean>,
        details: MutableState<*>,
        reasons: Map<*, *>,
        viewModel: ReportViewModel,
        scope: CoroutineScope,
    ) {
        mode = 2
        this.subject = context
        this.scope = scope
        this.textState = reason
        this.owner = viewModel
        this.options = reasons
        this.callback = onDismiss
        this.dialogState = dialogState
        this.extraState = details
    }

    constructor(
        showMenu: Ref.BooleanRef,
        menuState: MenuState,
        launcher: e.k,
        playlist: PlaylistEntity,
        state: MutableState<*>,
        menuOptions: MenuOptions,
        scope: CoroutineScope,
        dialogState: MutableState<Boolean>,
        mode: Int,
    ) {
        // Only 0 or 1 fits this constructor's fields; any other value would send invoke down the
        // report branch, where casting subject to Context fails.
        this.mode = mode
        this.subject = showMenu
        this.owner = menuState
        this.options = launcher
        this.callback = playlist
        this.textState = state
        this.extraState = menuOptions
        this.scope = scope
        this.dialogState = dialogState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val showMenu = subject as Ref.BooleanRef
                val menuState = owner as MenuState
                val launcher = options as e.k
                val playlist = callback as PlaylistEntity
                val menuOptions = extraState as MenuOptions
                // The flag is read from the shared BooleanRef when invoke runs; if set, the menu
                // is shown with 1 passed as the last argument, and branch 1 passes 0 back.
                if (showMenu.element) {
                    menuState.show {
                        PlaylistMenu(launcher, menuState, playlist, textState, menuOptions, scope, showMenu, 1)
                    }
                } else {
                    // With the flag cleared, the dialog state is opened instead of the menu.
                    dialogState.value = true
                }
            }
            1 -> {
                val showMenu = subject as Ref.BooleanRef
                val menuState = owner as MenuState
                val launcher = options as e.k
                val playlist = callback as PlaylistEntity
                val menuOptions = extraState as MenuOptions
                if (showMenu.element) {
                    menuState.show {
                        PlaylistMenu(launcher, menuState, playlist, textState, menuOptions, scope, showMenu, 0)
                    }
                } else {
                    dialogState.value = true
                }
            }
            else -> {
                val context = subject as Context
                val viewModel = owner as ReportViewModel
                @Suppress("UNCHECKED_CAST")
                val onDismiss = callback as () -> Unit
                val details = extraState as MutableState<*>
                val reason = textState
                // An empty or whitespace-only reason only shows a toast; nothing is submitted and
                // onDismiss is not called.
                if ((reason.value as String).isBlank()) {
                    val string = context.getString(R.string.report_choose_reason)
                    context.showToast(string, false)
                } else {
                    scope.launch {
                        viewModel.submitReport(
                            context,
                            options as Map<*, *>,
                            reason.value as String,
                            details.value,
                            dialogState,
                        )
                        // Called only after submitReport returns, so an exception there skips it.
                        onDismiss()
                    }
                }
            }
        }
    }
}
