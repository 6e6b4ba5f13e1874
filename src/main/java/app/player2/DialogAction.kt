package app.player2

import androidx.compose.runtime.MutableState
import app.cast.PlayerViewModel

/**
 * The player's dialog buttons (their clicks, by kind); kind 0 is the sleep timer's "End of song" (SleepTimerContent): it
 * closes the dialog and sets the service's sleep timer to pause at the end of the playing song.
 */
class DialogAction(private val viewModel: PlayerViewModel, private val dismissState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dismissState.value = false
        viewModel.service.sleepTimer.start(-1)
    }
}
