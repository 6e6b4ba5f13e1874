package uistate

import app.genre.PlaylistDetails

/** What the catalog playlist screen shows (route `ellavan_playlist/{playlistId}`), as [ui.PlaylistViewModel] holds it. */
sealed interface PlaylistUiState

/** Nothing asked yet. */
data object PlaylistInitial : PlaylistUiState

/** The playlist is being loaded. */
data object PlaylistLoading : PlaylistUiState

/** The playlist, its songs and its albums. */
data class PlaylistLoaded(val details: PlaylistDetails) : PlaylistUiState

/** The catalog had no such playlist, or the load failed. */
data object PlaylistError : PlaylistUiState
