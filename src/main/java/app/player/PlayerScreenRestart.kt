package app.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.navigation.NavHostController
import state.StatusPlayerViewModel

/** The saved-status player's restart (kinds 0 and 1, the two places `statusPlayerScreen` ends): it runs the screen again. */
class PlayerScreenRestart(
    private val navController: NavHostController,
    private val creatorId: String?,
    private val statusId: String?,
    private val viewModel: StatusPlayerViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        statusPlayerScreen(navController, creatorId, statusId, viewModel, composer, v_2.U(changed or 1))
    }
}
