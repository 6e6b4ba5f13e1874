/*
 * Serves as a RowScope content lambda: each call builds a TopAppBarActions from the captured
 * values and runs its RowScope extension on the row it receives. The values are fixed per
 * instance, so between recompositions only the states and focus requesters passed in can change
 * what the actions show.
 */
@file:Suppress("UNCHECKED_CAST")

package app.core4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.FastScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * The top bar's actions slot as AnimatedVisibilityContent builds it (its restart lambda, `RowScope.() -> Unit`): the
 * code's [TopAppBarActions] with the same arguments; [activeState] holds the current back stack entry.
 */
class TopBarActionsContent(
    private val actionsEnabled: Boolean,
    private val navController: NavHostController,
    private val onItemAction: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val fastScrollState: FastScrollState,
    private val playRequester: FocusRequester,
    private val activeState: MutableState<*>,
    private val actionsFocusRequester: FocusRequester,
    private val firstFocusRequester: FocusRequester,
    private val thirdFocusRequester: FocusRequester,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
        // Built anew on every call. The cast to MutableState<NavBackStackEntry?> is unchecked; a
        // state holding anything else fails only where its value is read as an entry.
        val actions = TopAppBarActions(actionsEnabled, navController, onItemAction, scope, fastScrollState, playRequester,
            activeState as MutableState<NavBackStackEntry?>, actionsFocusRequester, firstFocusRequester, thirdFocusRequester)
        // The extension runs inside a composable lambda that is then called through its plain
        // function type with the caller's composer and 0 as changed bits, not the caller's changed
        // value.
        val content: @Composable () -> Unit = { with(actions) { row.invoke() } }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
