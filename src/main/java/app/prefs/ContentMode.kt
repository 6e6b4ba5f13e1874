package app.prefs

/** The podcast page's view model under the name ComposeSwitchLambda kind 4 (ContentScreens.showPodcastScreen) casts it to. */
typealias ContentMode = PodcastViewModel
