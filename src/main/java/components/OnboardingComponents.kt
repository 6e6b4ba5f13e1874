// Missing from the code: the onboarding's building blocks, written from their calls in app.onboarding.OnboardingFiltersKt.
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

/** A step's title, centred. */
@Composable
fun OnboardingTitle(text: String) {
    // TextAlign.Center centres each wrapped line within the text's own width; where the whole
    // block sits is left to the parent.
    Text(text = text, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
}

/** A step's title over its subtitle. */
@Composable
fun OnboardingHeader(title: String, subtitle: String) {
    // spacedBy puts 8 dp only between the title and the subtitle, with none above or below them.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        OnboardingTitle(text = title)
        // The subtitle uses onSurfaceVariant and bodyMedium, a step below the title's
        // headlineSmall.
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** An option card's colours: an included option is drawn on the primary container. */
@Composable
fun onboardingCardColors(included: Boolean): CardColors =
    if (included) {
        // Being included changes only the container colour; the content colour is left to the
        // cardColors defaults.
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    } else {
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    }

/** A card for one option: its icon, text and description, a trailing control and an optional row below. */
@Composable
fun OnboardingOptionCard(
    included: Boolean,
    text: String,
    description: String,
    icon: Int? = null,
    trailingContent: @Composable () -> Unit = {},
    bottomContent: (@Composable () -> Unit)? = null,
) {
    // The card fills the width, and its background comes from onboardingCardColors, so included
    // and excluded cards differ only in that colour.
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), colors = onboardingCardColors(included)) {
        Column(modifier = Modifier.padding(16.dp)) {
            // spacedBy(12.dp) leaves a 12 dp gap between the icon, the text column and the
            // trailing control; with no icon, the text starts at the padding edge.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                if (icon != null) Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
                // weight(1f) gives the text column whatever width is left once the icon and the
                // trailing control are measured, so a wide trailing control narrows the text
                // instead of being pushed off.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = text, style = MaterialTheme.typography.titleSmall)
                    Text(text = description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                trailingContent()
            }
            // The bottom content sits under the whole row, inside the card's 16 dp padding; when
            // it is null, nothing is added.
            bottomContent?.invoke()
        }
    }
}

/**
 * A filled button for a step's main action; when isEnabled is false, the button is greyed out and
 * ignores taps.
 */
@Composable
fun OnboardingPrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isEnabled: Boolean = true) {
    Button(onClick = onClick, modifier = modifier, enabled = isEnabled) { Text(text = text) }
}

/**
 * An outlined button, the lower-emphasis counterpart of OnboardingPrimaryButton.
 */
@Composable
fun OnboardingSecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier) { Text(text = text) }
}

/** A dialog over the onboarding: its icon, title and content, and a "not now" button that closes it. */
@Composable
fun OnboardingDialog(
    onNotNow: () -> Unit,
    icon: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    horizontalAlignment: Alignment.Horizontal,
    title: @Composable () -> Unit,
) {
    // confirmButton is empty, so the button with the `later` string is the only button, and a
    // dismiss request (back or a tap outside) also calls onNotNow.
    AlertDialog(
        onDismissRequest = onNotNow,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onNotNow) { Text(text = stringResource(R.string.later)) } },
        icon = icon,
        title = title,
        text = { Column(horizontalAlignment = horizontalAlignment, content = content) },
    )
}
