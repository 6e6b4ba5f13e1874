// The search ViewModel is app.prefs.SearchViewModel (SwitchingProvider builds it for ui.SearchViewModel).
package app.viewmodels

typealias SearchViewModel = app.prefs.SearchViewModel
