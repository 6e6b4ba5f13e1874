// ViewMode: the project enum or object app.settings.ViewMode, under the name some files of app.core3 use
package app.core3

typealias ViewMode = app.settings.ViewMode
