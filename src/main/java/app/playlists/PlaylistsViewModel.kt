// The library playlists ViewModel is ui.PlaylistsViewModel (the class SwitchingProvider builds).
package app.playlists

typealias PlaylistsViewModel = ui.PlaylistsViewModel
