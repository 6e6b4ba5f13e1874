package core

/** MainScreenContent's name for the home view model that MainScaffold hands on to the NavHost ([app.prefs.HomeViewModel2]). */
typealias PlayerController = app.prefs.HomeViewModel2
