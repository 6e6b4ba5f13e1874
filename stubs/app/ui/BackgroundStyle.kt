// BackgroundStyle: the project enum or object app.settings.BackgroundStyle, under the name some files of app.ui use
package app.ui

typealias BackgroundStyle = app.settings.BackgroundStyle
