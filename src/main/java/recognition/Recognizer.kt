/*
 * Offers coroutine helpers for recognition: matching a song's artist ids, cropping decoded audio
 * on a background dispatcher, and saving a recognized song to history.
 */
package recognition

import app.database.migration.AppDatabase
import app.db.entities.RecognitionHistory
import logging.AppLogger
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.SongItem

internal class Recognizer {
    /**
     * Checks artists in order, skips those without an id, and stops at the first id the predicate
     * accepts.
     */
    suspend fun SongItem.anyMatch(predicate: suspend (String) -> Boolean): Boolean {
        for (artist in artists) {
            val key = artist.id ?: continue
            if (predicate(key)) return true
        }
        return false
    }

    suspend fun convertAudio(audio: DecodedAudio, crop: Int): Result<DecodedAudio> =
        withContext(Dispatchers.Default) {
            runCatching {
                // Keeps at most crop bytes: with 10 bytes, crop 4 keeps 4 and crop 20 keeps all
                // 10. A negative crop throws, which becomes a failed Result.
                DecodedAudio(audio.data.copyOf(minOf(crop, audio.data.size)), audio.sampleRate)
            }
        }

    companion object {
        @JvmField
        val INSTANCE = Recognizer()

        @JvmField
        val DEFAULT_INSTANCE = Recognizer()

        @JvmStatic
        suspend fun AppDatabase.saveHistory(s: SongItem) {
            kotlin.runCatching {
                // Rows with this title are deleted before the insert, so a repeat recognition
                // replaces the older entry.
                recognitionHistory.deleteByTitle(s.title)
                val title = s.title
                val songId = s.id
                val artists = s.artists.joinToString(", ") { it.name }
                val thumbnailUrl = s.thumbnail
                // Null and blank artist ids are dropped before the rest are joined with commas.
                val artworkId = s.artists.map { it.id }.asSequence().filterNotNull().filter { it.isNotBlank() }.joinToString(",")
                recognitionHistory.insert(
                    RecognitionHistory(
                        title = title,
                        artist = artists,
                        songId = songId,
                        thumbnailUrl = thumbnailUrl,
                        artistIds = artworkId,
                        recognizedAt = java.time.LocalDateTime.now()
                    )
                )
            }.onFailure {
                // Any failure in the delete or the insert is swallowed, and only a tag is logged.
                AppLogger.log("RecognitionResolver")
            }
        }

        @JvmStatic
        suspend fun runInBackground(): LocalDateTime = withContext(Dispatchers.IO) {
            LocalDateTime.now()
        }
    }
}
