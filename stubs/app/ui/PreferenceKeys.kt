// PreferenceKeys: the project enum or object app.settings.PreferenceKeys, under the name some files of app.ui use
package app.ui

typealias PreferenceKeys = app.settings.PreferenceKeys
