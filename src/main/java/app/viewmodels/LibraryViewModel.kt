// The library ViewModel is app.prefs.LibraryViewModel.
package app.viewmodels

typealias LibraryViewModel = app.prefs.LibraryViewModel
