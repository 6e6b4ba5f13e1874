// The catalog playlist ViewModel is ui.PlaylistViewModel (SwitchingProvider builds it, case 32).
package uistate

typealias PlaylistViewModel = ui.PlaylistViewModel
