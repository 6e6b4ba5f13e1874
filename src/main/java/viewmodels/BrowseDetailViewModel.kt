package viewmodels

// The search view model under the name its search task (app.settings.MultiStepSuspendTask kind 4) casts to.
typealias BrowseDetailViewModel = app.prefs.SearchViewModel
