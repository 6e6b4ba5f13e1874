/*
 * Replays one screen call from its captured arguments when invoked as a `(Composer, Int) -> Unit`.
 * The kind picks the screen, and any other kind throws. The changedFlags argument is ignored in
 * favour of the captured changed value.
 */
package common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.navigation.NavHostController
import app.player.creatorListScreen
import state.CreatorListViewModel

/** Screen restart lambdas by kind; kind 17: the creator list ([creatorListScreen]) runs again. */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenRestartLambda(
    private val navController: NavHostController,
    private val changed: Int,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val viewModel: CreatorListViewModel?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // The lowest bit is always set, so a captured changed of 4 is passed on as 5.
            17 -> creatorListScreen(navController, scrollBehavior, viewModel, composer, v_2.U(changed or 1))
            else -> error("ScreenRestartLambda: no kind $kind")
        }
    }
}
