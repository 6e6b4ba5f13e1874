package playback

/**
 * Where the download of an item (a song, or every song of an album or playlist) stands, as the menus'
 * download entry shows it (MenuDialogs.downloadMenuAction chooses by ordinal, so the order is the menu's).
 */
enum class DownloadState {
    NOT_DOWNLOADED,
    QUEUED,
    DOWNLOADING,
    FAILED,
    COMPLETED,
    /** Nothing to download (no songs, or a local item): no entry. */
    NONE,
    ;

    companion object {
        /** The state of a group of media3 downloads ([states], `Download.STATE_*`; null: not started) for [count] items. */
        @JvmStatic
        fun of(states: List<Int?>): DownloadState = when {
            states.isEmpty() -> NONE
            states.all { it == androidx.media3.exoplayer.offline.Download.STATE_COMPLETED } -> COMPLETED
            states.any { it == androidx.media3.exoplayer.offline.Download.STATE_DOWNLOADING } -> DOWNLOADING
            states.any { it == androidx.media3.exoplayer.offline.Download.STATE_QUEUED || it == androidx.media3.exoplayer.offline.Download.STATE_RESTARTING } -> QUEUED
            states.any { it == androidx.media3.exoplayer.offline.Download.STATE_FAILED } -> FAILED
            else -> NOT_DOWNLOADED
        }
    }
}
