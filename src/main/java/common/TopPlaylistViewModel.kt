package common

import app.constants.ViewMode2
import app.db.entities.SongItem
import app.prefs.TopListViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The "my top" list's view model under the name ChartScreens' TopPlaylistScreen gives it (route `top_playlist/{top}`). */
typealias TopPlaylistViewModel = TopListViewModel

/** The list's size as the route names it ("50" in "My top 50"). */
val TopListViewModel.topPeriod: String get() = topCategory

/** The most played songs of the period chosen. */
val TopListViewModel.topSongs: StateFlow<List<SongItem>> get() = items

/** The period the plays are counted over (the screen's period chips write it). */
val TopListViewModel.uiState: MutableStateFlow<ViewMode2> get() = periodState
