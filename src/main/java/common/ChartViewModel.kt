package common

/** The chart screen's view model under the name ChartScreens gives it (the lowered ChartScreen callers pass an app.prefs.RetryAction). */
typealias ChartViewModel = app.prefs.RetryAction
