// ListingMode: the project enum or object app.settings.ListingMode, under the name some files of app.prefs use
package app.prefs

typealias ListingMode = app.settings.ListingMode
