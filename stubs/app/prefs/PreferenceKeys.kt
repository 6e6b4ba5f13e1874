// PreferenceKeys: the project enum or object app.settings.PreferenceKeys, under the name some files of app.prefs use
package app.prefs

typealias PreferenceKeys = app.settings.PreferenceKeys
