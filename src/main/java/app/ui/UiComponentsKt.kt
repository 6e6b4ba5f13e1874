@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvito.ellavan.R
import lowered.Fm

/**
 * The R8-merged kit facade `UiComponentsKt` as its callers reach it: section titles, info texts, chip rows, the
 * app's dialog wrapper, top bar colors, and the kit's static composable lambdas. Members with a composer are the
 * lowered forms (changed bits, default masks); they run the kit composables with the caller's composer.
 */
object UiComponentsKt {
    private fun m(modifier: Modifier?): Modifier = modifier ?: Modifier

    private fun lambda(key: Int, body: @Composable () -> Unit): j1.g_2 = j1.g_2(body, true, key)

    // ---- static composable lambdas ----

    /** A DialogState's content until something is shown: nothing. */
    @JvmField
    val DefaultDialogContent: j1.g_2 = lambda(0x6b1d0001) {}

    /** An ExpandableState's content until something is set: nothing. */
    @JvmField
    val defaultContent: j1.g_2 = lambda(0x6b1d0002) {}

    /** The text of a dialog's leading (dismissing) button. */
    @JvmField
    val ComposeLambdaI: j1.g_2 = lambda(0x6b1d0003) { Text(stringResource(R.string.cancel)) }

    /** The text of a dialog's trailing button (trying again). */
    @JvmField
    val ComposeLambdaJ: j1.g_2 = lambda(0x6b1d0004) { Text(stringResource(R.string.retry)) }

    /** The text of a dialog's primary (confirming) button. */
    @JvmField
    val ComposeLambdaK: j1.g_2 = lambda(0x6b1d0005) { Text(stringResource(R.string.ok)) }

    /** The headline of the retry row shown after a failed load. */
    @JvmField
    val itemHeadline: j1.g_2 = lambda(0x6b1d0006) { Text(stringResource(R.string.error_unknown)) }

    /** The supporting line of that row. */
    @JvmField
    val itemSupporting: j1.g_2 = lambda(0x6b1d0007) { Text(stringResource(R.string.retry)) }

    // ---- texts ----

    /** A section title; lowered order: changed, changed of the default group, mask, composer, text, modifier. */
    @JvmStatic
    fun SectionText(changed: Int, changed2: Int, mask: Int, composer: Composer, text: String, modifier: Modifier?) {
        Kit.run(composer) { KitSectionText(text, m(modifier)) }
    }

    /** A screen's title line (the same section text). */
    @JvmStatic
    fun screenTitle(changed: Int, changed2: Int, mask: Int, composer: Composer, text: String, modifier: Modifier?) =
        SectionText(changed, changed2, mask, composer, text, modifier)

    /** An informative note. */
    @JvmStatic
    fun InfoText(text: String, composer: Composer, changed: Int) {
        Kit.run(composer) { KitInfoText(text) }
    }

