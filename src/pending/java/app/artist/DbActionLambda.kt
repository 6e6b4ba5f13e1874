/*
 * Each branch casts the argument to the type its kind needs: AppDatabase for most kinds, Song for
 * kind 5 and LazyListScope for the default, so passing the wrong type throws ClassCastException.
 * The write branches build a modified copy of entry.song and save it through the data source, kind
 * 5 tests another song for identity, and the default emits list content. Kinds 2 and 6 both save
 * the result of toggleLibrary, and kinds 3 and 4 both upsert a copy with the download fields
 * cleared.
 */
package app.artist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.actions.ItemContentLambda
import app.database.migration.AppDatabase
import app.db.entities.Song
import app.ui.content.ItemCountProvider
import java.time.LocalDateTime

// Actions on a single song, selected by kind.
class DbActionLambda(
    private val entry: Song,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 ->
                {
                    o as AppDatabase
                    val current = this.entry.song
                    val dataSource = o.dataSource
                    // Kind 0 sets inLibrary to null on the copy, which takes the song out of the
                    // library.
                    val removed = current.copy(inLibrary = null)
                    dataSource.updateSong(removed)
                    return Unit
                }
            1 ->
                {
                    o as AppDatabase
                    val current = this.entry.song
                    val dataSource = o.dataSource
                    val liked = current.liked
                    // Flips liked, and stamps likedDate only when the song becomes liked; unliking
                    // clears the date.
                    val toggled = current.copy(liked = !liked, likedDate = if (!liked) LocalDateTime.now() else null)
                    dataSource.updateSong(toggled)
                    return Unit
                }
            2 ->
                {
                    o as AppDatabase
                    val current = this.entry.song
                    val dataSource = o.dataSource
                    val album = current.toggleLibrary()
                    dataSource.updateSong(album)
                    return Unit
                }
            3 ->
                {
                    o as AppDatabase
                    val current = this.entry.song
                    val dataSource = o.dataSource
                    // Clears all three download fields together and upserts the row rather than
                    // updating it.
                    val cleared = current.copy(downloadedAt = null, isDownloaded = false, downloadUri = null)
                    dataSource.upsertSong(cleared)
                    return Unit
                }
            4 ->
                {
                    o as AppDatabase
                    val current = this.entry.song
                    val dataSource = o.dataSource
                    val cleared = current.copy(downloadedAt = null, isDownloaded = false, downloadUri = null)
                    dataSource.upsertSong(cleared)
                    return Unit
                }
            5 ->
                {
                    o as Song
                    val current = this.entry.song
                    val candidate = o.song
                    // Compares only ids, so two copies of the same song with different fields
                    // still match.
                    return candidate.id == current.id
                }
            6 ->
                {
                    o as AppDatabase
                    val current = this.entry.song
                    val album = current.toggleLibrary()
                    o.dataSource.updateSong(album)
                    return Unit
                }
            else ->
                {
                    o as LazyListScope
                    val data = listOf(this.entry)
                    val size = data.size
                    val contentType = ItemCountProvider(16, data)
                    val itemContent = ItemContentLambda(1, data)
                    // Emits exactly one item, because the list holds only entry, and no key is
                    // supplied.
                    o.items(size, null, contentType, composableLambdaInstance(802480018, true, itemContent))
                    return Unit
                }
        }
    }
}
