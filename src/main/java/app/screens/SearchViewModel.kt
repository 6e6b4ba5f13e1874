// The search results' ViewModel (its query, chosen filter and retry) is app.prefs.LibraryScope: the result click and
// the empty item take it under this name.
package app.screens

typealias SearchViewModel = app.prefs.LibraryScope
