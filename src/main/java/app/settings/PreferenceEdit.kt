package app.settings

/** Missing from the code: the edit block PreferenceWriter4 runs, the enum's name under the key, is [SetEnumPreference]. */
typealias PreferenceEdit = SetEnumPreference
