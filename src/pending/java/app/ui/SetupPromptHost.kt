/*
 * Shows a card prompting setup only while neither the shown nor the dismissed preference is true.
 * Both preferences are read before the early return. Setting the dismissed preference to true
 * through onDismiss makes later compositions return early. The card content gets both the dismiss
 * callback and the caller's onSetUp.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.artist.rememberPreference
import app.prefs.PreferenceKeys

@Composable
fun showSetupPrompt(
    onSetUp: () -> Unit,
    modifier: Modifier,
) {
    val shown = rememberPreference(PreferenceKeys.setupPromptShown, false).value
    val dismissedPreference = rememberPreference(PreferenceKeys.setupPromptDismissed, false)
    val dismissed = dismissedPreference.value
    val onDismiss = { dismissedPreference.value = true }
    if (shown || dismissed) return

    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.6f),
        ),
    ) {
        SetupPromptContent(onDismiss = onDismiss, onSetUp = onSetUp)
    }
}
