/*
 * Supplies the SQL text and parameter bindings for delete and update statements over the music
 * library tables, both chosen by the integer kind. getSql returns the statement for a kind, and
 * writeMessage binds the entity's fields to that statement's `?` placeholders in the same order,
 * so the two `when` branches for a kind must be changed together. Kinds 0 to 9 delete one row by
 * key, kinds 10 to 15 are UPDATE OR ABORT, and kind 16 and above are plain UPDATE. Nullable fields
 * are bound as SQL NULL, booleans as 1 or 0, and dates go through DateConverter.toTimestamp, where
 * a null result also binds NULL.
 */
package app.database.migration
import app.db.entities.SearchHistory

import androidx.sqlite.SQLiteStatement
import app.database.sqlite.StatementWriter as Helpers
import app.db.entities.AlbumArtistMap
import app.db.entities.AlbumEntity
import app.db.entities.Artist
import app.db.entities.Artist2
import app.db.entities.ArtistEntity
import app.db.entities.Event
import app.db.entities.Lyrics
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.db.entities.Podcast
import app.db.entities.RecognitionHistory
import app.db.entities.SetVideoId
import app.db.entities.SongAlbumMap
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity

// kind selects both the SQL statement and how the entity is bound to it.
class StatementBinder(
    val kind: Int,
) : Helpers() {
    // The dao argument is not used.
    constructor(dao: MusicDatabaseDao, kind: Int) : this(kind)

    /**
     * Binds the entity's fields by 1-based placeholder index. The entity is cast to the type the
     * kind expects, so passing any other type fails with an exception at the cast.
     */
    override fun writeMessage(
        statement: SQLiteStatement,
        entity: Any?,
    ) {
        // Kinds without their own branch fall to else, which binds a Podcast exactly as kind 15
        // does.
        when (kind) {
            0 -> {
                // song_artist_map rows are deleted by the pair of ids, so both must be bound, song
                // first, to match the WHERE order in getSql.
                val e = entity as SongArtistMap
                statement.bindText(1, e.songId)
                statement.bindText(2, e.artistId)
            }
            1 -> {
                val e = entity as Artist
                statement.bindText(1, e.id)
            }
            2 -> {
                val e = entity as AlbumEntity
                statement.bindText(1, e.id)
            }
            3 -> {
                val e = entity as AlbumArtistMap
                statement.bindText(1, e.albumId)
                statement.bindText(2, e.artistId)
            }
            4 -> {
                val e = entity as PlaylistEntity
                statement.bindText(1, e.id)
            }
            5 -> {
                val e = entity as PlaylistSongMap
                // The id is widened to Long because SQLite integer parameters are bound as 64-bit
                // values.
                statement.bindLong(1, e.id.toLong())
            }
            6 -> {
                val e = entity as Lyrics
                statement.bindText(1, e.id)
            }
            7 -> {
                val e = entity as SearchHistory
                // No conversion here, unlike kinds 5 and 8, since bindLong is given e.id directly.
                statement.bindLong(1, e.id)
            }
            8 -> {
                val e = entity as Event
                statement.bindLong(1, e.id.toLong())
            }
            9 -> {
                val e = entity as RecognitionHistory
                statement.bindLong(1, e.id)
            }
            // Kind 10 and kind 20 share this binder; their SQL differs only in the OR ABORT
            // clause.
            10 -> bindSongEntity(statement, entity as SongEntity)
            11 -> {
                val e = entity as Artist
                statement.bindText(1, e.id)
                statement.bindText(2, e.name)
                // A null thumbnail becomes SQL NULL, not an empty string, so the column keeps its
                // null meaning.
                if (e.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, e.thumbnailUrl)
                }
                if (e.channelId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, e.channelId)
                }
                // Dates are stored as the long returned by DateConverter.toTimestamp; a null
                // timestamp is written as NULL rather than 0.
                val v5 = DateConverter.toTimestamp(e.lastUpdateTime)
                if (v5 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, v5)
                }
                val v6 = DateConverter.toTimestamp(e.bookmarkedAt)
                if (v6 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, v6)
                }
                // Booleans are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(7, if (e.isLocal) 1L else 0L)
                statement.bindLong(8, if (e.isPodcastChannel) 1L else 0L)
                // Placeholder 9 is the WHERE `id` = ?, bound to the same id as placeholder 1, so
                // the row is matched by its current id and the id column is rewritten with an
                // equal value.
                statement.bindText(9, e.id)
            }
            12 -> {
                val e = entity as AlbumEntity
                statement.bindText(1, e.id)
                if (e.playlistId == null) statement.bindNull(2) else statement.bindText(2, e.playlistId)
                statement.bindText(3, e.title)
                // year is nullable and widened to Long only when present, so a missing year stays
                // NULL.
                if (e.year == null) statement.bindNull(4) else statement.bindLong(4, e.year.toLong())
                if (e.thumbnailUrl == null) statement.bindNull(5) else statement.bindText(5, e.thumbnailUrl)
                if (e.themeColor == null) statement.bindNull(6) else statement.bindLong(6, e.themeColor.toLong())
                // songCount and duration are bound without null checks because getSql gives them
                // no NULL path.
                statement.bindLong(7, e.songCount.toLong())
                statement.bindLong(8, e.duration.toLong())
                statement.bindLong(9, if (e.explicit) 1L else 0L)
                // Four separate dates are converted here; each is checked on its own, so any mix
                // of set and unset dates is stored as given.
                val v10 = DateConverter.toTimestamp(e.lastUpdateTime)
                if (v10 == null) statement.bindNull(10) else statement.bindLong(10, v10)
                val v11 = DateConverter.toTimestamp(e.bookmarkedAt)
                if (v11 == null) statement.bindNull(11) else statement.bindLong(11, v11)
                val v12 = DateConverter.toTimestamp(e.likedDate)
                if (v12 == null) statement.bindNull(12) else statement.bindLong(12, v12)
                val v13 = DateConverter.toTimestamp(e.inLibrary)
                if (v13 == null) statement.bindNull(13) else statement.bindLong(13, v13)
                statement.bindLong(14, if (e.isLocal) 1L else 0L)
                statement.bindLong(15, if (e.isUploaded) 1L else 0L)
                // Placeholder 16 repeats the id for the WHERE clause, matching the 15 SET columns
                // before it.
                statement.bindText(16, e.id)
            }
            13 -> {
                val e = entity as PlaylistEntity
                statement.bindText(1, e.id)
                statement.bindText(2, e.name)
                if (e.browseId == null) statement.bindNull(3) else statement.bindText(3, e.browseId)
                val v4 = DateConverter.toTimestamp(e.createdAt)
                if (v4 == null) statement.bindNull(4) else statement.bindLong(4, v4)
                val v5 = DateConverter.toTimestamp(e.lastUpdateTime)
                if (v5 == null) statement.bindNull(5) else statement.bindLong(5, v5)
                statement.bindLong(6, if (e.isEditable) 1L else 0L)
                val v7 = DateConverter.toTimestamp(e.bookmarkedAt)
                if (v7 == null) statement.bindNull(7) else statement.bindLong(7, v7)
                // remoteSongCount is optional; when present it is widened to Long, otherwise NULL.
                if (e.remoteSongCount == null) statement.bindNull(8) else statement.bindLong(8, e.remoteSongCount.toLong())
                if (e.playEndpointParams == null) statement.bindNull(9) else statement.bindText(9, e.playEndpointParams)
                if (e.thumbnailUrl == null) statement.bindNull(10) else statement.bindText(10, e.thumbnailUrl)
                if (e.shuffleEndpointParams == null) statement.bindNull(11) else statement.bindText(11, e.shuffleEndpointParams)
                if (e.radioEndpointParams == null) statement.bindNull(12) else statement.bindText(12, e.radioEndpointParams)
                statement.bindLong(13, if (e.isLocal) 1L else 0L)
                statement.bindText(14, e.id)
            }
            14 -> {
                val e = entity as PlaylistSongMap
                // The id is bound twice, at 1 for the SET and at 6 for the WHERE, so the row is
                // located by the same id it is written with.
                statement.bindLong(1, e.id.toLong())
                statement.bindText(2, e.playlistId)
                statement.bindText(3, e.songId)
                statement.bindLong(4, e.position.toLong())
                // setVideoId is optional and binds NULL when absent.
                if (e.setVideoId == null) statement.bindNull(5) else statement.bindText(5, e.setVideoId)
                statement.bindLong(6, e.id.toLong())
            }
            15 -> bindPodcast(statement, entity as Podcast)
            16 -> {
                // The set_video_id update is keyed by videoId, so placeholder 3 repeats videoId
                // from placeholder 1.
                val e = entity as SetVideoId
                statement.bindText(1, e.videoId)
                if (e.setVideoId == null) statement.bindNull(2) else statement.bindText(2, e.setVideoId)
                statement.bindText(3, e.videoId)
            }
            17 -> {
                // song_album_map has no single id; the row is found by the song and album pair
                // bound again at placeholders 4 and 5, after the three SET values.
                val e = entity as SongAlbumMap
                statement.bindText(1, e.songId)
                statement.bindText(2, e.albumId)
                statement.bindLong(3, e.index.toLong())
                statement.bindText(4, e.songId)
                statement.bindText(5, e.albumId)
            }
            18 -> {
                val e = entity as Lyrics
                // Placeholder 3 repeats the id for the WHERE clause; only the lyrics text can
                // actually differ.
                statement.bindText(1, e.id)
                statement.bindText(2, e.lyrics)
                statement.bindText(3, e.id)
            }
            19 -> {
                // Kind 19 binds an Artist2 into the `format` update with 10 SET values and the id
                // again at 11 for the WHERE.
                val e = entity as Artist2
                statement.bindText(1, e.id)
                statement.bindLong(2, e.itag.toLong())
                statement.bindText(3, e.mimeType)
                statement.bindText(4, e.codecs)
                statement.bindLong(5, e.bitrate.toLong())
                // sampleRate is nullable and widened to Long only when present.
                if (e.sampleRate == null) statement.bindNull(6) else statement.bindLong(6, e.sampleRate.toLong())
                statement.bindLong(7, e.contentLength)
                // loudnessDb is the only value in this class bound as a floating point number.
                if (e.loudnessDb == null) statement.bindNull(8) else statement.bindDouble(8, e.loudnessDb)
                if (e.playbackUrl == null) statement.bindNull(9) else statement.bindText(9, e.playbackUrl)
                if (e.streamClient == null) statement.bindNull(10) else statement.bindText(10, e.streamClient)
                statement.bindText(11, e.id)
            }
            // Same bindings as kind 10; the two kinds differ only in the statement text.
            20 -> bindSongEntity(statement, entity as SongEntity)
            else -> bindPodcast(statement, entity as Podcast)
        }
    }

    /**
     * Binds 26 placeholders: the 25 song columns in the order getSql lists them, then the id again
     * for the WHERE clause. Adding a column means adding it both here and in the SQL of kinds 10
     * and 20, at the same position, and shifting the final id index.
     */
    private fun bindSongEntity(
        statement: SQLiteStatement,
        e: SongEntity,
    ) {
        statement.bindText(1, e.id)
        statement.bindText(2, e.title)
        statement.bindLong(3, e.duration.toLong())
        if (e.thumbnailUrl == null) statement.bindNull(4) else statement.bindText(4, e.thumbnailUrl)
        if (e.albumId == null) statement.bindNull(5) else statement.bindText(5, e.albumId)
        if (e.albumName == null) statement.bindNull(6) else statement.bindText(6, e.albumName)
        statement.bindLong(7, if (e.explicit) 1L else 0L)
        if (e.year == null) statement.bindNull(8) else statement.bindLong(8, e.year.toLong())
        // Each song date is converted separately; for example a song with date set and
        // dateModified null binds a long at 9 and NULL at 10.
        val d3 = DateConverter.toTimestamp(e.date)
        if (d3 == null) statement.bindNull(9) else statement.bindLong(9, d3)
        val d4 = DateConverter.toTimestamp(e.dateModified)
        if (d4 == null) statement.bindNull(10) else statement.bindLong(10, d4)
        statement.bindLong(11, if (e.liked) 1L else 0L)
        val d5 = DateConverter.toTimestamp(e.likedDate)
        if (d5 == null) statement.bindNull(12) else statement.bindLong(12, d5)
        // totalPlayTime and lastPositionMs are widened to Long with no null branch.
        statement.bindLong(13, e.totalPlayTime.toLong())
        statement.bindLong(14, e.lastPositionMs.toLong())
        val d6 = DateConverter.toTimestamp(e.inLibrary)
        if (d6 == null) statement.bindNull(15) else statement.bindLong(15, d6)
        val d7 = DateConverter.toTimestamp(e.dateDownload)
        if (d7 == null) statement.bindNull(16) else statement.bindLong(16, d7)
        statement.bindLong(17, if (e.isLocal) 1L else 0L)
        if (e.libraryAddToken == null) statement.bindNull(18) else statement.bindText(18, e.libraryAddToken)
        if (e.libraryRemoveToken == null) statement.bindNull(19) else statement.bindText(19, e.libraryRemoveToken)
        statement.bindLong(20, if (e.romanizeLyrics) 1L else 0L)
        statement.bindLong(21, if (e.isDownloaded) 1L else 0L)
        if (e.mediaStoreUri == null) statement.bindNull(22) else statement.bindText(22, e.mediaStoreUri)
        statement.bindLong(23, if (e.isUploaded) 1L else 0L)
        statement.bindLong(24, if (e.isVideo) 1L else 0L)
        statement.bindLong(25, if (e.isEpisode) 1L else 0L)
        // The trailing id is placeholder 26, the WHERE `id` = ? in both song updates.
        statement.bindText(26, e.id)
    }

    /**
     * Binds the 7 podcast columns in getSql's order, then the id again at 8 for the WHERE clause;
     * shared by kind 15 and the else branch.
     */
    private fun bindPodcast(
        statement: SQLiteStatement,
        e: Podcast,
    ) {
        statement.bindText(1, e.id)
        statement.bindText(2, e.title)
        if (e.author == null) statement.bindNull(3) else statement.bindText(3, e.author)
        if (e.thumbnailUrl == null) statement.bindNull(4) else statement.bindText(4, e.thumbnailUrl)
        if (e.channelId == null) statement.bindNull(5) else statement.bindText(5, e.channelId)
        // bookmarkedAt is bound before lastUpdateTime to follow the SET order of the podcast SQL.
        val d = DateConverter.toTimestamp(e.bookmarkedAt)
        if (d == null) statement.bindNull(6) else statement.bindLong(6, d)
        val d2 = DateConverter.toTimestamp(e.lastUpdateTime)
        if (d2 == null) statement.bindNull(7) else statement.bindLong(7, d2)
        statement.bindText(8, e.id)
    }

    /**
     * Returns the statement for the kind, with one placeholder per bind in writeMessage; for
     * example kind 0 needs two values and kind 10 needs 26.
     */
    override fun getSql(): String =
        when (kind) {
            // Deletes match on the table's key columns only, so the entity's other fields play no
            // part in a delete.
            0 -> "DELETE FROM `song_artist_map` WHERE `songId` = ? AND `artistId` = ?"
            1 -> "DELETE FROM `artist` WHERE `id` = ?"
            2 -> "DELETE FROM `album` WHERE `id` = ?"
            3 -> "DELETE FROM `album_artist_map` WHERE `albumId` = ? AND `artistId` = ?"
            4 -> "DELETE FROM `playlist` WHERE `id` = ?"
            5 -> "DELETE FROM `playlist_song_map` WHERE `id` = ?"
            6 -> "DELETE FROM `lyrics` WHERE `id` = ?"
            7 -> "DELETE FROM `search_history` WHERE `id` = ?"
            8 -> "DELETE FROM `event` WHERE `id` = ?"
            9 -> "DELETE FROM `recognition_history` WHERE `id` = ?"
            // OR ABORT names SQLite's default conflict action, which undoes only the failing
            // statement's changes on a constraint violation, so this statement and kind 20 have
            // the same effect.
            10 -> "UPDATE OR ABORT `song` SET `id` = ?,`title` = ?,`duration` = ?,`thumbnailUrl` = ?,`albumId` = ?,`albumName` = ?,`explicit` = ?,`year` = ?,`date` = ?,`dateModified` = ?,`liked` = ?,`likedDate` = ?,`totalPlayTime` = ?,`lastPositionMs` = ?,`inLibrary` = ?,`dateDownload` = ?,`isLocal` = ?,`libraryAddToken` = ?,`libraryRemoveToken` = ?,`romanizeLyrics` = ?,`isDownloaded` = ?,`mediaStoreUri` = ?,`isUploaded` = ?,`isVideo` = ?,`isEpisode` = ? WHERE `id` = ?"
            11 -> "UPDATE OR ABORT `artist` SET `id` = ?,`name` = ?,`thumbnailUrl` = ?,`channelId` = ?,`lastUpdateTime` = ?,`bookmarkedAt` = ?,`isLocal` = ?,`isPodcastChannel` = ? WHERE `id` = ?"
            12 -> "UPDATE OR ABORT `album` SET `id` = ?,`playlistId` = ?,`title` = ?,`year` = ?,`thumbnailUrl` = ?,`themeColor` = ?,`songCount` = ?,`duration` = ?,`explicit` = ?,`lastUpdateTime` = ?,`bookmarkedAt` = ?,`likedDate` = ?,`inLibrary` = ?,`isLocal` = ?,`isUploaded` = ? WHERE `id` = ?"
            13 -> "UPDATE OR ABORT `playlist` SET `id` = ?,`name` = ?,`browseId` = ?,`createdAt` = ?,`lastUpdateTime` = ?,`isEditable` = ?,`bookmarkedAt` = ?,`remoteSongCount` = ?,`playEndpointParams` = ?,`thumbnailUrl` = ?,`shuffleEndpointParams` = ?,`radioEndpointParams` = ?,`isLocal` = ? WHERE `id` = ?"
            14 -> "UPDATE OR ABORT `playlist_song_map` SET `id` = ?,`playlistId` = ?,`songId` = ?,`position` = ?,`setVideoId` = ? WHERE `id` = ?"
            15 -> "UPDATE OR ABORT `podcast` SET `id` = ?,`title` = ?,`author` = ?,`thumbnailUrl` = ?,`channelId` = ?,`bookmarkedAt` = ?,`lastUpdateTime` = ? WHERE `id` = ?"
            // Unlike the other updates this one matches on `videoId`, not `id`.
            16 -> "UPDATE `set_video_id` SET `videoId` = ?,`setVideoId` = ? WHERE `videoId` = ?"
            // `index` is quoted with backticks because INDEX is an SQL keyword.
            17 -> "UPDATE `song_album_map` SET `songId` = ?,`albumId` = ?,`index` = ? WHERE `songId` = ? AND `albumId` = ?"
            18 -> "UPDATE `lyrics` SET `id` = ?,`lyrics` = ? WHERE `id` = ?"
            // The `format` table is written from the Artist2 entity bound in kind 19.
            19 -> "UPDATE `format` SET `id` = ?,`itag` = ?,`mimeType` = ?,`codecs` = ?,`bitrate` = ?,`sampleRate` = ?,`contentLength` = ?,`loudnessDb` = ?,`playbackUrl` = ?,`streamClient` = ? WHERE `id` = ?"
            20 -> "UPDATE `song` SET `id` = ?,`title` = ?,`duration` = ?,`thumbnailUrl` = ?,`albumId` = ?,`albumName` = ?,`explicit` = ?,`year` = ?,`date` = ?,`dateModified` = ?,`liked` = ?,`likedDate` = ?,`totalPlayTime` = ?,`lastPositionMs` = ?,`inLibrary` = ?,`dateDownload` = ?,`isLocal` = ?,`libraryAddToken` = ?,`libraryRemoveToken` = ?,`romanizeLyrics` = ?,`isDownloaded` = ?,`mediaStoreUri` = ?,`isUploaded` = ?,`isVideo` = ?,`isEpisode` = ? WHERE `id` = ?"
            else -> "UPDATE `podcast` SET `id` = ?,`title` = ?,`author` = ?,`thumbnailUrl` = ?,`channelId` = ?,`bookmarkedAt` = ?,`lastUpdateTime` = ? WHERE `id` = ?"
        }
}
