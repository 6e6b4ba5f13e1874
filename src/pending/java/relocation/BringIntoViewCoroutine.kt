/*
 * Holds suspend helpers driven by UI state. One launches two relocation tasks, one finishes a
 * navigation transition once it has settled, and one turns a completed swipe into a single
 * database write. Each reads the current state values on every call and keeps no state of its own
 * beyond the flags passed in.
 */
package relocation

import app.ui.content.ActionRunner
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.node.AliasLookup
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import app.database.migration.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.flow.ScrollActionLambda
import app.ui.DatabaseWriteLambda
import app.db.entities.CoroutineTask
import app.db.entities.SuspendTask

/**
 * Launches both tasks in the given scope and returns the job of the second one.
 */
fun launchBringIntoView(
    scope: CoroutineScope,
    requester: RelocationResponderNode,
    aliasLookup: AliasLookup,
    scrollAction: ScrollActionLambda,
    actionRunner: ActionRunner
): Job {
    // The job of this first launch is not kept. Only the second job is returned, so cancelling the
    // result reaches this task only through the scope.
    scope.launch(
        block = CoroutineTask(
            requester,
            aliasLookup,
            scrollAction,
            null,
            15
        )
    )

    return scope.launch(
        block = SuspendTask(
            requester,
            actionRunner,
            null,
            14
        )
    )
}

/**
 * Once the transition has settled, marks the visible entries as complete and
 * drops every stored key except the id of the target entry.
 */
suspend fun syncBackStack(
    database: Transition<NavBackStackEntry>,
    navController: NavController,
    stateValueProvider: State<List<NavBackStackEntry>>,
    dialogScope: MutableObjectFloatMap<String>,
    backStack: ComposeNavigator
) {
    val currentRoute = database.currentState

    // Acts only when the transition is at rest, that is, when its current and target states are
    // equal.
    if (currentRoute == database.targetState) {
        val navBackEntry = navController.getBackEntry().value
        // A missing back entry counts as a match; otherwise the back entry must equal the target
        // state.
        val isValid = if (navBackEntry != null) {
            database.targetState == navController.getBackEntry().value
        } else true

        if (isValid) {
            val values = stateValueProvider.value
            values.forEach { item ->
                backStack.onTransitionComplete(item)
            }
            // Keeps only the entry whose key equals the target's id and discards every other
            // stored value.
            dialogScope.removeIf { key, _ -> key != database.targetState.id }
        }
    }
}

/**
 * Updates the swipe state and notifies the database if a swipe action occurred.
 */
suspend fun updateSwipeState(
    swipeState: SwipeToDismissBoxState,
    flag: MutableState<Boolean>,
    done: MutableState<Boolean>,
    database: AppDatabase,
    target: MutableState<Any?>
) {
    val direction = swipeState.currentValue

    // done blocks repeated writes. After one write it stays true until the swipe returns to
    // Settled below, so a swipe held at an edge writes only once.
    if (flag.value && !done.value) {
        if (direction == SwipeToDismissBoxValue.StartToEnd || direction == SwipeToDismissBoxValue.EndToStart) {
            done.value = true
            database.execute(DatabaseWriteLambda(target, 1))
        }
    }

    if (direction == SwipeToDismissBoxValue.Settled) {
        done.value = false
    }
}
