package app.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.KitPreferenceEntry

/**
 * SettingsScreenKt2's app-language entry on API 33 and later, called as a composable (kind, context). The code's
 * lowered class `ShareButtonContent` (context, kind) stays pending (its widget kind needs the missing glance parts,
 * its action `SettingsIntentAction` is an R8 merge): this draws what its kind 0 draws (the one called), the code's
 * title and icon (lambda133/134) opening the app's language page.
 */
@Composable
fun ShareButtonContent(kind: Int, context: Context) {
    KitPreferenceEntry(Modifier, lambda133, null, lambda134, null, { SettingsPages.appLocale(context) }, true)
}
