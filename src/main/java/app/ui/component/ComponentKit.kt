package app.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/*
 * The about screen's kit (AboutKt imports them from this package; missing from the code, written from those calls):
 * the same parts app.ui's kit draws for the other settings screens.
 */

/** A group of rows, as the settings screens' SettingsGroup. */
@Composable
fun ItemGroup(items: List<@Composable () -> Unit>) {
    app.ui.SettingsGroup(items = items)
}

/** Moves focus to [focusRequester] once the screen is shown. */
@Composable
fun RequestInitialFocus(focusRequester: FocusRequester) {
    app.ui.RequestInitialFocus(focusRequester)
}

/** A section's title text. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
}

/** An icon in the [tint] given, with no content description. */
@Composable
fun TintedIcon(painter: Painter, tint: Color, modifier: Modifier = Modifier) {
    Icon(painter, contentDescription = null, modifier = modifier, tint = tint)
}

/** The top bar colours of the app's screens. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun appTopBarColors(): TopAppBarColors = app.ui.appTopBarColors()
