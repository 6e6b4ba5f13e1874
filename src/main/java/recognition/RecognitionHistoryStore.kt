package recognition

import app.database.migration.AppDatabase
import app.db.entities.RecognitionHistory
import kotlinx.coroutines.flow.first

/** The recognition history of [AppDatabase], as `Recognizer.saveHistory` writes it. */
internal val AppDatabase.recognitionHistory: RecognitionHistoryStore get() = RecognitionHistoryStore(this)

/** Writes to `recognition_history` through the DAO's history calls. */
internal class RecognitionHistoryStore(private val database: AppDatabase) {
    /** Deletes every entry titled [title]. */
    suspend fun deleteByTitle(title: String) {
        database.recognitionHistory().first().filter { it.title == title }.forEach { database.delete(it) }
    }

    fun insert(history: RecognitionHistory) = database.insert(history)
}
