// BackgroundStyle: the project enum or object app.settings.BackgroundStyle, under the name some files of app.artist use
package app.artist

typealias BackgroundStyle = app.settings.BackgroundStyle
