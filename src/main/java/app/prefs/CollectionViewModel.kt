// The automatic-playlist ViewModel is ui.CollectionViewModel (the class SwitchingProvider builds).
package app.prefs

typealias CollectionViewModel = ui.CollectionViewModel
