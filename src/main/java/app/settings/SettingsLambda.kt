package app.settings

/**
 * The pickers' label mappers (SettingsPickerContent): kind 3 a country code's name, 6 a content language's name, 8 a
 * resolution label as it is; a value the tables do not list (SYSTEM_DEFAULT) shows as it is.
 */
class SettingsLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> PreferenceKeys.colorNames[value] ?: value
        6 -> PreferenceKeys.languageNames[value] ?: value
        else -> value
    }
}
