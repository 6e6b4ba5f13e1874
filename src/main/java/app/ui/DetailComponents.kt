package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvito.ellavan.R

/**
 * The shared detail/settings kit as its callers reach it. Lowered callers (Java, and Kotlin written in lowered form)
 * pass their composer, changed bits and, where the composable had defaults, the default mask (a set bit = "use the
 * default"); those members run the kit composable with that composer. Kotlin callers inside a composition use the
 * @Composable overloads. Slot parameters of the lowered members take either form of a composable lambda.
 */
object DetailComponents {
    private fun m(modifier: Modifier?): Modifier = modifier ?: Modifier

    @Suppress("UNCHECKED_CAST")
    private fun f0(f: Any?): (() -> Unit)? = (f as? Function0<Any?>)?.let { fn -> { fn.invoke(); Unit } }

    private fun f1(f: Any?): (Any?) -> Unit = { v -> Kit.call1(f, v) }

    // ---- settings rows ----

    /** A switch row: title, optional description and icon, the switch bound to [checked]; enabled by default (bit 6). */
    @JvmStatic
    fun showCheckboxItem(
        modifier: Modifier?, title: Any?, description: String?, icon: Any?, checked: Boolean, onCheckedChange: Function1<*, *>?,
        isEnabled: Boolean, composer: Composer, changed: Int, mask: Int,
    ) {
        val enabled = if (Kit.defaulted(mask, 6)) true else isEnabled
        Kit.run(composer) { KitSwitchRow(m(modifier), title, description, icon, checked, { Kit.call1(onCheckedChange, it) }, enabled) }
    }

    /** The same switch row (its restart lambda's name). */
    @JvmStatic
    fun LabeledRow(
        modifier: Modifier?, title: Any?, description: String?, icon: Any?, checked: Boolean, onCheckedChange: Function1<*, *>?,
        isEnabled: Boolean, composer: Composer, changed: Int, mask: Int,
    ) = showCheckboxItem(modifier, title, description, icon, checked, onCheckedChange, isEnabled, composer, changed, mask)

    /** A preference row; the mask's bit 7 leaves it enabled. */
    @JvmStatic
    fun PreferenceEntry(
        modifier: Modifier?, title: Any?, description: String?, icon: Any?, trailingContent: Any?, onClick: Function0<*>?,
        isEnabled: Boolean, composer: Composer, changed: Int, mask: Int,
    ) {
        val enabled = if (Kit.defaulted(mask, 7)) true else isEnabled
        Kit.run(composer) { KitPreferenceEntry(m(modifier), title, description, icon, trailingContent, f0(onClick), enabled) }
    }

    /** A Material3SettingsItem as a row: painter icon, title, description, trailing content, highlight. */
    @JvmStatic
    fun SettingsItem(item: Material3SettingsItem, composer: Composer, changed: Int) {
        Kit.run(composer) {
            val icon: (@Composable () -> Unit)? = item.icon?.let { p ->
                @Composable {
                    Box {
                        Icon(p, null, tint = if (item.isHighlighted) MaterialTheme.colorScheme.primary else androidx.compose.material3.LocalContentColor.current)
                        if (item.showBadge) Box(Modifier.size(8.dp).align(Alignment.TopEnd).background(MaterialTheme.colorScheme.error, CircleShape))
                    }
                }
            }
            Column {
                KitPreferenceEntry(Modifier, item.title, null, icon, item.trailingContent, item.onClick, true)
            }
        }
    }

    /** A list preference (current value's label; a dialog of choices); the mask's bit 7 leaves it enabled. */
    @JvmStatic
    fun selectionDropdown(
        modifier: Modifier?, title: Any?, icon: Any?, selectedValue: Any?, values: List<*>, valueText: Any?, onValueSelected: Function1<*, *>?,
        isEnabled: Boolean, composer: Composer, changed: Int, mask: Int,
    ) {
        val enabled = if (Kit.defaulted(mask, 7)) true else isEnabled
        Kit.run(composer) { KitListPreference(m(modifier), title, icon, selectedValue, values, valueText, f1(onValueSelected), enabled) }
    }

    /** The same list preference (another caller's name). */
    @JvmStatic
    fun optionSelector(
        modifier: Modifier?, title: Any?, icon: Any?, selectedValue: Any?, values: List<*>, valueText: Any?, onValueSelected: Function1<*, *>?,
        isEnabled: Boolean, composer: Composer, changed: Int, mask: Int,
    ) = selectionDropdown(modifier, title, icon, selectedValue, values, valueText, onValueSelected, isEnabled, composer, changed, mask)

