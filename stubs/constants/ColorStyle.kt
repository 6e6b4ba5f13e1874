// ColorStyle: the project enum app.settings.PlayerButtonsStyle (DEFAULT, SECONDARY: the strings default_style and secondary_color_style)
package constants

typealias ColorStyle = app.settings.PlayerButtonsStyle
