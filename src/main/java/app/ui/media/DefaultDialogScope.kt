package app.ui.media

/**
 * Missing from the code: the edit block `EnumPreferenceSaver.save` runs (the enum's name under the key; the third
 * argument is the shrunk suspend lambda's completion slot, null) is the code's [app.settings.SetEnumPreference].
 */
typealias DefaultDialogScope = app.settings.SetEnumPreference
