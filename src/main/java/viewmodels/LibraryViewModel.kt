// The library ViewModel is app.prefs.LibraryViewModel.
package viewmodels

typealias LibraryViewModel = app.prefs.LibraryViewModel
