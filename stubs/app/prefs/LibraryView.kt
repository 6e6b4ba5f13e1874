// LibraryView: the project enum or object app.settings.LibraryFilter, under the name some files of app.prefs use
package app.prefs

typealias LibraryView = app.settings.LibraryFilter
