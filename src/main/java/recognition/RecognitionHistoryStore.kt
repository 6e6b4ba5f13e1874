package recognition

import app.database.migration.AppDatabase
import app.db.entities.RecognitionHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** The recognition history of [AppDatabase], as `Recognizer.saveHistory` writes it. */
internal val AppDatabase.recognitionHistory: RecognitionHistoryStore get() = RecognitionHistoryStore(this)

/** Writes to `recognition_history` through the DAO's history calls, off the main thread (Room refuses it). */
internal class RecognitionHistoryStore(private val database: AppDatabase) {
    /** Deletes every entry titled [title]. */
    suspend fun deleteByTitle(title: String) {
        withContext(Dispatchers.IO) { database.recognitionHistory().first().filter { it.title == title }.forEach { database.delete(it) } }
    }

    suspend fun insert(history: RecognitionHistory) = withContext(Dispatchers.IO) { database.insert(history) }
}
