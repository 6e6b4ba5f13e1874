// SongSortType: the project enum or object app.settings.SortMode, under the name some files of app.prefs use
package app.prefs

typealias SongSortType = app.settings.SortMode