    /** The same list preference (its restart lambda's name; the label mapper may be a composable item content). */
    @JvmStatic
    fun ItemList(
        modifier: Modifier?, title: Any?, icon: Any?, selectedValue: Any?, values: List<*>, valueText: Any?, onValueSelected: Function1<*, *>?,
        isEnabled: Boolean, composer: Composer, changed: Int, mask: Int,
    ) = selectionDropdown(modifier, title, icon, selectedValue, values, valueText, onValueSelected, isEnabled, composer, changed, mask)

    /** A text preference: the value, a dialog with a text field; [isInputValid] gates OK. */
    @JvmStatic
    fun SearchField(
        modifier: Modifier?, title: Any?, value: String?, onValueChange: Function1<*, *>?, hideValue: Boolean, isInputValid: Function1<*, *>?,
        singleLine: Boolean, composer: Composer, changed: Int,
    ) {
        Kit.run(composer) {
            KitEditTextPreference(
                m(modifier), title, value ?: "", { Kit.call1(onValueChange, it) }, hideValue,
                { (Kit.call1(isInputValid, it) as? Boolean) ?: true }, singleLine,
            )
        }
    }

    /** A slider preference over 0..1. */
    @JvmStatic
    fun SensitivitySlider(modifier: Modifier?, title: Any?, value: Float, onValueChange: Function1<*, *>?, showValue: Boolean, composer: Composer, changed: Int) {
        Kit.run(composer) { KitSliderPreference(m(modifier), title, value, { Kit.call1(onValueChange, it) }, showValue) }
    }

    /** A radio option row. */
    @JvmStatic
    fun SelectableOption(selected: Boolean, title: String?, subtitle: String?, onClick: Function0<*>?, composer: Composer, changed: Int) {
        Kit.run(composer) { KitSelectableOption(selected, title ?: "", subtitle) { Kit.call0(onClick) } }
    }

    /** A row with a title and an expand mark, opening/closing what it heads. */
    @JvmStatic
    fun OptionRow(title: String?, onClick: Function0<*>?, modifier: Modifier?, expanded: Boolean, focused: Boolean, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) {
            Row(
                m(modifier).fillMaxWidth().clickable { Kit.call0(onClick) }
                    .background(if (focused) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(title ?: "", Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                Icon(painterResource(if (expanded) R.drawable.expand_less else R.drawable.expand_more), null)
            }
        }
    }

    /** A theme choice preview: a swatch of the seed color (or the dynamic palette) in light or dark. */
    @JvmStatic
    fun ToggleEntry(modifier: Modifier?, darkTheme: Boolean, dynamic: Boolean, seedColor: Long, composer: Composer, changed: Int) {
        Kit.run(composer) {
            val seed = if (dynamic) MaterialTheme.colorScheme.primary else Kit.color(seedColor).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.primary
            Surface(m(modifier).size(56.dp), shape = RoundedCornerShape(16.dp), color = if (darkTheme) Color(0xFF1C1B1F) else Color(0xFFFFFBFE)) {
                Box(contentAlignment = Alignment.Center) { Box(Modifier.size(28.dp).background(seed, CircleShape)) }
            }
        }
    }

    // ---- app bar pieces and buttons ----

    /** The app bar's back arrow (navigates up). */
    @JvmStatic
    fun AppBar(navController: NavController?, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitBackButton(navController, m(modifier)) }
    }

    /** An app bar action: an icon button with a content description. */
    @Composable
    @JvmStatic
    fun TextButton(iconRes: Int, contentDescription: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        KitIconButton(iconRes, contentDescription, onClick, modifier)
    }

    /** A retry text button (its restart lambda's form). */
    @JvmStatic
    fun TextButton(onClick: Function0<*>?, modifier: Modifier?, composer: Composer, changed: Int) {
        Kit.run(composer) { KitTextButton(stringResource(R.string.retry), { Kit.call0(onClick) }, m(modifier)) }
    }

    /** The "more" button of a row: opens the row's menu. */
    @Composable
    @JvmStatic
    fun ClickableItem(onClick: () -> Unit) {
        KitMoreButton(onClick, Modifier)
    }

