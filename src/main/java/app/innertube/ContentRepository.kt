package app.innertube

import com.obdenix.innertube.models.YouTubeLocale

/**
 * The YouTube facade's settings as the content pickers' handler (`app.settings.PreferenceChangeHandler`) reaches them:
 * `ContentRepository.settingsStore.locale` (country and language of the requests) and `.enabled` (its one flag,
 * login for browsing).
 */
object ContentRepository {
    @JvmStatic
    val settingsStore: SettingsStore get() = SettingsStore

    object SettingsStore {
        var locale: YouTubeLocale by YouTube::locale
        var enabled: Boolean by YouTube::useLoginForBrowse
    }
}
