// LibraryFilter: the project enum or object app.settings.LibraryFilter, under the name some files of app.library use
package app.library

typealias LibraryFilter = app.settings.LibraryFilter
