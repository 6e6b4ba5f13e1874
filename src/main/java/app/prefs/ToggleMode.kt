// The artists-tab ViewModel is ui.ToggleMode (the class SwitchingProvider builds).
package app.prefs

typealias ToggleMode = ui.ToggleMode
