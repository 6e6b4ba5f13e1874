package app.actions

import app.db.entities.SongEntity
import app.models.SongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [fetch] for every entry of [songs] that resolves to a song and reports the
 * percentage of processed entries to [onProgress] on the main dispatcher.
 * A failing fetch does not stop the remaining entries.
 */
private suspend fun SongSyncJob(
    songs: List<SongEntity>,
    fetch: suspend (SongItem) -> Unit,
    onProgress: (Int) -> Unit
) {
    // Iterates a snapshot of the list, so the percentages stay tied to the starting size.
    songs.toList().forEachIndexed { index, entity ->
        val song = loadSong(entity)
        if (song != null) {
            // A failure is dropped, and the entry still counts toward progress.
            runCatching { fetch(song) }
        }
        // Integer division: with 3 songs the reports are 33, 66, then 100.
        val percent = ((index + 1) * 100 / songs.size).coerceIn(0, 100)
        withContext(Dispatchers.Main) { onProgress(percent) }
    }
}
