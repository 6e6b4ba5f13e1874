// The library ViewModel is app.prefs.LibraryViewModel.
package library

typealias LibraryViewModel = app.prefs.LibraryViewModel
