package app.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R
import java.util.Locale

/** SettingsScreenKt2's in-app language picker below API 33 (missing): the stored language tag, or "SYSTEM_DEFAULT". */
@Composable
fun LanguagePickerContent(value: String, onChange: (String) -> Unit, context: Context) {
    val choices = listOf("SYSTEM_DEFAULT") + context.assets.locales.filter { it.isNotEmpty() }.ifEmpty { listOf(Locale.ENGLISH.language) }
    PickerRow(stringResource(R.string.app_language), value, choices, onChange)
}
