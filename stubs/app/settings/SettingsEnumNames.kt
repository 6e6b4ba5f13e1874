// The project enums of app.settings (PreferenceEnums.kt) under the other names the settings readers use
package app.settings

/** Start screen: `PreferenceEnumMapper` variant 3 decodes as StartPage.HOME what `PreferenceFlowMapper` kind 3 names StartScreen.HOME. */
typealias StartPage = app.settings.StartScreen

/** Lyrics text position (three constants, CENTER the default: `EnumSwitchMaps`, `PreferenceEnumMapper` variants 5 and 18). */
typealias ContentAlignment = app.settings.LyricsPosition

/** On/off/auto switch (`PreferenceEnumMapper` variants 10-13, 20, 27; `PreferenceFlowMapper` names it PlaybackMode). */
typealias SwitchMode = app.settings.DarkMode