    /** The app's name as a headline (all four parameters default: modifier, style, color, alignment). */
    @JvmStatic
    fun AppNameText(modifier: Modifier?, style: TextStyle?, color: Any?, textAlign: Any?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) {
            Text(
                stringResource(R.string.app_name),
                modifier = m(modifier),
                style = style ?: MaterialTheme.typography.headlineSmall,
                color = (color as? Color) ?: Color.Unspecified,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign as? TextAlign,
            )
        }
    }

    /** A count and its label; lowered order: count, changed, mask, composer, text, modifier. */
    @JvmStatic
    fun CountLabel(count: Int, changed: Int, mask: Int, composer: Composer, text: String, modifier: Modifier?) {
        Kit.run(composer) { KitCountLabel(count, text, m(modifier)) }
    }

    /**
     * A text with its own font settings (sizes and spacings as packed TextUnit longs, 0 = inherit); with no size of
     * its own it takes the largest size of [sizeRange] (a FontSizeRange; the text is not shrunk to fit).
     */
    @JvmStatic
    fun StyledText(
        text: String, sizeRange: Any?, modifier: Modifier?, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed2: Int, mask: Int,
    ) {
        Kit.run(composer) {
            Text(
                text,
                modifier = m(modifier),
                fontSize = Fm.textUnit(fontSize).takeIf { it != TextUnit.Unspecified } ?: (sizeRange as? FontSizeRange)?.let { Fm.textUnit(it.max) } ?: TextUnit.Unspecified,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = Fm.textUnit(letterSpacing),
                lineHeight = Fm.textUnit(lineHeight),
                overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                softWrap = softWrap || Kit.defaulted(mask, 9),
                maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
                style = style ?: androidx.compose.material3.LocalTextStyle.current,
            )
        }
    }

    /** A block of up to three parts (texts, painters or composable slots) in a column. */
    @JvmStatic
    fun TextBlock(modifier: Modifier?, first: Any?, second: Any?, third: Any?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { Column(m(modifier)) { Part(first); Part(second); Part(third) } }
    }

    /** An icon (painter, drawable id or slot) followed by its label parts, in a row. */
    @JvmStatic
    fun IconContent(first: Any?, second: Any?, modifier: Modifier?, third: Any?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) {
            Row(m(modifier), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Part(first); Part(second); Part(third)
            }
        }
    }

    @Composable
    private fun Part(part: Any?) {
        when (part) {
            null, is TextStyle, is TextAlign -> Unit
            is String -> Text(part)
            is Painter -> Icon(part, null)
            is Int -> if (part != 0) Icon(painterResource(part), null)
            is Function2<*, *, *> -> Slot(part)
            else -> Unit
        }
    }

    // ---- chips ----

    /**
     * One chip per (value, label) pair (or per value), the chip of [selected] marked; a tap reports its value. The
     * first chip takes [focusRequester] when given.
     */
    @JvmStatic
    fun ChipRow(
        items: List<*>, selected: Any?, onSelected: Function1<*, *>?, modifier: Modifier?, spacing: Long, focusRequester: FocusRequester?,
        secondFocusRequester: FocusRequester?, enabled: Boolean, composer: Composer, changed: Int, mask: Int,
    ) {
        Kit.run(composer) {
            Row(m(modifier).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items.forEachIndexed { index, item ->
                    val value = if (item is Pair<*, *>) item.first else item
                    val label = if (item is Pair<*, *>) item.second.toString() else item.toString()
                    val requester = when (index) { 0 -> focusRequester; 1 -> secondFocusRequester; else -> null }
                    FilterChip(
                        selected = value == selected,
                        onClick = { Kit.call1(onSelected, value) },
                        label = { Text(label) },
                        modifier = if (requester != null) Modifier.focusRequester(requester) else Modifier,
                    )
                }
            }
        }
    }

    /** Chips labeled by [labels]; the one at [selectedIndex] is marked and a tap reports its index to [onSelect]. */
    @JvmStatic
    fun ChipSelectorRow(
        items: List<*>?, labels: List<*>?, current: Any?, itemToKey: Function1<*, *>?, selectedIndex: Int?, onSelect: Function1<*, *>?,
        modifier: Modifier?, layoutSize: Long, composer: Composer, changed: Int,
    ) {
        Kit.run(composer) {
            Row(m(modifier).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                (labels ?: items ?: emptyList<Any?>()).forEachIndexed { index, label ->
                    FilterChip(
                        selected = index == selectedIndex,
                        onClick = { Kit.call1(onSelect, index) },
                        label = { Text(label.toString()) },
                    )
                }
            }
        }
    }

    // ---- dialogs ----

    /**
     * The app's dialog: optional title and icon, buttons (a RowScope slot), content (a ColumnScope slot); the mask
     * leaves modifier (bit 1), title (2), icon (3) and alignment (5) at their defaults.
     */
    @JvmStatic
    fun BottomSheetWrapper(
        onDismiss: Function0<*>?, modifier: Modifier?, title: Any?, icon: Any?, buttons: Any?, horizontalAlignment: Alignment.Horizontal?,
        content: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        Kit.run(composer) {
            KitDialog({ Kit.call0(onDismiss) }, m(modifier), title, icon, buttons, horizontalAlignment ?: Alignment.CenterHorizontally, content)
        }
    }

    /** A message dialog with OK. */
    @JvmStatic
    fun SettingsDialog(onDismiss: Function0<*>?, text: String?, dismissible: Boolean, composer: Composer, changed: Int) {
        Kit.run(composer) {
            AlertDialog(
                onDismissRequest = { Kit.call0(onDismiss) },
                text = { Text(text ?: "") },
                confirmButton = { TextButton(onClick = { Kit.call0(onDismiss) }) { Text(stringResource(R.string.ok)) } },
            )
        }
    }

    /** The "update available" dialog: [title] and OK (opens the settings, where the update is installed) / Cancel. */
    @JvmStatic
    fun ShowUpdateDialog(navController: NavController?, onDismiss: Function0<*>?, title: String?, composer: Composer, changed: Int) {
        Kit.run(composer) {
            AlertDialog(
                onDismissRequest = { Kit.call0(onDismiss) },
                title = { Text(title ?: "") },
                confirmButton = {
                    TextButton(onClick = {
                        Kit.call0(onDismiss)
                        runCatching { navController?.navigate("settings") }
                    }) { Text(stringResource(R.string.ok)) }
                },
                dismissButton = { TextButton(onClick = { Kit.call0(onDismiss) }) { Text(stringResource(R.string.cancel)) } },
            )
        }
    }

    /** The base modifier of a dialog's surface: a dialog's width range (kind 0), or nearly the full width (kind 1). */
    @JvmStatic
    fun rememberDownloadModifier(kind: Int, composer: Composer): Modifier =
        if (kind == 1) Modifier.fillMaxWidth(0.92f) else Modifier.widthIn(min = 280.dp, max = 560.dp)

    // ---- status and icons ----

    /** A song's download mark: the offline icon while [downloaded]. */
    @JvmStatic
    fun DownloadIconForSong(scope: RowScope?, songId: String?, downloaded: Boolean, composer: Composer, changed: Int) {
        Kit.run(composer) {
            if (downloaded) Icon(painterResource(R.drawable.offline), null, Modifier.size(18.dp).padding(end = 2.dp))
        }
    }

    /** A download's status: progress while downloading, the offline mark when done, nothing otherwise. */
    @JvmStatic
    fun DownloadStatusIcon(scope: RowScope?, status: Any?, progress: Float, composer: Composer, changed: Int) {
        Kit.run(composer) {
            val name = (status as? Enum<*>)?.name ?: status?.toString() ?: ""
            when {
                name.contains("DOWNLOADING", true) || name.contains("QUEUED", true) ->
                    if (progress > 0f) CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    else CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                name.contains("COMPLETE", true) || name.contains("DOWNLOADED", true) ->
                    Icon(painterResource(R.drawable.offline), null, Modifier.size(18.dp))
                name.contains("FAIL", true) -> Icon(painterResource(R.drawable.error), null, Modifier.size(18.dp))
            }
        }
    }

    /** The icon of a browse category by its slug. */
    @JvmStatic
    fun categoryIconForSlug(slug: String?): Int {
        val s = slug?.lowercase() ?: return R.drawable.library_music
        return when {
            "podcast" in s -> R.drawable.podcast
            "radio" in s || "station" in s -> R.drawable.radio
            "kid" in s -> R.drawable.kid_zone
            "trend" in s || "chart" in s || "top" in s -> R.drawable.trending_up
            "video" in s -> R.drawable.ondemand_video
            "album" in s -> R.drawable.album
            "artist" in s -> R.drawable.artist
            "playlist" in s -> R.drawable.queue_music
            "mood" in s || "genre" in s -> R.drawable.palette
            else -> R.drawable.music_note
        }
    }

    /** An empty state: icon, title, description and an optional action button. */
    @JvmStatic
    fun emptyState(
        title: String, description: String?, modifier: Modifier?, iconRes: Int, buttonText: String?, onButtonClick: (() -> Unit)?,
        composer: Composer, flags: Int,
    ) {
        Kit.run(composer) { KitEmptyState(title, description, m(modifier), iconRes, buttonText, onButtonClick) }
    }

    /** A clickable header row: [title] (a RowScope slot) and the tap action. */
    @JvmStatic
    fun ProgressSlider(onClick: Function0<*>?, title: Any?, modifier: Modifier?, padding: Long, spacing: Long, composer: Composer, changed: Int) {
        Kit.run(composer) {
            Row(
                m(modifier).fillMaxWidth().clickable(enabled = onClick != null) { Kit.call0(onClick) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) { ScopedSlot(this, title) }
        }
    }

    /** A screen body: the given content (a composable lambda) in a column; the scroll state and actions stay the caller's. */
    @JvmStatic
    fun j(state: Any?, modifier: Modifier?, header: Any?, onAction: Function0<*>?, flags: Int, content: Any?, composer: Composer, changed: Int, mask: Int) {
        Kit.run(composer) { Column(m(modifier)) { ScopedSlot(this, content) } }
    }

    // ---- colors and state ----

    @JvmStatic
    fun topBarColors(composer: Composer): TopAppBarColors = Kit.get(composer) { kitTopBarColors() }

    @JvmStatic
    fun defaultChipColors(composer: Composer): TopAppBarColors = Kit.get(composer) { kitTopBarColors() }

    @JvmStatic
    fun readBooleanState(state: Any?): Boolean = Kit.readBoolean(state)
}

/** Kit helpers its Kotlin callers reach as `UiComponents.*`. */
object UiComponents {
    /** A color from its text ("#RRGGBB", "#AARRGGBB" or "RRGGBB"); null when absent or not a color. */
    @JvmStatic
    fun parseColor(text: String?): Color? {
        val hex = text?.trim()?.removePrefix("#") ?: return null
        val v = hex.toLongOrNull(16) ?: return null
        return when (hex.length) {
            6 -> Color(0xFF000000 or v)
            8 -> Color(v)
            else -> null
        }
    }

    @JvmStatic
    fun StyledText(
        text: String, sizeRange: Any?, modifier: Modifier?, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed2: Int, mask: Int,
    ) = UiComponentsKt.StyledText(text, sizeRange, modifier, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, overflow, softWrap, maxLines, style, composer, changed, changed2, mask)
}
