package app.prefs

/** The theme screen's state: [Empty] while loading, then the local playlists or an error message. */
sealed interface ThemeState {
    /** One local playlist: its id, name and image. */
    data class Row(val id: String, val name: String, val imageUrl: String?)

    data object Empty : ThemeState
    data class Success(val items: List<Row>) : ThemeState
    data class Error(val message: String) : ThemeState
}
