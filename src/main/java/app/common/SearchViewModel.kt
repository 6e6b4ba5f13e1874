// The search ViewModel is app.prefs.SearchViewModel (SwitchingProvider builds it for ui.SearchViewModel).
package app.common

typealias SearchViewModel = app.prefs.SearchViewModel
