// ArtistSortOrder: the project enum or object app.settings.ArtistSortOrder, under the name some files of app.prefs use
package app.prefs

typealias ArtistSortOrder = app.settings.ArtistSortOrder
