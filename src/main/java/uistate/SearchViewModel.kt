// The search ViewModel is app.prefs.SearchViewModel (SwitchingProvider builds it for ui.SearchViewModel).
package uistate

typealias SearchViewModel = app.prefs.SearchViewModel
