package app.prefs

/**
 * Pairs each button action with the external button assigned to it.
 */
data class ButtonSetupUiState(
    val assignments: Map<ButtonAction, ExternalButton>,
    val step: DisposableEffectResult,
)
