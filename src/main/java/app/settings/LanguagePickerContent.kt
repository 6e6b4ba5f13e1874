package app.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/**
 * SettingsScreenKt2's in-app language picker below API 33 (missing as a composable). The code's picker for it (in the
 * pending R8 merge ComposableSwitchLambda, with `LocaleAndUriCallback`, which needs the missing `LocaleHelper`) offers
 * the language table's codes and "SYSTEM_DEFAULT", last; this offers the same and stores the choice.
 */
@Composable
fun LanguagePickerContent(value: String, onChange: (String) -> Unit, context: Context) {
    PickerRow(stringResource(R.string.app_language), value, PreferenceKeys.languages.keys.toList() + "SYSTEM_DEFAULT", onChange)
}
