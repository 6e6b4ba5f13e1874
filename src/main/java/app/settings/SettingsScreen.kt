/*
 * Draws the settings page titled with the privacy string: toggles for listen history, search
 * history and a misc preference, plus two actions that clear a history after confirmation in a
 * bottom sheet. Each preference is read from rememberPreference, and a LambdaDispatcher built from
 * it is handed to the matching toggle row. Each clear action works through a remembered flag, and
 * while that flag is true the matching sheet is shown, its buttons getting the database, the same
 * flag and a kind number. A top app bar with a back icon is emitted after the scrolling column.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.settings.PreferenceKeys
import app.core4.ComposeLocals
import app.database.migration.AppDatabase
import app.input.LambdaDispatcher
import app.ui.BottomSheetWrapper
import app.ui.FocusRequesterEffect
import app.ui.defaultChipColors
import app.ui.showRows
import com.talvito.ellavan.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SettingsScreen(
    navController: NavController,
    scrollBehavior: bg.c_2
): Unit {
    // Database taken from the composition local and handed to the buttons of both confirm sheets.
    val hilt: AppDatabase = ComposeLocals.localDatabase.current
    val settingsManager = rememberPreference(PreferenceKeys.listenHistoryToggleKey, false)
    val listenHistoryChecked = settingsManager.state.value
    // The dispatcher is not wrapped in remember, so a new one is built on every recomposition.
    val settingsManagerHandler = LambdaDispatcher(settingsManager, 1)
    val extractPref = rememberPreference(PreferenceKeys.searchHistoryToggleKey, false)
    val searchHistoryChecked = extractPref.state.value
    val extractPrefHandler = LambdaDispatcher(extractPref, 1)
    val longSuspendClickableElement = rememberPreference(PreferenceKeys.miscToggleKey, false)
    val miscChecked = longSuspendClickableElement.state.value
    val narrowInputClickableElement = LambdaDispatcher(longSuspendClickableElement, 1)

    // Remembered so the sheet stays shown across recompositions until onDismissRequest resets it;
    // the button content receives this flag too.
    val showListenHistoryDialog = remember { mutableStateOf(false) }
    if (showListenHistoryDialog.value) {
        BottomSheetWrapper(
            onDismissRequest = {
                showListenHistoryDialog.value = false
            },
            buttons = {
                ButtonsDialogContent(hilt, showListenHistoryDialog, 0)(this, currentComposer, 0)
            }
        ) {
            Text(text = stringResource(R.string.clear_listen_history_confirm))
        }
    }

    val showSearchHistoryDialog = remember { mutableStateOf(false) }
    // Only BackNavigationIcon receives this requester, and nothing else in this screen uses it.
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // Handed to FocusRequesterEffect, the first listen-history card and the back icon, so all
    // three refer to one requester.
    val listenDef: FocusRequester = remember { FocusRequester() }
    FocusRequesterEffect(listenDef)
    // Both confirm sheets share the button content and database; the kind (which history), the
    // message and the flag differ, so a new sheet must clear its own flag.
    if (showSearchHistoryDialog.value) {
        BottomSheetWrapper(
            onDismissRequest = {
                showSearchHistoryDialog.value = false
            },
            buttons = {
                ButtonsDialogContent(hilt, showSearchHistoryDialog, 1)(this, currentComposer, 0)
            }
        ) {
            Text(text = stringResource(R.string.clear_search_history_confirm))
        }
    }

    val insets = ComposeLocals.localInsets.current
    // The insets padding comes before verticalScroll, so it stays fixed while the content scrolls
    // inside it.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.windowInsetsPadding(insets).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // Each section is a list of composable lambdas that showRows lays out under its heading,
        // and WellView gets the same flag as the listen sheet with kind 0, matching that sheet's
        // buttons.
        val mutate = listOf<@Composable () -> Unit>(
            { AreaWhiteControlsCard(listenDef, listenHistoryChecked, settingsManagerHandler) },
            { WellView(showListenHistoryDialog, 0) })
        showRows(stringResource(R.string.listen_history), items = mutate)
        val arrayOfMeasurementArrayNodesMaybeWithoutDecoration = listOf<@Composable () -> Unit>(
            { BooleanWithMetrics(searchHistoryChecked, extractPrefHandler) },
            { WellView(showSearchHistoryDialog, 1) })
        showRows(stringResource(R.string.search_history), items = arrayOfMeasurementArrayNodesMaybeWithoutDecoration)
        // The misc section has only a toggle, with no clear action or sheet.
        val rowNode = listOf<@Composable () -> Unit>(
            { BooleanWithMetrics(miscChecked, narrowInputClickableElement) })
        showRows(stringResource(R.string.misc), items = rowNode)
    }
    // Emitted after the Column rather than inside it, so it is not part of the scrolled content.
    TopAppBar(
        title = {
            Text(text = stringResource(R.string.privacy))
        },
        navigationIcon = {
            BackNavigationIcon(navController, focusRequester, listenDef)
        },
        colors = defaultChipColors()
    )
}
