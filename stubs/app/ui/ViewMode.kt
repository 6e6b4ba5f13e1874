// ViewMode: the project enum or object app.settings.ViewMode, under the name some files of app.ui use
package app.ui

typealias ViewMode = app.settings.ViewMode
