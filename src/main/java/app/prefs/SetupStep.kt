package app.prefs

import app.paging.Direction

/**
 * The step of the button mapper's setup (CategoryViewModel, ButtonSetupUiState.currentStep): idle, waiting for the
 * key of one direction, done, or waiting for any key before it starts again.
 */
sealed interface SetupStep

/** Nothing runs: the mapper shows what the setup does and the button that starts it; also the genre page before its first load (SearchActions.uiState). */
object IdleState : SetupStep, SearchUiState

/** Waiting for the key to assign to [direction], step [stepIndex] of Direction.setupSteps. */
data class AwaitingState(val direction: Direction, val stepIndex: Int) : SetupStep

/** Every direction has its key. */
object CompletedState : SetupStep

/** Waiting for any key before the setup begins again from the first step. */
object RestartState : SetupStep
