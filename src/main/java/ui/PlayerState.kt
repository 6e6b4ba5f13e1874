package ui

/** MainScreenContent's name for the player sheet's state ([app.ui.FastScrollState]). */
typealias PlayerState = app.ui.FastScrollState
