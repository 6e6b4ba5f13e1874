/*
 * Handles a chosen installer type as a function value. It first clears the selected-installer
 * state, then branches on the option's ordinal to either call the callback directly or launch a
 * coroutine that finishes the choice.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import app.input.LambdaDispatcher
import com.talvito.ellavan.utils.updater.InstallerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InstallerSelectionHandler(
    private val callback: LambdaDispatcher,
    private val scope: CoroutineScope,
    private val selectedInstallerState: MutableState<InstallerType?>,
    private val context: Context
) : (InstallerType) -> Unit
{
    override operator fun invoke(selectedOption: InstallerType) {
        // The state is cleared before any branch runs. The launched jobs receive the same state
        // and may set it again.
        selectedInstallerState.value = null
        // Ordinal 0 calls the callback at once with 0. Ordinals 1 and 2 launch
        // SelectDirectoryContract and SuspendLambdaState in scope, so invoke returns before they
        // finish. Any other ordinal throws.
        when (selectedOption.ordinal) {
            0 -> {
                callback(selectedOption.ordinal)
                return
            }

            1 -> {
                scope.launch {
                    SelectDirectoryContract(
                        callback,
                        selectedOption,
                        context,
                        selectedInstallerState
                    )
                }
                return
            }

            2 -> {
                scope.launch {
                    SuspendLambdaState(
                        context,
                        callback,
                        selectedOption,
                        selectedInstallerState
                    )
                }
                return
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
