// AutoMode: the project enum or object app.settings.AutoMode, under the name some files of app.prefs use
package app.prefs

typealias AutoMode = app.settings.AutoMode
