// The search results' ViewModel (its query, chosen filter and retry) is app.prefs.LibraryScope: the filter chips'
// handler takes it under this name.
package app.common

typealias SearchViewModel = app.prefs.LibraryScope
