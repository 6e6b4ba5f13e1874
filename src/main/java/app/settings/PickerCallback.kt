package app.settings

import app.input.LambdaDispatcher

/** SettingsPickerContent's name for [PreferenceChangeHandler] (mode 1 the content country, 2 the content language). */
internal class PickerCallback(onChange: LambdaDispatcher, mode: Int) : (Any?) -> Any by PreferenceChangeHandler(onChange, mode)
