/*
 * Runs a step-by-step key assignment: for each direction in Direction.setupSteps it publishes an
 * awaiting state, waits for one key code and then calls startOrResumeSetup again. An accepted code
 * is recorded both in the UI state and in the data store. currentStepIndex and setupJob carry
 * progress between these calls. cancelSetup stops the wait and goes idle without resetting the
 * index, so a later startOrResumeSetup resumes at the same step.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.KeyEventBridge
import app.artist.dataStore
import app.artist.nextKeyCode
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.paging.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {
    private var setupJob: Job? = null
    /**
     * Index into Direction.setupSteps of the step awaiting a key; -1 selects the restart branch of
     * startOrResumeSetup.
     */
    private var currentStepIndex = 0

    // Key codes that cannot be assigned: DPAD_CENTER, ENTER, BACK, POWER
    val dpadButtonSections = setOf(23, 66, 4, 26)

    /**
     * Starts with every Direction mapped to no key and the idle step.
     */
    private val possibleDirections = MutableStateFlow(
        ButtonSetupUiState(Direction.entries.associateWith { null }, IdleState)
    )
    val uiState: StateFlow<ButtonSetupUiState> = possibleDirections.asStateFlow()

    init {
        viewModelScope.launch {
            startOrResumeSetup()
        }
    }

    fun startOrResumeSetup() {
        if (currentStepIndex == -1) {
            possibleDirections.update { it.copy(currentStep = RestartState) }
            setupJob?.cancel()
            // UNDISPATCHED runs the coroutine at once in the caller until nextKeyCode suspends, so
            // waiting for a key begins before this call returns.
            setupJob = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
                nextKeyCode()
                currentStepIndex = 0
                startOrResumeSetup()
            }
            return
        }

        val steps = Direction.setupSteps
        // Example: with four setup steps, the fourth accepted key raises the index to 4, which
        // lands here and marks the setup complete after resetting the bridge flags.
        if (currentStepIndex >= steps.size) {
            setupJob = null
            KeyEventBridge.waiting.set(false)
            KeyEventBridge.consumed.set(false)
            KeyEventBridge.awaitNextEvent()
            possibleDirections.update { it.copy(currentStep = CompletedState) }
            return
        }

        val direction = steps[currentStepIndex]
        possibleDirections.update { it.copy(currentStep = AwaitingState(direction, currentStepIndex)) }
        setupJob = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val keyCode = nextKeyCode()
            // A reserved key is neither shown nor stored, and the index stays put, so the same
            // direction is asked for again.
            if (keyCode !in dpadButtonSections) {
                possibleDirections.update { it.copy(assignments = it.assignments + (direction to keyCode)) }
                // The key is stored under the direction's preference key (read by the key forwarding).
                @Suppress("UNCHECKED_CAST")
                context.dataStore.edit(SetIntPreferenceAction(direction, keyCode, null) as suspend (MutablePreferences) -> Unit)
                currentStepIndex++
            }
            startOrResumeSetup()
        }
    }

    fun cancelSetup() {
        setupJob?.cancel()
        setupJob = null
        KeyEventBridge.waiting.set(false)
        KeyEventBridge.consumed.set(false)
        KeyEventBridge.awaitNextEvent()
        possibleDirections.update { it.copy(currentStep = IdleState) }
    }
}
