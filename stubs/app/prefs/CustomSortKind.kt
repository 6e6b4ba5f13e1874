// CustomSortKind: the project enum or object app.settings.CustomSortKind, under the name some files of app.prefs use
package app.prefs

typealias CustomSortKind = app.settings.CustomSortKind
