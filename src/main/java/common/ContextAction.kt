package common

/** MainScreenContent's name for [app.settings.SettingsIntentAction] (kind 6 opens the music recognizer). */
typealias ContextAction = app.settings.SettingsIntentAction
