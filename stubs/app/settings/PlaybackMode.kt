// PlaybackMode: the project enum or object app.settings.DarkMode, under the name some files of app.settings use
package app.settings

typealias PlaybackMode = app.settings.DarkMode
