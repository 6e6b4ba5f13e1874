@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The app.ui top-level kit functions Kotlin callers import one by one (`import app.ui.SectionText`): settings groups
// and rows, section titles, placeholders, the app's dialog, top bar colors. Lowered forms (composer, changed, mask)
// sit beside the @Composable ones where lowered Kotlin callers use them.

/** The space between two settings groups. */
val SettingsGroupSpacing: Dp = 16.dp

/** The space above the first settings group, under the top bar. */
val SettingsTopPadding: Dp = 8.dp

/** A section title (the kit's SectionText), used by showRows above its rows. */
@Composable
fun SectionHeader(title: String, contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)) {
    Text(
        text = title,
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(contentPadding),
    )
}

/** Rows under an optional title, in one rounded group (the `items` form of showRows). */
@Composable
fun showRows(title: String?, items: List<@Composable () -> Unit>) {
    KitRowGroup(title, Modifier, 16f, null, items)
}

/** Rows under an optional title and header, in one rounded group; a null row is left out. */
@Composable
fun showRows(title: String?, modifier: Modifier?, horizontalPadding: Float, header: (@Composable () -> Unit)?, rows: List<(@Composable () -> Unit)?>) {
    KitRowGroup(title, modifier ?: Modifier, horizontalPadding, header, rows.filterNotNull())
}

/** A settings group: an optional title and its rows, drawn as one rounded group. */
@Composable
fun SettingsGroup(title: String? = null, items: List<@Composable () -> Unit>) {
    KitRowGroup(title, Modifier, 16f, null, items)
}

@Composable
private fun KitRowGroup(title: String?, modifier: Modifier, horizontalPadding: Float, header: (@Composable () -> Unit)?, rows: List<@Composable () -> Unit>) {
    if (rows.isEmpty()) return
    Column(modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)) {
        if (title != null) SectionHeader(title, PaddingValues(start = 4.dp, top = 8.dp, end = 8.dp, bottom = 4.dp))
        header?.invoke()
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            rows.forEachIndexed { index, row ->
                val top = if (index == 0) 24.dp else 6.dp
                val bottom = if (index == rows.size - 1) 24.dp else 6.dp
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(androidx.compose.foundation.shape.RoundedCornerShape(top, top, bottom, bottom))
                        .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f), RectangleShape),
                ) { row() }
            }
        }
    }
}

/** A switch row bound to [checked]. */
@Composable
fun SwitchPreference(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
) {
    KitSwitchRow(modifier, @Composable { Text(title) }, description, null, checked, onCheckedChange, enabled)
}

/** A header: title and optional subtitle. */
@Composable
fun showHeader(title: String, subtitle: String?, modifier: Modifier?) {
    KitHeader(title, subtitle, modifier ?: Modifier)
}

/** A section label over a divider. */
@Composable
fun showDivider(label: String, modifier: Modifier = Modifier) {
    Column(modifier) {
        SectionHeader(label)
        HorizontalDivider()
    }
}

/** A section title; lowered order: changed, changed of the default group, mask, composer, text, modifier. */
fun SectionText(changed: Int, changed2: Int, mask: Int, composer: Composer, text: String, modifier: Modifier?) =
    UiComponentsKt.SectionText(changed, changed2, mask, composer, text, modifier)

/** An empty-state placeholder: icon above the text. */
@Composable
fun EmptyPlaceholder(icon: Int, text: String, modifier: Modifier = Modifier) {
    KitEmptyPlaceholder(icon, text, modifier)
}

/** The lowered placeholder: icon, changed, mask, composer, text, modifier. */
fun EmptyPlaceholder(iconRes: Int, changed: Int, mask: Int, composer: Composer, text: String, modifier: Modifier?) =
    DetailComponents.EmptyPlaceholder(iconRes, changed, mask, composer, text, modifier)

/** The "more" button of a row, opening its menu. */
@Composable
fun ClickableItem(onClick: () -> Unit) {
    KitMoreButton(onClick, Modifier)
}

fun ClickableItem(onClick: Function0<*>?, modifier: Modifier?, contentDescription: Any?, composer: Composer, changed: Int, mask: Int) =
    DetailComponents.ClickableItem(onClick, modifier, contentDescription, composer, changed, mask)

/**
 * The app's dialog: title, buttons row, content, aligned by [horizontalAlignment]. This and the two below run the typed
 * frame (components.DefaultDialog): KitDialog's untyped slots call a Compose lambda as a Function2 (`is Function3`
 * reads its arity as 2), which fails for a content or buttons lambda with its receiver.
 */
@Composable
fun showDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit,
) {
    components.DefaultDialog(onDismiss, modifier, icon, title, buttons, horizontalAlignment, content)
}

/** The same dialog, under the name of the confirm sheets. */
@Composable
fun BottomSheetWrapper(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit,
) {
    components.DefaultDialog(onDismissRequest, modifier, icon, title, buttons, horizontalAlignment, content)
}

/** Asks [focusRequester] for focus once, when the screen enters the composition. */
@Composable
fun FocusRequesterEffect(focusRequester: FocusRequester) {
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
}

/** Top bar colors of the settings and list screens. */
@Composable
fun topBarColors(): TopAppBarColors = kitTopBarColors()

@Composable
fun appBarColors(): TopAppBarColors = kitTopBarColors()

@Composable
fun settingsTopAppBarColors(): TopAppBarColors = kitTopBarColors()

@Composable
fun appTopBarColors(): TopAppBarColors = kitTopBarColors()

/** Top bar colors of detail screens, whose header art shows through until the list scrolls. */
@Composable
fun detailTopBarColors(): TopAppBarColors = kitTransparentBarColors()

/** The privacy screen's top bar colors (the name its caller imports). */
@Composable
fun defaultChipColors(): TopAppBarColors = kitTopBarColors()

/** The app's dialog under its plain name: optional icon and title, content, a row of buttons. */
@Composable
fun DefaultDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit,
) {
    components.DefaultDialog(onDismiss, modifier, icon, title, buttons, horizontalAlignment, content)
}

/** The "more" button of a list item, opening its menu. */
@Composable
fun MoreOptionsButton(onClick: () -> Unit) {
    KitMoreButton(onClick, Modifier)
}

/** The lowered "more" button: onClick, modifier, content description, composer, changed, mask. */
fun MoreOptionsButton(onClick: Function0<*>?, modifier: Modifier?, contentDescription: Any?, composer: Composer, changed: Int, mask: Int) =
    DetailComponents.ClickableItem(onClick, modifier, contentDescription, composer, changed, mask)

/** Asks [focusRequester] for focus on entry and again whenever one of [keys] changes (the settings screens' first row). */
@Composable
fun RequestInitialFocus(focusRequester: FocusRequester, keys: Array<out Any?> = emptyArray()) {
    KitFocusOnLaunch(focusRequester, true, keys)
}
