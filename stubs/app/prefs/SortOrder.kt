// SortOrder: the project enum or object app.settings.SortOrder, under the name some files of app.prefs use
package app.prefs

typealias SortOrder = app.settings.SortOrder
