package app.library

/**
 * The lazy content type of the playlist rows of [PlaylistListContent] (missing from the code, written from its calls):
 * the auto playlists and the library's playlists share it, apart from the filter and header rows (content type 0).
 */
const val CONTENT_TYPE_PLAYLIST = 1
