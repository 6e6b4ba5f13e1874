// ColorStyle: the project enum app.settings.PlayerButtonsStyle (DEFAULT, SECONDARY: the strings default_style and secondary_color_style)
package enums

typealias ColorStyle = app.settings.PlayerButtonsStyle
