package app.items

/**
 * The search summary `MusicRepository.search` answers: up to five suggestions (artist names before song
 * titles) and the mixed result items (songs, artists, albums, videos, playlists, podcasts, episodes).
 */
data class SearchSections(
    val orderedHeaderSuggestions: List<String>,
    val headerItems: List<DownloadItem>,
)
