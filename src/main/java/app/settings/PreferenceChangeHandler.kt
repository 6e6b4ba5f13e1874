/*
 * Writes one setting into ContentRepository.settingsStore per call, chosen by mode, then forwards
 * the incoming value to onChange. Mode 0 stores a boolean. Mode 1 and the default resolve a
 * country or language code and store the result of YouTubeLocale.a built from the current locale
 * and that code. "SYSTEM_DEFAULT" means the code is derived from the device locale, falling back
 * to a fixed default when no known entry matches.
 */
package app.settings

import app.input.LambdaDispatcher
import app.innertube.ContentRepository
import com.obdenix.innertube.models.YouTubeLocale
import app.settings.PreferenceKeys
import java.util.Locale

// Mode 0 stores a boolean flag, mode 1 the content country, any other mode the content language.
internal class PreferenceChangeHandler(
    val onChange: LambdaDispatcher,
    val mode: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val value = p1 as Boolean
                val booleanValue: Boolean = value
                ContentRepository.settingsStore.enabled = booleanValue
                onChange.invoke(value)
                return Unit
            }
            1 -> {
                val newValue = p1 as String
                val locale = Locale.getDefault()
                val repository = ContentRepository
                val store = ContentRepository.settingsStore
                val currentLocale = store.locale
                var countryCode: String?
                if (newValue != "SYSTEM_DEFAULT") {
                    countryCode = newValue
                } else {
                    countryCode = null
                }
                if (countryCode == null) {
                    val country: String = locale.country
                    val countries = PreferenceKeys.countries
                    if (!countries.containsKey(country)) {
                        countryCode = null
                    } else {
                        countryCode = country
                    }
                    if (countryCode == null) {
                        countryCode = "US"
                    }
                }
                val locale2 = YouTubeLocale.a(currentLocale, countryCode, null, 2)
                store.locale = locale2
                // onChange receives newValue as given, so it sees "SYSTEM_DEFAULT" rather than the
                // resolved code.
                onChange.invoke(newValue)
                return Unit
            }
            else -> {
                val newValue = p1 as String
                val locale = Locale.getDefault()
                val tag = locale.toLanguageTag()
                var fallback: String?
                fallback = tag.replace("-Hant", "")
                val repository = ContentRepository
                val store = ContentRepository.settingsStore
                val currentLocale = store.locale
                var language: String?
                if (newValue != "SYSTEM_DEFAULT") {
                    language = newValue
                } else {
                    language = null
                }
                // Tries the bare device language, then the stripped tag, then "en". For example,
                // device "zh-Hant-TW" with "zh" absent but "zh-TW" present in
                // PreferenceKeys.languages resolves to "zh-TW".
                if (language == null) {
                    language = locale.language
                    val languages = PreferenceKeys.languages
                    if (!languages.containsKey(language)) {
                        language = null
                    }
                    if (language == null) {
                        if (!languages.containsKey(fallback)) {
                            fallback = null
                        }
                        if (fallback == null) {
                            language = "en"
                        } else {
                            language = fallback
                        }
                    }
                }
                val locale2 = YouTubeLocale.a(currentLocale, null, language, 1)
                store.locale = locale2
                onChange.invoke(newValue)
                return Unit
            }
        }
    }
}
