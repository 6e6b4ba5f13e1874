package viewmodels

// The podcast page's view model under the name its library toggle (app.settings.MultiStepSuspendTask kind 3) casts to.
typealias BrowseViewModel = app.prefs.PodcastViewModel
