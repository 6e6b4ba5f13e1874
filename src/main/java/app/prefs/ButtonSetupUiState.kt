/*
 * Pairs a map from each Direction to an optional Int with the current SetupStep.
 */
package app.prefs

import app.paging.Direction

data class ButtonSetupUiState(
    val assignments: Map<Direction, Int?>,
    val currentStep: SetupStep,
)
