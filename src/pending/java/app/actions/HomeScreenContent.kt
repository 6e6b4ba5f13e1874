/*
 * Builds the home screen's lazy list as two items in a fixed order: a header block, then a library
 * section block. The constructor only stores the values those blocks need, and `invoke` creates
 * both blocks each time the list scope runs it. Both blocks receive `onClick`, `mediaMetadata`,
 * `playerViewModel` and `context`, so the header and the library section act on the same player
 * and metadata.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import launcher.LauncherHolder
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.database.migration.AppDatabase
import app.paging.MediaMetadata
import androidx.navigation.NavHostController
import app.settings.ComposeBlock
import app.ui.ScreenConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy column content of the home screen: a header item followed by the library section.
 */
class HomeScreenContent(
    val context: Context,
    val playerViewModel: PlayerViewModel,
    val onClick: () -> Unit,
    val headerState: MutableState<*>,
    val mediaMetadata: MediaMetadata,
    displayState: MutableState<*>,
    val sections: List<*>,
    val navController: NavHostController,
    val screenConfig: ScreenConfig,
    val filterState: MutableState<*>,
    val showChips: Boolean,
    val coroutineScope: CoroutineScope,
    val database: AppDatabase,
    val downloadController: DownloadController,
    val onSecondaryClick: () -> Unit,
    val enabled: Boolean?,
    val launcher: LauncherHolder,
    val albums: MutableState<*>,
    val loading: MutableState<*>,
    progressState: MutableState<*>,
    queueState: MutableState<*>,
    sectionState: SectionState,
) : (LazyListScope) -> Unit {
    /**
     * The four states below are narrowed to read-only `State` types, so `invoke` and its blocks
     * can read them but cannot reassign them. `sectionState` is the exception: it keeps a
     * `MutableState` type.
     */
    val displayState: State<*> = displayState
    val progressState: State<*> = progressState
    val queueState: State<*> = queueState
    val sectionState: MutableState<*> = sectionState

    /**
     * Neither item has a key, so Compose tells them apart by position only. Swapping the two calls
     * would swap which block is reused.
     */
    override fun invoke(listScope: LazyListScope) {
        // `displayState` here is the read-only property, not the constructor parameter. Only the
        // header block receives it.
        val header = ComposeBlock(context, playerViewModel, onClick, headerState, mediaMetadata, displayState, 7)
        listScope.item(content = composableLambdaInstance(404980863, true, header))

        // The library block takes the other three narrowed states, so `invoke` passes along every
        // stored value to one block or the other.
        val library = LibrarySectionContent(
            mediaMetadata,
            sections,
            navController,
            screenConfig,
            onClick,
            filterState,
            playerViewModel,
            showChips,
            coroutineScope,
            database,
            downloadController,
            onSecondaryClick,
            enabled,
            context,
            launcher,
            albums,
            loading,
            progressState,
            queueState,
            sectionState,
        )
        listScope.item(content = composableLambdaInstance(-2095517066, true, library))
    }
}
