// PlaylistSortOrder: the project enum or object app.settings.PlaylistSortOrder, under the name some files of app.prefs use
package app.prefs

typealias PlaylistSortOrder = app.settings.PlaylistSortOrder
