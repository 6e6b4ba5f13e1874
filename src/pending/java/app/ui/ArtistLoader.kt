/*
 * Waits for the first value emitted by repository.observe for the album's id, then stores it in
 * outputState.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.db.entities.Album
import app.database.migration.AppDatabase
import kotlinx.coroutines.flow.first

class ArtistLoader(
    private val outputState: MutableState<String?>,
    private val repository: AppDatabase,
    private val params: Album
) {
    suspend fun load() {
        val albumId = params.album.id
        outputState.value = repository.observe(albumId).first()
    }
}
