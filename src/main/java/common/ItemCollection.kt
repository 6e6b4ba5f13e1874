package common

/** MainScreenContent's name for the start-screen setting it hands on to ScreenContent ([app.settings.StartScreen]). */
typealias ItemCollection = app.settings.StartScreen
