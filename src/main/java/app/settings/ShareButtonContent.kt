package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.KitPreferenceEntry
import com.talvito.ellavan.R

/**
 * SettingsScreenKt2's app-language entry on API 33 and later (missing as a composable; the code's lowered class takes
 * (context, kind)): opens the system's per-app language settings.
 */
@Composable
fun ShareButtonContent(kind: Int, context: Context) {
    KitPreferenceEntry(Modifier, @Composable { Text(stringResource(R.string.app_language)) }, null, null, null, {
        context.startActivity(Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.parse("package:" + context.packageName)))
    }, true)
}
