/*
 * Holds the callbacks used when a remote SongItem is added to or removed from the library,
 * selected by kind. Kind 0 transforms a SongEntity, kind 4 clears the library date by id, and
 * every other kind inserts the item's metadata into the database with LibraryQuery(7) as the
 * second argument.
 */
package app.artist

import app.database.migration.AppDatabase
import app.db.entities.SongEntity
import app.library2.LibraryQuery
import app.mapper.SongMapper
import app.ui.songs.SongItem
import java.time.LocalDateTime

class DbSideEffectLambda(
    private val request: SongItem,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 ->
                {
                    o as SongEntity
                    // Kind 0 returns a new entity instead of writing anything: it marks the entity
                    // as in the library from now, copies both library tokens from the request and
                    // sets isLocal to false.
                    val dateAdded = LocalDateTime.now()
                    return o.copy(
                        inLibrary = dateAdded,
                        libraryAddToken = this.request.libraryAddToken,
                        libraryRemoveToken = this.request.libraryRemoveToken,
                        isLocal = false,
                    )
                }
            1 ->
                {
                    o as AppDatabase
                    // SongMapper converts the request into the metadata that insertSong takes.
                    val song = SongMapper.toMetadata(this.request)
                    o.insertSong(song, LibraryQuery(7))
                    return Unit
                }
            2 ->
                {
                    o as AppDatabase
                    val song = SongMapper.toMetadata(this.request)
                    o.insertSong(song, LibraryQuery(7))
                    return Unit
                }
            3 ->
                {
                    o as AppDatabase
                    val song = SongMapper.toMetadata(this.request)
                    o.insertSong(song, LibraryQuery(7))
                    return Unit
                }
            4 ->
                {
                    o as AppDatabase
                    val songId = this.request.id
                    // Works by id alone, so no SongEntity needs to be built.
                    o.updateInLibrary(songId, null)
                    return Unit
                }
            5 ->
                {
                    o as AppDatabase
                    val song = SongMapper.toMetadata(this.request)
                    o.insertSong(song, LibraryQuery(7))
                    return Unit
                }
            else ->
                {
                    o as AppDatabase
                    val song = SongMapper.toMetadata(this.request)
                    o.insertSong(song, LibraryQuery(7))
                    return Unit
                }
        }
    }
}
