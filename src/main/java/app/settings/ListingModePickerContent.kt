/*
 * Shows one picker row offering every ListingMode constant in declaration order, QUICK_PICKS then
 * DEFAULT, and passes the chosen one to onChange.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/** SettingsScreenKt2's listing-mode picker (missing): the stored ListingMode. */
@Composable
fun ListingModePickerContent(value: ListingMode, onChange: (ListingMode) -> Unit) {
    PickerRow(stringResource(R.string.quick_picks), value, ListingMode.entries, onChange)
}
