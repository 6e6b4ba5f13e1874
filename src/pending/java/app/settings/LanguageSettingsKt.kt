/*
 * Shows a settings list where the user reorders the language sections, switches each one on or
 * off, and picks a default entry, then stores both choices as preferences. The section list lives
 * in a local state seeded from the stored string. parseSectionSelection reads that string,
 * updateSelection and the drag-stop handler change the list, and joinSections writes it back as
 * comma-separated "key:flag" pairs. The default choice is a separate preference whose options are
 * the current playlist names plus "auto".
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import components.DefaultDialog
import components.appBarColors
import kotlinx.coroutines.flow.map
import app.core4.LocalContentInsets
import app.core4.LocalDatabase
import app.settings.DefaultLanguageKey
import app.settings.LanguageSectionsKey
import app.artist.rememberPreference
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val hapticFeedback = LocalHapticFeedback.current
    val db = LocalDatabase.current

    // Collected as state starting from an empty list, so the dialog offers only "auto" until the
    // flow first emits.
    val playlists by remember {
        db.dao.playlists().map { it }
    }.collectAsState(emptyList())

    // With nothing stored, the default is every section in declaration order, all enabled.
    val (sectionsRaw, onSectionsChange) = rememberPreference(
        LanguageSectionsKey,
        joinSections(LanguageOption.entries.map { it to true })
    )
    val (defaultLanguageSelection, onDefaultLanguageSelectionChange) = rememberPreference(
        DefaultLanguageKey,
        "auto"
    )

    // Parsed once on first composition; because remember has no key, later changes to sectionsRaw
    // do not re-seed this list.
    val sectionSelection = remember {
        mutableStateOf(parseSectionSelection(sectionsRaw))
    }

    val lazyListState = rememberLazyListState()
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        // The first list item is the default selection row, so sections start at index 1.
        sectionSelection.value = sectionSelection.value.toMutableList().apply {
            // Example: dragging the row at list index 3 to index 1 moves selection entry 2 to
            // position 0. The new order stays in memory only until the drag stops.
            add(to.index - 1, removeAt(from.index - 1))
        }
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }

    // "auto" is always appended last, after the playlist names in the order the flow supplies
    // them.
    val options = playlists.map { it.name } + listOf("auto")

    // Any value that matches no playlist name, including "auto" or a stored name no longer
    // present, is shown as "Auto".
    val optionLabel: (String) -> String = { option ->
        playlists.firstOrNull { it.name == option }?.name ?: "Auto"
    }

    var showDialog by remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.windowInsetsPadding(LocalContentInsets.current),
        state = lazyListState
    ) {
        item(key = "default") {
            ListItem(
                headlineContent = { Text("Default Language") },
                supportingContent = { Text(optionLabel(defaultLanguageSelection)) },
                modifier = Modifier.clickable { showDialog = true }
            )
        }

        // Rows are keyed by section key, the same key ReorderableItem receives, so a dragged row
        // keeps its identity while the list reorders.
        items(sectionSelection.value, key = { it.first.key }) { (section, enabled) ->
            ReorderableItem(reorderableState, key = section.key) {
                // Ticking the checkbox saves at once through updateSelection, while a drag saves
                // the full order only in onDragStopped.
                ListItem(
                    headlineContent = { Text(section.key) },
                    leadingContent = {
                        Checkbox(
                            checked = enabled,
                            onCheckedChange = { updateSelection(sectionSelection, section, onSectionsChange, it) }
                        )
                    },
                    trailingContent = {
                        Icon(
                            Icons.Default.Menu,
                            contentDescription = null,
                            modifier = Modifier.draggableHandle(
                                onDragStarted = {
                                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                },
                                onDragStopped = {
                                    onSectionsChange(joinSections(sectionSelection.value))
                                }
                            )
                        )
                    }
                )
            }
        }
    }

    if (showDialog) {
        DefaultDialog(
            onDismiss = { showDialog = false },
            title = { Text("Default Language") },
            buttons = {
                TextButton(onClick = { showDialog = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Picking an option stores it and closes the dialog; the radio button has no click
            // handler of its own, so the whole row takes the tap.
            options.forEach { option ->
                ListItem(
                    headlineContent = { Text(optionLabel(option)) },
                    leadingContent = {
                        RadioButton(selected = option == defaultLanguageSelection, onClick = null)
                    },
                    modifier = Modifier.clickable {
                        onDefaultLanguageSelectionChange(option)
                        showDialog = false
                    }
                )
            }
        }
    }

    TopAppBar(
        title = { Text("Languages") },
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = appBarColors(),
        scrollBehavior = scrollBehavior
    )
}

/**
 * Sets the flag of the matching section to selected, keeping the order and the other flags, then
 * persists the whole list. Example: [a→true, b→true] with b unchecked is saved as
 * "a:true,b:false".
 */
fun updateSelection(
    state: MutableState<List<Pair<LanguageOption, Boolean>>>,
    section: LanguageOption,
    onSectionsChange: (String) -> Unit,
    selected: Boolean
) {
    state.value = state.value.map { (current, isEnabled) ->
        if (current == section) current to selected else current to isEnabled
    }
    onSectionsChange(joinSections(state.value))
}

fun parseSectionSelection(raw: String): List<Pair<LanguageOption, Boolean>> {
    // A blank string yields every section enabled, in declaration order.
    if (raw.isBlank()) {
        return LanguageOption.entries.map { it to true }
    }

    val parsed = raw
        .split(",")
        .mapNotNull {
            val pair = it.split(":")
            // Entries without exactly one colon, such as "a" or "a:b:c", are dropped.
            if (pair.size != 2) return@mapNotNull null

            val option = LanguageOption.entries.firstOrNull { section -> section.key == pair[0] }
            // Unknown keys give null and are dropped; a flag other than exactly "true" or "false"
            // counts as true.
            option?.to(pair[1].toBooleanStrictOrNull() ?: true)
        }

    // Sections missing from the stored value are enabled and placed before the stored ones.
    val parsedOptions = parsed.map { pair -> pair.first }.toSet()
    // Example with sections a, b, c: "b:false,zz:true,a" parses to [b→false], so the result is
    // [a→true, c→true, b→false].
    return LanguageOption.entries.filterNot { it in parsedOptions }
        .map { it to true } + parsed
}

/**
 * Writes the sections in list order, e.g. [a→true, c→false] becomes "a:true,c:false", the format
 * parseSectionSelection reads.
 */
fun joinSections(sections: List<Pair<LanguageOption, Boolean>>): String {
    return sections.joinToString(",") { "${it.first.key}:${it.second}" }
}
