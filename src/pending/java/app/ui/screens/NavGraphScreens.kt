/*
 * Draws a full-screen episode list. State is collected from the player controller and
 * EpisodesViewModel and passed to EpisodeListContent to build the LazyColumn. A scrollbar and a
 * TopAppBar are layered over the list. The bar shows the title only when a condition derived from
 * the list state holds, and the list animates to any scroll target that the view model emits.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.search.StateCalculation
import j1.g_2
import app.prefs.EpisodesViewModel
import app.ui.ListScrollbar
import app.core4.LocalDialogState
import app.ui.detailTopBarColors
import app.library.EpisodeListContent
import app.core4.LocalContentInsets
import app.core4.LocalPlayerController
import app.library2.ScreenSlotLambda

object NavGraphScreens {
    /**
     * These are object properties, so each wrapped ScreenSlotLambda, with its distinct kind
     * argument, is built once on first access to NavGraphScreens and reused by every composition
     * after that.
     */
    val cachedLambda3 = g_2(ScreenSlotLambda(3), false, -884293350)
    val cachedLambda4 = g_2(ScreenSlotLambda(4), false, -28938523)
    val cachedLambda5 = g_2(ScreenSlotLambda(5), false, 1717572680)
    val cachedLambda6 = g_2(ScreenSlotLambda(6), false, 808572641)
    val cachedLambda7 = g_2(ScreenSlotLambda(7), false, 872709303)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showEpisodeScreen(
        navController: NavController,
        scrollBehavior: TopAppBarScrollBehavior?,
        viewModel: EpisodesViewModel = hiltViewModel()
    ) {
        val context = LocalContext.current
        val dialogState = LocalDialogState.current
        // Without a player controller, the screen returns before collecting any state, so no list,
        // scrollbar or top bar is drawn.
        val player = LocalPlayerController.current ?: return
        // These values are passed on as State objects, not unwrapped values. collectAsState keeps
        // the same State instance while the flow emits, so the remember keys below stay equal as
        // values change.
        val currentMediaIdState = player.currentMediaId.collectAsState()
        val isPlayingState = player.isPlaying.collectAsState()
        val titleState = viewModel.title.collectAsState()
        val episodesState = viewModel.episodes.collectAsState()
        val filterState = viewModel.filter.collectAsState()
        val loadingState = viewModel.loading.collectAsState()
        val downloadsState = viewModel.downloads.collectAsState()
        val turn by viewModel.turn.collectAsState()
        // This is true only when turn and its details are both non-null. It is a plain Boolean
        // key, so listContent is rebuilt whenever it flips.
        val hasDetails = turn?.details != null
        val listState = rememberLazyListState()
        // derivedStateOf recomputes only when the states read inside StateCalculation change, and
        // remember keeps one derived state across recompositions for the title slot to read.
        val showTitle = remember { derivedStateOf(StateCalculation(listState, 11)) }
        val scrollTarget by viewModel.scrollTarget.collectAsState()
        // Because scrollTarget is a key, the effect restarts for each new target and animates to
        // that item index. A null target does nothing, and an equal repeated value does not
        // relaunch the effect.
        LaunchedEffect(listState, scrollTarget) {
            scrollTarget?.let { listState.animateScrollToItem(it) }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // The content insets are merged with the keyboard insets so the last items can scroll
            // clear of an open IME.
            val contentPadding = LocalContentInsets.current.union(WindowInsets.ime).asPaddingValues()
            // Every input is a key, so the LazyColumn content lambda is recreated only when one of
            // them changes, not on every recomposition of this screen.
            val listContent = remember(
                loadingState,
                titleState,
                hasDetails,
                viewModel,
                navController,
                episodesState,
                player,
                isPlayingState,
                currentMediaIdState,
                filterState,
                dialogState,
                downloadsState
            ) {
                EpisodeListContent(
                    loadingState,
                    titleState,
                    player,
                    episodesState,
                    hasDetails,
                    viewModel,
                    navController,
                    dialogState,
                    isPlayingState,
                    currentMediaIdState,
                    filterState,
                    downloadsState
                )
            }
            LazyColumn(state = listState, contentPadding = contentPadding, content = listContent)
            // The scrollbar gets the same inset padding as the list so its track lines up with the
            // scrollable area. It is pinned to the end edge and centred vertically.
            ListScrollbar(
                listState,
                Modifier
                    .padding(LocalContentInsets.current.union(WindowInsets.ime).asPaddingValues())
                    .align(Alignment.CenterEnd)
            )
            val colors = detailTopBarColors()
            // The TopAppBar is declared last in the Box, so it is drawn above the list and
            // scrollbar.
            TopAppBar(
                title = {
                    if (showTitle.value) {
                        // A null title shows as empty text, not as the word null.
                        Text(text = titleState.value.orEmpty())
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = colors,
                scrollBehavior = scrollBehavior
            )
        }
    }
}
