/*
 * Merges a remote SongItem into the local database, using the optional local Song to choose
 * between inserting and updating. Kind 0 makes sure the song is saved, kind 1 makes sure it is in
 * the library with the update's tokens, kind 2 does the same and also records a set-video id, and
 * the default defers to syncSong. When no local entry exists, kinds 0 to 2 insert mapped metadata
 * with a callback specific to the kind.
 */
package app.artist

import app.corpus.DbCallback
import app.database.migration.AppDatabase
import app.db.entities.SetVideoId
import app.db.entities.Song
import app.mapper.SongMapper
import app.ui.songs.SongItem
import java.time.LocalDateTime

// Applies a remote song item to the local database, selected by kind.
class DbUpdateLambda(
    private val entry: Song?,
    private val update: SongItem,
    private val kind: Int,
) : Function1<Any?, Unit?> {
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 ->
                {
                    o as AppDatabase
                    val current = this.entry
                    if (current == null) {
                        val song = SongMapper.toMetadata(this.update)
                        o.insertSong(song, DbCallback(8))
                    } else {
                        val candidate = current.song
                        // toggleSaved is called only when the song is unsaved, so repeating this
                        // kind never unsaves it.
                        if (!candidate.isSaved) {
                            val saved = candidate.toggleSaved()
                            o.dataSource.updateSong(saved)
                        }
                    }
                    return Unit
                }
            1 ->
                {
                    o as AppDatabase
                    val current = this.entry
                    if (current == null) {
                        val song = SongMapper.toMetadata(this.update)
                        o.insertSong(song, DbCallback(9))
                    } else {
                        val candidate = current.song
                        if (candidate.inLibrary == null) {
                            val added = candidate.toggleLibrary()
                            o.dataSource.updateSong(added)
                        }
                        // Tokens are overwritten from the update even when the song was already in
                        // the library.
                        o.updateLibraryTokens(this.update.id, this.update.libraryAddToken, this.update.libraryRemoveToken)
                    }
                    return Unit
                }
            2 ->
                {
                    o as AppDatabase
                    val current = o.dataSource
                    val candidate = this.entry
                    if (candidate == null) {
                        val song = SongMapper.toMetadata(this.update)
                        // The callback, DbSideEffectLambda kind 0, returns an entity copy with
                        // inLibrary set to now, both tokens taken from the update and isLocal set
                        // to false.
                        val lambda = DbSideEffectLambda(this.update, 0)
                        o.insertSong(song, lambda)
                    } else {
                        val existing = candidate.song
                        // An existing library date is kept, and a null one becomes now.
                        val inLibrary = existing.inLibrary ?: LocalDateTime.now()
                        // A null token in the update keeps the stored token; for example, a null
                        // addToken with a stored "x" leaves "x".
                        val addToken = this.update.libraryAddToken ?: existing.libraryAddToken
                        val removeToken = this.update.libraryRemoveToken ?: existing.libraryRemoveToken
                        val updated = existing.copy(
                            inLibrary = inLibrary,
                            libraryAddToken = addToken,
                            libraryRemoveToken = removeToken,
                            isLocal = false,
                        )
                        current.updateSong(updated)
                    }
                    // Runs after either path, so the set-video id is recorded for new and existing
                    // songs alike.
                    val setVideoId = this.update.setVideoId
                    if (setVideoId != null) {
                        current.insertSetVideoId(SetVideoId(this.update.id, setVideoId))
                    }
                    return Unit
                }
            else ->
                {
                    o as AppDatabase
                    val metadata = SongMapper.toMetadata(this.update)
                    val existing = this.entry
                    // entry may be null here, and it is passed to syncSong as it is.
                    o.dataSource.syncSong(existing, metadata)
                    return Unit
                }
        }
    }
}
