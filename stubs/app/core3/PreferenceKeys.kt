// PreferenceKeys: the project enum or object app.settings.PreferenceKeys, under the name some files of app.core3 use
package app.core3

typealias PreferenceKeys = app.settings.PreferenceKeys
