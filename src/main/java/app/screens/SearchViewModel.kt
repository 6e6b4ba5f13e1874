// The search ViewModel is app.prefs.SearchViewModel (SwitchingProvider builds it for ui.SearchViewModel).
package app.screens

typealias SearchViewModel = app.prefs.SearchViewModel