    @JvmStatic
    fun ClickableItem(onClick: Function0<*>?, modifier: Modifier?, contentDescription: Any?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitMoreButton({ Kit.call0(onClick) }, m(modifier)) }
    }

    /** The "more" button (an item's menu). */
    @JvmStatic
    fun actionButton(onClick: Function0<*>?, modifier: Modifier?, contentDescription: Any?, composer: Composer, changed: Int, mask: Int) =
        ClickableItem(onClick, modifier, contentDescription, composer, changed, mask)

    /** The "more" button (the selection's menu). */
    @JvmStatic
    fun actionMenu(onClick: Function0<*>?, modifier: Modifier?, contentDescription: Any?, composer: Composer, changed: Int, mask: Int) =
        ClickableItem(onClick, modifier, contentDescription, composer, changed, mask)

    /** The "more" button (the selection's menu). */
    @JvmStatic
    fun SelectionMenuButton(onClick: Function0<*>?, modifier: Modifier?, contentDescription: Any?, composer: Composer, changed: Int, mask: Int) =
        ClickableItem(onClick, modifier, contentDescription, composer, changed, mask)

    /** App bar actions in selection mode: select/deselect all, then the selection's menu. */
    @JvmStatic
    fun selectionActions(rowScope: RowScope?, items: List<*>, onMenu: Function0<*>?, composer: Composer, changed: Int) {
        Kit.run(composer) { KitSelectionActions(items) { Kit.call0(onMenu) } }
    }

    /** An icon button drawing [iconRes] in [tint] (a packed color; 0 = the content color). */
    @JvmStatic
    fun FocusableButton(iconRes: Int, modifier: Modifier?, tint: Long, enabledFlag: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitIconButton(iconRes, null, { Kit.call0(onClick) }, m(modifier), Kit.color(tint)) }
    }

    /** The same icon button (another caller's name). */
    @JvmStatic
    fun drawIcon(iconRes: Int, modifier: Modifier?, tint: Long, enabledFlag: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int, mask: Int) =
        FocusableButton(iconRes, modifier, tint, enabledFlag, onClick, composer, changed, mask)

    /** A dialog's dismissing text button; enabled by default (bit 3). */
    @JvmStatic
    fun DialogTextButton(text: String, onClick: Function0<*>?, modifier: Modifier?, isEnabled: Boolean, composer: Composer, changed: Int, mask: Int) {
        val enabled = if (Kit.defaulted(mask, 3)) true else isEnabled
        Kit.run(composer) { KitTextButton(text, { Kit.call0(onClick) }, m(modifier), enabled) }
    }

    /** A dialog's confirming button, enabled per [isEnabled]. */
    @JvmStatic
    fun DialogActionButton(text: String, onClick: Function0<*>?, modifier: Modifier?, isEnabled: Boolean, tonal: Boolean, composer: Composer, changed: Int, mask: Int) {
        val enabled = if (Kit.defaulted(mask, 3)) true else isEnabled
        Kit.run(composer) { KitTextButton(text, { Kit.call0(onClick) }, m(modifier), enabled) }
    }

    /** A text button (a dialog's OK); enabled by default (bit 3). */
    @JvmStatic
    fun showButton(text: String, onClick: Function0<*>?, modifier: Modifier?, isEnabled: Boolean, tonal: Boolean, composer: Composer, changed: Int, mask: Int) {
        val enabled = if (Kit.defaulted(mask, 3)) true else isEnabled
        Kit.run(composer) {
            if (tonal && !Kit.defaulted(mask, 4)) KitActionButton(text, { Kit.call0(onClick) }, m(modifier), enabled)
            else KitTextButton(text, { Kit.call0(onClick) }, m(modifier), enabled)
        }
    }

    /** A tonal action button with text; enabled by default (bit 3). */
    @JvmStatic
    fun showActionButton(text: String, onClick: Function0<*>?, modifier: Modifier?, isEnabled: Boolean, composer: Composer, changed: Int, mask: Int) {
        val enabled = if (Kit.defaulted(mask, 3)) true else isEnabled
        Kit.run(composer) { KitActionButton(text, { Kit.call0(onClick) }, m(modifier), enabled) }
    }

    /** A text button; enabled by default (bit 3). */
    @JvmStatic
    fun TextActionButton(text: String, onClick: Function0<*>?, modifier: Modifier?, isEnabled: Boolean, composer: Composer, changed: Int, mask: Int) {
        val enabled = if (Kit.defaulted(mask, 3)) true else isEnabled
        Kit.run(composer) { KitTextButton(text, { Kit.call0(onClick) }, m(modifier), enabled) }
    }

    /** A text button (its restart lambda's order: text, modifier, action). */
    @JvmStatic
    fun TextAction(text: String, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitTextButton(text, { Kit.call0(onClick) }, m(modifier)) }
    }

    /** A menu-style action row: the icon [iconRes] and the text. */
    @JvmStatic
    fun ActionItem(iconRes: Int, text: String, onClick: Function0<*>?, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) {
            Row(
                m(modifier).fillMaxWidth().clickable { Kit.call0(onClick) }.padding(horizontal = 20.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (iconRes != 0) { Icon(painterResource(iconRes), null); Spacer(Modifier.width(20.dp)) }
                Text(text, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }

    /** A copy button (runs the caller's copy action). */
    @JvmStatic
    fun showCopyButton(onClick: Function0<*>?, modifier: Modifier?, color: Long, background: Long, composer: Composer, changed: Int) {
        Kit.run(composer) { KitCopyButton({ Kit.call0(onClick) }, m(modifier), Kit.color(color), Kit.color(background)) }
    }

    /** The same copy button (another caller's name). */
    @JvmStatic
    fun ActionButton(onClick: Function0<*>?, modifier: Modifier?, color: Long, background: Long, composer: Composer, changed: Int) =
        showCopyButton(onClick, modifier, color, background, composer, changed)

    /** A floating button that scrolls the list back to [index] (or runs [onClick]) while [visible]. */
    @JvmStatic
    fun ScrollToTopButton(visible: Boolean, listState: LazyListState?, index: Int, onClick: Function0<*>?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitScrollToTopButton(visible, listState, index, f0(onClick)) }
    }

    /** A tappable, long-pressable row around [content]; enabled by default (bit 3). */
    @JvmStatic
    fun combinedClickableItem(
        onClick: Function0<*>?, onLongClick: Function0<*>?, modifier: Modifier?, isEnabled: Boolean, interactionSource: Any?, indication: Any?,
        content: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        val enabled = if (Kit.defaulted(mask, 3)) true else isEnabled
        Kit.run(composer) { KitCombinedClickable({ Kit.call0(onClick) }, f0(onLongClick), m(modifier), enabled, content) }
    }

    // ---- titles, placeholders, texts ----

    /** A section title row; with [onClick] it shows an arrow and opens the section. */
    @JvmStatic
    fun NavigationTitle(title: String, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitNavigationTitle(title, m(modifier), f0(onClick)) }
    }

    @JvmStatic
    fun TitleWithArrow(title: String, modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int, mask: Int) =
        NavigationTitle(title, modifier, onClick, composer, changed, mask)

    @Composable
    @JvmStatic
    fun TitleWithArrow(text: String, modifier: Modifier, onClick: () -> Unit) {
        KitNavigationTitle(text, modifier, onClick)
    }

    /** An empty-state placeholder (icon above text); lowered order: icon, changed, mask, composer, text, modifier. */
    @JvmStatic
    fun InfoRow(iconRes: Int, changed: Int, mask: Int, composer: Composer, text: String, modifier: Modifier?) {
        Kit.run(composer) { KitEmptyPlaceholder(iconRes, text, m(modifier)) }
    }

    @JvmStatic
    fun EmptyPlaceholder(iconRes: Int, changed: Int, mask: Int, composer: Composer, text: String, modifier: Modifier?) =
        InfoRow(iconRes, changed, mask, composer, text, modifier)

    /** A count and its label; lowered order: count, changed, mask, composer, text, modifier. */
    @JvmStatic
    fun Scaffold(count: Int, changed: Int, mask: Int, composer: Composer, text: String, modifier: Modifier?) {
        Kit.run(composer) { KitCountLabel(count, text, m(modifier)) }
    }

    /** A header: title, optional subtitle, in [textStyle] and the packed color [color] when given. */
    @JvmStatic
    fun showHeader(title: String, subtitle: String?, modifier: Modifier?, textStyle: TextStyle?, color: Long, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitHeader(title, subtitle, m(modifier), textStyle, Kit.color(color)) }
    }

    /** A small rounded label, filled while [selected]. */
    @JvmStatic
    fun showStatusPill(text: String, selected: Boolean, modifier: Modifier?, composer: Composer, changed: Int) {
        Kit.run(composer) { KitStatusPill(text, selected, m(modifier)) }
    }

    /** A caption shown in three lines until tapped; expanded it offers [onOpen]. */
    @JvmStatic
    fun ExpandableCaption(caption: String?, expanded: Boolean, onToggle: Function1<*, *>?, onOpen: Function0<*>?, modifier: Modifier?, spacing: Float, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitExpandableCaption(caption ?: "", expanded, { Kit.call1(onToggle, it) }, f0(onOpen), m(modifier)) }
    }

    /** A label row with an expand mark that toggles [expanded] through [onToggle]. */
    @JvmStatic
    fun ExpandableText(label: String, expanded: Boolean, onToggle: Function1<*, *>?, onLongClick: Function0<*>?, modifier: Modifier?, elevation: Float, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) {
            Surface(onClick = { Kit.call1(onToggle, !expanded) }, modifier = m(modifier), shape = RoundedCornerShape(12.dp), tonalElevation = elevation.dp) {
                Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(label, Modifier.weight(1f, fill = false), maxLines = if (expanded) Int.MAX_VALUE else 1, overflow = TextOverflow.Ellipsis)
                    Icon(painterResource(if (expanded) R.drawable.expand_less else R.drawable.expand_more), null)
                }
            }
        }
    }

    /** Lyrics text: [text] in the active color when [active], else in the inactive one, over an optional background. */
    @JvmStatic
    @JvmName("showLyrics")
    fun showLyrics(text: String?, metadata: Any?, active: Boolean, activeColor: Color?, inactiveColor: Color?, background: Color?, composer: Composer, changed: Int) {
        Kit.run(composer) {
            val color = (if (active) activeColor else inactiveColor) ?: MaterialTheme.colorScheme.onSurface
            Text(
                text ?: "",
                color = color,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().background(background ?: Color.Transparent).padding(horizontal = 24.dp, vertical = 8.dp),
            )
        }
    }

    // ---- cards, chips, headers ----

    /** A library summary card (icon, title, count) opening its section. */
    @JvmStatic
    fun LibraryCard(iconRes: Int, title: String, subtitle: String, onClick: Function0<*>?, modifier: Modifier?, composer: Composer, changed: Int) {
        Kit.run(composer) { KitLibraryCard(iconRes, title, subtitle, { Kit.call0(onClick) }, m(modifier)) }
    }

    /** A genre chip with an optional badge count. */
    @JvmStatic
    fun GenreChip(text: String, contentDescription: String?, onClick: Function0<*>?, modifier: Modifier?, badgeCount: Int, composer: Composer, changed: Int) {
        Kit.run(composer) { KitChip(text, contentDescription, { Kit.call0(onClick) }, m(modifier), badgeCount) }
    }

    /** A chip with leading [content] and a title; [startTime]/[endTime] are kept for the caller's timing (not drawn). */
    @JvmStatic
    fun IconChip(content: Any?, title: String, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, startTime: Long, endTime: Long, composer: Composer, changed: Int) {
        Kit.run(composer) { KitChip(title, null, { Kit.call0(onClick) }, m(modifier), 0, enabled, content) }
    }

    /** A genre page header: the title on the accent color, then [content] (its sections' controls). */
    @JvmStatic
    fun GenreHeader(title: String?, sections: List<*>?, accentColor: Any?, modifier: Modifier?, content: Any?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) {
            val accent = when (accentColor) {
                is Color -> accentColor
                is Long -> Kit.color(accentColor)
                is Int -> Color(accentColor)
                else -> Color.Unspecified
            }.takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.primaryContainer
            Column(m(modifier).fillMaxWidth().background(accent.copy(alpha = 0.35f)).padding(16.dp)) {
                Text(title ?: "", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
                ScopedSlot(this, content)
            }
        }
    }

    /** A bordered box around [content] in [shape] (a Shape; else rounded corners); dimmed when not enabled. */
    @JvmStatic
    fun borderedContent(modifier: Modifier?, content: Any?, width: Float, shape: Any?, enabled: Boolean, composer: Composer, changed: Int) {
        Kit.run(composer) { KitBordered(m(modifier), content, width.dp, (shape as? Shape) ?: RoundedCornerShape(8.dp), enabled) }
    }

    /** A grid of [rows] x [columns] rounded bars on a rounded background (colors packed; 0 = theme colors). */
    @JvmStatic
    fun BarGrid(
        span: Any?, modifier: Modifier?, backgroundColor: Long, contentColor: Long, cornerRadius: Float, elevation: Float, borderWidth: Float,
        alpha: Float, rows: Int, columns: Int, spacing: Int, composer: Composer, changed: Int,
    ) {
        Kit.run(composer) {
            KitBarGrid(m(modifier), Kit.color(backgroundColor), Kit.color(contentColor), cornerRadius.dp, elevation.dp, borderWidth.dp, alpha, rows, columns, spacing.dp)
        }
    }

    /** [count] pulsing dots. */
    @JvmStatic
    fun showLoadingDots(color: Long, modifier: Modifier?, count: Int, size: Float, spacing: Float, composer: Composer, changed: Int) {
        Kit.run(composer) { KitLoadingDots(Kit.color(color), m(modifier), count, size.dp, spacing.dp) }
    }

    // ---- menus and lists ----

    /** Menu rows from ListItems; lowered order: changed, mask, composer, items, modifier. */
    @JvmStatic
    fun MenuList(changed: Int, mask: Int, composer: Composer, items: List<*>, modifier: Modifier?) {
        Kit.run(composer) { KitMenuList(items, m(modifier)) }
    }

    @JvmStatic
    fun showItemList(changed: Int, mask: Int, composer: Composer, items: List<*>, modifier: Modifier?) = MenuList(changed, mask, composer, items, modifier)

    @Composable
    @JvmStatic
    fun showItemList(items: List<ListItem>, modifier: Modifier) {
        KitMenuList(items, modifier)
    }

    /** ListItems as a row of equal buttons; lowered order: changed, mask, composer, items, modifier. */
    @JvmStatic
    fun optionsRow(changed: Int, mask: Int, composer: Composer, items: List<*>, modifier: Modifier?) {
        Kit.run(composer) { KitOptionsRow(items, m(modifier)) }
    }

    /** Items drawn by [itemContent] (a composable taking the item), then add / clear actions. */
    @JvmStatic
    fun listSection(items: List<*>, itemContent: Any?, onAdd: Function0<*>?, onClear: Function0<*>?, composer: Composer, changed: Int) {
        Kit.run(composer) { KitListSection(items, itemContent, f0(onAdd), f0(onClear)) }
    }

    // ---- sliders and scroll bars ----

    /** A Material3 slider track for [state] in [colors], with [gap] dp between thumb and track. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    fun showSlider(state: Any?, modifier: Modifier?, colors: Any?, gap: Float, composer: Composer, changed: Int) {
        Kit.run(composer) { KitSliderTrack(state as SliderState, m(modifier), colors as? SliderColors, gap.dp) }
    }

    /** A draggable vertical scroll bar at [progress]. */
    @JvmStatic
    fun letterScrollBar(
        count: Int, progress: Float, enabled: Boolean, onValueChange: Function1<*, *>?, onFinished: Function1<*, *>?, modifier: Modifier?,
        width: Float, height: Float, thumbWidth: Float, thumbHeight: Float, paddingTop: Float, paddingBottom: Float, composer: Composer, changed: Int,
    ) {
        Kit.run(composer) {
            KitScrollBar(
                progress, enabled && count > 0, { Kit.call1(onValueChange, it) }, { Kit.call1(onFinished, it) }, m(modifier),
                width.dp, height.dp, thumbWidth.dp, thumbHeight.dp, paddingTop.dp, paddingBottom.dp,
            )
        }
    }

    /** One drag step of a vertical slider (see [kitSliderChange]); [trackHeight] holds the track's height in px. */
    @JvmStatic
    fun handleSliderChange(
        onValueChange: Function1<*, *>?, haptics: Any?, onValueCommit: Function1<*, *>?, valueState: MutableFloatState,
        min: Float, max: Float, steps: Int, trackHeight: MutableIntState, position: Float,
    ) {
        kitSliderChange({ Kit.call1(onValueChange, it) }, haptics, valueState, min, max, steps, trackHeight.intValue, position)
    }

    // ---- state helpers and modifiers ----

    /** The Boolean held by a state (a delegated `by` read). */
    @JvmStatic
    fun readBoolean(state: Any?): Boolean = Kit.readBoolean(state)

    @JvmStatic
    fun getExpanded(state: Any?): Boolean = Kit.readBoolean(state)

    @JvmStatic
    fun setExpanded(state: Any?, value: Boolean) = Kit.writeBoolean(state, value)

    /** A list row's padding. */
    @JvmStatic
    fun rowPadding(modifier: Modifier): Modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)

    /** Rounded clipping of a card or thumbnail. */
    @JvmStatic
    fun clipRounded(modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(12.dp))

    /** Asks [focusRequester] for focus on entry and whenever [keys] change, while [enabled]. */
    @JvmStatic
    fun FocusRequesterEffect(focusRequester: FocusRequester, enabled: Boolean, keys: Array<Any?>?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { KitFocusOnLaunch(focusRequester, enabled, keys ?: emptyArray()) }
    }
}
