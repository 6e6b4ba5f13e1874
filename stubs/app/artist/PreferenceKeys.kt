// PreferenceKeys: the project enum or object app.settings.PreferenceKeys, under the name some files of app.artist use
package app.artist

typealias PreferenceKeys = app.settings.PreferenceKeys
