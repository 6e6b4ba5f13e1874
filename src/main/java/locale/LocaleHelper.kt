package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Missing from the code; written from its caller (LocaleAndUriCallback's language case: the picked tag resolved to
 * a locale, the system default for "SYSTEM_DEFAULT"): applies that locale to the running app at once, the way the
 * start applies the stored language (App.loadLocale): the default locale and the context's resources configuration.
 */
object LocaleHelper {
    @JvmStatic
    fun applyLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        val appResources = context.applicationContext?.resources
        if (appResources != null && appResources !== resources) {
            val appConfiguration = Configuration(appResources.configuration)
            appConfiguration.setLocale(locale)
            @Suppress("DEPRECATION")
            appResources.updateConfiguration(appConfiguration, appResources.displayMetrics)
        }
    }
}
