// The online playlist page's view model is app.prefs.PagingState (PlaylistScreenKt2.PlaylistScreen).
package library

typealias PlaylistViewModel = app.prefs.PagingState
