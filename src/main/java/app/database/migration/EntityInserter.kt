/*
 * Builds the SQL text and fills in the parameters for inserting rows into the music database's
 * tables, one table per adapter instance. The integer kind is set once at construction and picks
 * two things that must match branch by branch: the INSERT statement returned by t, and the entity
 * cast and binding order used by j. In each branch the n-th question mark of the SQL is filled by
 * the n-th bind call, with nullable values written as SQL NULL and booleans as 1 or 0. Timestamps
 * go through DateConverter.toEpochMillis before they are bound.
 */
package app.database.migration
import app.db.entities.SearchHistory

import app.db.entities.AlbumArtistMap
import app.db.entities.AlbumEntity
import app.db.entities.Artist
import app.db.entities.Artist2
import app.db.entities.ArtistEntity
import app.db.entities.Event
import app.db.entities.FilterItem
import app.db.entities.Lyrics
import app.db.entities.Podcast
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.db.entities.PodcastWhitelist
import app.db.entities.RecognitionHistory
import app.db.entities.RelatedSongMap
import app.db.entities.SetVideoId
import app.db.entities.SongAlbumMap
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import androidx.sqlite.SQLiteStatement
import app.prefs.d8_2

/**
 * Insert adapter shared by several entities; [kind] selects the target table
 * and the entity type that is bound to the statement.
 */
class EntityInserter(@JvmField val kind: Int) :
    d8_2<Any>() {

    /**
     * Returns one of twenty statements; kinds 0 to 18 are listed and every other value, negatives
     * included, falls to the search_history insert. Some tables appear twice with different
     * conflict handling. OR IGNORE skips a row that breaks a constraint. OR REPLACE deletes the
     * conflicting row and then inserts. A plain INSERT uses SQLite's default ABORT and fails with
     * an error. Any change to a column list here must be matched by the bind positions in the same
     * branch of j.
     */
    override fun t(): String = when (kind) {
        // nullif(?, 0) turns a bound 0 into NULL, so an Event whose id is 0 is stored with a NULL
        // id, while an id of 5 is stored as 5.
        0 -> "INSERT OR IGNORE INTO `event` (`id`,`songId`,`timestamp`,`playTime`) VALUES (nullif(?, 0),?,?,?)"
        // The id placeholder uses the same nullif pattern, but j always binds 0 here, so this
        // column always receives NULL.
        1 -> "INSERT OR IGNORE INTO `related_song_map` (`id`,`songId`,`relatedSongId`) VALUES (nullif(?, 0),?,?)"
        // The artist_whitelist row is keyed by its conflict columns, so OR REPLACE overwrites an
        // existing entry for the same key instead of skipping it.
        2 -> "INSERT OR REPLACE INTO `artist_whitelist` (`artistId`,`artistName`,`addedAt`,`source`,`lastSyncedAt`,`isFemale`,`isChasid`,`isGenZ`,`isKids`,`isKidZone`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        // id goes through nullif as in kind 0; the remaining six columns are bound directly.
        3 -> "INSERT OR IGNORE INTO `recognition_history` (`id`,`songId`,`title`,`artist`,`thumbnailUrl`,`artistIds`,`recognizedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `podcast_whitelist` (`channelId`,`name`,`thumbnailUrl`,`isFemale`,`isKidZone`,`isVerified`,`showCount`,`lastSyncedAt`) VALUES (?,?,?,?,?,?,?,?)"
        // Same columns as kind 12, but OR IGNORE keeps any existing song row, where kind 12 raises
        // an error on conflict.
        5 -> "INSERT OR IGNORE INTO `song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`lastPositionMs`,`inLibrary`,`dateDownload`,`isLocal`,`libraryAddToken`,`libraryRemoveToken`,`romanizeLyrics`,`isDownloaded`,`mediaStoreUri`,`isUploaded`,`isVideo`,`isEpisode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR IGNORE INTO `artist` (`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt`,`isLocal`,`isPodcastChannel`) VALUES (?,?,?,?,?,?,?,?)"
        // Plain INSERT with no conflict clause: a duplicate key aborts the statement rather than
        // being skipped.
        7 -> "INSERT INTO `set_video_id` (`videoId`,`setVideoId`) VALUES (?,?)"
        // Same columns as kind 16, which differs only by OR IGNORE; `index` is backquoted because
        // INDEX is an SQL keyword.
        8 -> "INSERT INTO `song_album_map` (`songId`,`albumId`,`index`) VALUES (?,?,?)"
        9 -> "INSERT INTO `lyrics` (`id`,`lyrics`) VALUES (?,?)"
        // Ten columns, filled by the Artist2 branch of j.
        10 -> "INSERT INTO `format` (`id`,`itag`,`mimeType`,`codecs`,`bitrate`,`sampleRate`,`contentLength`,`loudnessDb`,`playbackUrl`,`streamClient`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR IGNORE INTO `album` (`id`,`playlistId`,`title`,`year`,`thumbnailUrl`,`themeColor`,`songCount`,`duration`,`explicit`,`lastUpdateTime`,`bookmarkedAt`,`likedDate`,`inLibrary`,`isLocal`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Plain-insert twin of kind 5; the bindings in j are identical, so only the conflict
        // behaviour differs.
        12 -> "INSERT INTO `song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`lastPositionMs`,`inLibrary`,`dateDownload`,`isLocal`,`libraryAddToken`,`libraryRemoveToken`,`romanizeLyrics`,`isDownloaded`,`mediaStoreUri`,`isUploaded`,`isVideo`,`isEpisode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        13 -> "INSERT INTO `podcast` (`id`,`title`,`author`,`thumbnailUrl`,`channelId`,`bookmarkedAt`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?)"
        // Thirteen columns; nearly all of them are optional and may be bound as NULL by j.
        14 -> "INSERT OR IGNORE INTO `playlist` (`id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`,`isEditable`,`bookmarkedAt`,`remoteSongCount`,`playEndpointParams`,`thumbnailUrl`,`shuffleEndpointParams`,`radioEndpointParams`,`isLocal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        15 -> "INSERT OR IGNORE INTO `song_artist_map` (`songId`,`artistId`,`position`) VALUES (?,?,?)"
        16 -> "INSERT OR IGNORE INTO `song_album_map` (`songId`,`albumId`,`index`) VALUES (?,?,?)"
        // `order` is backquoted because ORDER is an SQL keyword.
        17 -> "INSERT OR IGNORE INTO `album_artist_map` (`albumId`,`artistId`,`order`) VALUES (?,?,?)"
        // nullif lets a PlaylistSongMap with id 0 insert a NULL id; a non-zero id is written as
        // given.
        18 -> "INSERT OR IGNORE INTO `playlist_song_map` (`id`,`playlistId`,`songId`,`position`,`setVideoId`) VALUES (nullif(?, 0),?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `search_history` (`id`,`query`) VALUES (nullif(?, 0),?)"
    }

    /**
     * Casts entity to the class that matches kind and binds its fields by 1-based position. A
     * mismatched entity throws ClassCastException from the as cast before anything is bound. Every
     * placeholder of the chosen statement is bound in every branch, including explicit NULLs, so
     * no value is left over from an earlier binding.
     */
    override fun j(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val it = entity as Event
                statement.bindLong(1, it.id)
                statement.bindText(2, it.songId)
                // A null result from the converter is bound as SQL NULL; otherwise the
                // epoch-millisecond Long is bound.
                val valueFromTimestamp = DateConverter.toEpochMillis(it.timestamp)
                if (valueFromTimestamp == null) statement.bindNull(3) else statement.bindLong(3, valueFromTimestamp)
                // playTime is bound unconditionally as a Long, so this field is never NULL.
                statement.bindLong(4, it.playTime)
            }
            1 -> {
                val it = entity as RelatedSongMap
                // Binds the constant 0, not a field of the entity, so nullif in the SQL always
                // gives NULL.
                statement.bindLong(1, 0)
                statement.bindText(2, it.songId)
                statement.bindText(3, it.relatedSongId)
            }
            2 -> {
                // Binds a FilterItem into artist_whitelist; the column list in t must keep this
                // same order of ten values.
                val it = entity as FilterItem
                statement.bindText(1, it.artistId)
                statement.bindText(2, it.artistName)
                val valueFromTimestamp = DateConverter.toEpochMillis(it.addedAt)
                if (valueFromTimestamp == null) statement.bindNull(3) else statement.bindLong(3, valueFromTimestamp)
                statement.bindText(4, it.source)
                val valueFromTimestamp2 = DateConverter.toEpochMillis(it.lastSyncedAt)
                if (valueFromTimestamp2 == null) statement.bindNull(5) else statement.bindLong(5, valueFromTimestamp2)
                // Each flag is stored as an integer, 1 for true and 0 for false, because SQLite
                // has no boolean type; columns 6 to 10 all follow this rule.
                statement.bindLong(6, if (it.isFemale) 1 else 0)
                statement.bindLong(7, if (it.isChasid) 1 else 0)
                statement.bindLong(8, if (it.isGenZ) 1 else 0)
                statement.bindLong(9, if (it.isKids) 1 else 0)
                statement.bindLong(10, if (it.isKidZone) 1 else 0)
            }
            3 -> {
                val it = entity as RecognitionHistory
                // Passing 0 for id here becomes NULL through the nullif in the SQL.
                statement.bindLong(1, it.id)
                statement.bindText(2, it.songId)
                statement.bindText(3, it.title)
                statement.bindText(4, it.artist)
                // thumbnailUrl is the only nullable text in this branch; the other text fields are
                // bound without a null check.
                if (it.thumbnailUrl == null) statement.bindNull(5) else statement.bindText(5, it.thumbnailUrl)
                statement.bindText(6, it.artistIds)
                val valueFromTimestamp = DateConverter.toEpochMillis(it.recognizedAt)
                if (valueFromTimestamp == null) statement.bindNull(7) else statement.bindLong(7, valueFromTimestamp)
            }
            4 -> {
                // Binds a PodcastWhitelist into eight columns, ending with the converted
                // lastSyncedAt.
                val it = entity as PodcastWhitelist
                statement.bindText(1, it.channelId)
                statement.bindText(2, it.name)
                if (it.thumbnailUrl == null) statement.bindNull(3) else statement.bindText(3, it.thumbnailUrl)
                statement.bindLong(4, if (it.isFemale) 1 else 0)
                statement.bindLong(5, if (it.isKidZone) 1 else 0)
                statement.bindLong(6, if (it.isVerified) 1 else 0)
                // showCount is widened to Long for bindLong; for example, 12 is stored as 12.
                statement.bindLong(7, it.showCount.toLong())
                val valueFromTimestamp = DateConverter.toEpochMillis(it.lastSyncedAt)
                if (valueFromTimestamp == null) statement.bindNull(8) else statement.bindLong(8, valueFromTimestamp)
            }
            5 -> {
                // Positions 1 to 25 follow the song column list of kind 5 exactly. This block is
                // repeated verbatim for kind 12, so a column change must be made in both branches
                // and in both SQL strings.
                val it = entity as SongEntity
                statement.bindText(1, it.id)
                statement.bindText(2, it.title)
                // duration is bound with bindInt, while the play-time and position fields below
                // use bindLong.
                statement.bindInt(3, it.duration)
                if (it.thumbnailUrl == null) statement.bindNull(4) else statement.bindText(4, it.thumbnailUrl)
                if (it.albumId == null) statement.bindNull(5) else statement.bindText(5, it.albumId)
                if (it.albumName == null) statement.bindNull(6) else statement.bindText(6, it.albumName)
                statement.bindLong(7, if (it.explicit) 1 else 0)
                // A null year becomes NULL; otherwise the Int is widened, so 1999 is stored as
                // 1999.
                if (it.year == null) statement.bindNull(8) else statement.bindLong(8, it.year.toLong())
                val valueFromTimestamp = DateConverter.toEpochMillis(it.date)
                if (valueFromTimestamp == null) statement.bindNull(9) else statement.bindLong(9, valueFromTimestamp)
                val valueFromTimestamp2 = DateConverter.toEpochMillis(it.dateModified)
                if (valueFromTimestamp2 == null) statement.bindNull(10) else statement.bindLong(10, valueFromTimestamp2)
                statement.bindLong(11, if (it.liked) 1 else 0)
                val valueFromTimestamp3 = DateConverter.toEpochMillis(it.likedDate)
                if (valueFromTimestamp3 == null) statement.bindNull(12) else statement.bindLong(12, valueFromTimestamp3)
                // totalPlayTime and lastPositionMs are bound directly and can never be NULL.
                statement.bindLong(13, it.totalPlayTime)
                statement.bindLong(14, it.lastPositionMs)
                // inLibrary is a timestamp converted like the other date fields, so a null value
                // means NULL in the column rather than 0.
                val valueFromTimestamp4 = DateConverter.toEpochMillis(it.inLibrary)
                if (valueFromTimestamp4 == null) statement.bindNull(15) else statement.bindLong(15, valueFromTimestamp4)
                val valueFromTimestamp5 = DateConverter.toEpochMillis(it.dateDownload)
                if (valueFromTimestamp5 == null) statement.bindNull(16) else statement.bindLong(16, valueFromTimestamp5)
                statement.bindLong(17, if (it.isLocal) 1 else 0)
                if (it.libraryAddToken == null) statement.bindNull(18) else statement.bindText(18, it.libraryAddToken)
                if (it.libraryRemoveToken == null) statement.bindNull(19) else statement.bindText(19, it.libraryRemoveToken)
                statement.bindLong(20, if (it.romanizeLyrics) 1 else 0)
                statement.bindLong(21, if (it.isDownloaded) 1 else 0)
                if (it.mediaStoreUri == null) statement.bindNull(22) else statement.bindText(22, it.mediaStoreUri)
                statement.bindLong(23, if (it.isUploaded) 1 else 0)
                statement.bindLong(24, if (it.isVideo) 1 else 0)
                statement.bindLong(25, if (it.isEpisode) 1 else 0)
            }
            6 -> {
                // Binds an Artist into eight columns. The two timestamps are converted, and both
                // flags are written as 1 or 0.
                val it = entity as Artist
                statement.bindText(1, it.id)
                statement.bindText(2, it.name)
                if (it.thumbnailUrl == null) statement.bindNull(3) else statement.bindText(3, it.thumbnailUrl)
                if (it.channelId == null) statement.bindNull(4) else statement.bindText(4, it.channelId)
                val valueFromTimestamp = DateConverter.toEpochMillis(it.lastUpdateTime)
                if (valueFromTimestamp == null) statement.bindNull(5) else statement.bindLong(5, valueFromTimestamp)
                val valueFromTimestamp2 = DateConverter.toEpochMillis(it.bookmarkedAt)
                if (valueFromTimestamp2 == null) statement.bindNull(6) else statement.bindLong(6, valueFromTimestamp2)
                statement.bindLong(7, if (it.isLocal) 1 else 0)
                statement.bindLong(8, if (it.isPodcastChannel) 1 else 0)
            }
            7 -> {
                // videoId is always bound, and setVideoId may be NULL; a duplicate key makes this
                // plain INSERT fail.
                val it = entity as SetVideoId
                statement.bindText(1, it.videoId)
                if (it.setVideoId == null) statement.bindNull(2) else statement.bindText(2, it.setVideoId)
            }
            8 -> {
                // Same binding as kind 16; the two branches differ only in the SQL conflict clause
                // chosen by t.
                val it = entity as SongAlbumMap
                statement.bindText(1, it.songId)
                statement.bindText(2, it.albumId)
                statement.bindInt(3, it.index)
            }
            9 -> {
                // Both id and lyrics are bound as text with no null check.
                val it = entity as Lyrics
                statement.bindText(1, it.id)
                statement.bindText(2, it.lyrics)
            }
            10 -> {
                // Binds an Artist2 into the format table. itag is widened to Long, while bitrate
                // is bound with bindInt.
                val it = entity as Artist2
                statement.bindText(1, it.id)
                statement.bindLong(2, it.itag.toLong())
                statement.bindText(3, it.mimeType)
                statement.bindText(4, it.codecs)
                statement.bindInt(5, it.bitrate)
                // Optional numbers use NULL when absent: sampleRate is widened to Long, and
                // loudnessDb is bound as a REAL with bindDouble.
                if (it.sampleRate == null) statement.bindNull(6) else statement.bindLong(6, it.sampleRate.toLong())
                // contentLength is bound as a Long with no null check.
                statement.bindLong(7, it.contentLength)
                if (it.loudnessDb == null) statement.bindNull(8) else statement.bindDouble(8, it.loudnessDb)
                if (it.playbackUrl == null) statement.bindNull(9) else statement.bindText(9, it.playbackUrl)
                if (it.streamClient == null) statement.bindNull(10) else statement.bindText(10, it.streamClient)
            }
            11 -> {
                // Binds an AlbumEntity into fifteen columns. year and themeColor are nullable
                // numbers, and songCount and duration are always present.
                val it = entity as AlbumEntity
                statement.bindText(1, it.id)
                if (it.playlistId == null) statement.bindNull(2) else statement.bindText(2, it.playlistId)
                statement.bindText(3, it.title)
                if (it.year == null) statement.bindNull(4) else statement.bindLong(4, it.year.toLong())
                if (it.thumbnailUrl == null) statement.bindNull(5) else statement.bindText(5, it.thumbnailUrl)
                // A null themeColor becomes NULL; otherwise the Int is widened to Long before
                // binding.
                if (it.themeColor == null) statement.bindNull(6) else statement.bindLong(6, it.themeColor.toLong())
                statement.bindLong(7, it.songCount.toLong())
                statement.bindLong(8, it.duration.toLong())
                statement.bindLong(9, if (it.explicit) 1 else 0)
                // Four timestamps follow, at positions 10 to 13, each converted and written as
                // NULL when the converter returns null.
                val valueFromTimestamp = DateConverter.toEpochMillis(it.lastUpdateTime)
                if (valueFromTimestamp == null) statement.bindNull(10) else statement.bindLong(10, valueFromTimestamp)
                val valueFromTimestamp2 = DateConverter.toEpochMillis(it.bookmarkedAt)
                if (valueFromTimestamp2 == null) statement.bindNull(11) else statement.bindLong(11, valueFromTimestamp2)
                val valueFromTimestamp3 = DateConverter.toEpochMillis(it.likedDate)
                if (valueFromTimestamp3 == null) statement.bindNull(12) else statement.bindLong(12, valueFromTimestamp3)
                val valueFromTimestamp4 = DateConverter.toEpochMillis(it.inLibrary)
                if (valueFromTimestamp4 == null) statement.bindNull(13) else statement.bindLong(13, valueFromTimestamp4)
                statement.bindLong(14, if (it.isLocal) 1 else 0)
                statement.bindLong(15, if (it.isUploaded) 1 else 0)
            }
            12 -> {
                // Identical to the kind 5 binding; only the SQL chosen by t differs, raising an
                // error on conflict instead of skipping the row.
                val it = entity as SongEntity
                statement.bindText(1, it.id)
                statement.bindText(2, it.title)
                statement.bindInt(3, it.duration)
                if (it.thumbnailUrl == null) statement.bindNull(4) else statement.bindText(4, it.thumbnailUrl)
                if (it.albumId == null) statement.bindNull(5) else statement.bindText(5, it.albumId)
                if (it.albumName == null) statement.bindNull(6) else statement.bindText(6, it.albumName)
                statement.bindLong(7, if (it.explicit) 1 else 0)
                if (it.year == null) statement.bindNull(8) else statement.bindLong(8, it.year.toLong())
                val valueFromTimestamp = DateConverter.toEpochMillis(it.date)
                if (valueFromTimestamp == null) statement.bindNull(9) else statement.bindLong(9, valueFromTimestamp)
                val valueFromTimestamp2 = DateConverter.toEpochMillis(it.dateModified)
                if (valueFromTimestamp2 == null) statement.bindNull(10) else statement.bindLong(10, valueFromTimestamp2)
                statement.bindLong(11, if (it.liked) 1 else 0)
                val valueFromTimestamp3 = DateConverter.toEpochMillis(it.likedDate)
                if (valueFromTimestamp3 == null) statement.bindNull(12) else statement.bindLong(12, valueFromTimestamp3)
                statement.bindLong(13, it.totalPlayTime)
                statement.bindLong(14, it.lastPositionMs)
                val valueFromTimestamp4 = DateConverter.toEpochMillis(it.inLibrary)
                if (valueFromTimestamp4 == null) statement.bindNull(15) else statement.bindLong(15, valueFromTimestamp4)
                val valueFromTimestamp5 = DateConverter.toEpochMillis(it.dateDownload)
                if (valueFromTimestamp5 == null) statement.bindNull(16) else statement.bindLong(16, valueFromTimestamp5)
                statement.bindLong(17, if (it.isLocal) 1 else 0)
                if (it.libraryAddToken == null) statement.bindNull(18) else statement.bindText(18, it.libraryAddToken)
                if (it.libraryRemoveToken == null) statement.bindNull(19) else statement.bindText(19, it.libraryRemoveToken)
                statement.bindLong(20, if (it.romanizeLyrics) 1 else 0)
                statement.bindLong(21, if (it.isDownloaded) 1 else 0)
                if (it.mediaStoreUri == null) statement.bindNull(22) else statement.bindText(22, it.mediaStoreUri)
                statement.bindLong(23, if (it.isUploaded) 1 else 0)
                statement.bindLong(24, if (it.isVideo) 1 else 0)
                statement.bindLong(25, if (it.isEpisode) 1 else 0)
            }
            13 -> {
                // Binds a Podcast. bookmarkedAt is bound before lastUpdateTime, matching that
                // column order in the SQL.
                val it = entity as Podcast
                statement.bindText(1, it.id)
                statement.bindText(2, it.title)
                if (it.author == null) statement.bindNull(3) else statement.bindText(3, it.author)
                if (it.thumbnailUrl == null) statement.bindNull(4) else statement.bindText(4, it.thumbnailUrl)
                if (it.channelId == null) statement.bindNull(5) else statement.bindText(5, it.channelId)
                val valueFromTimestamp = DateConverter.toEpochMillis(it.bookmarkedAt)
                if (valueFromTimestamp == null) statement.bindNull(6) else statement.bindLong(6, valueFromTimestamp)
                val valueFromTimestamp2 = DateConverter.toEpochMillis(it.lastUpdateTime)
                if (valueFromTimestamp2 == null) statement.bindNull(7) else statement.bindLong(7, valueFromTimestamp2)
            }
            14 -> {
                // Binds a PlaylistEntity. Only id, name and isEditable are always bound non-null,
                // apart from the isLocal flag.
                val it = entity as PlaylistEntity
                statement.bindText(1, it.id)
                statement.bindText(2, it.name)
                if (it.browseId == null) statement.bindNull(3) else statement.bindText(3, it.browseId)
                val valueFromTimestamp = DateConverter.toEpochMillis(it.createdAt)
                if (valueFromTimestamp == null) statement.bindNull(4) else statement.bindLong(4, valueFromTimestamp)
                val valueFromTimestamp2 = DateConverter.toEpochMillis(it.lastUpdateTime)
                if (valueFromTimestamp2 == null) statement.bindNull(5) else statement.bindLong(5, valueFromTimestamp2)
                statement.bindLong(6, if (it.isEditable) 1 else 0)
                val valueFromTimestamp3 = DateConverter.toEpochMillis(it.bookmarkedAt)
                if (valueFromTimestamp3 == null) statement.bindNull(7) else statement.bindLong(7, valueFromTimestamp3)
                // remoteSongCount is widened to Long when present; for example, 40 is stored as
                // 40.
                if (it.remoteSongCount == null) statement.bindNull(8) else statement.bindLong(8, it.remoteSongCount.toLong())
                if (it.playEndpointParams == null) statement.bindNull(9) else statement.bindText(9, it.playEndpointParams)
                if (it.thumbnailUrl == null) statement.bindNull(10) else statement.bindText(10, it.thumbnailUrl)
                if (it.shuffleEndpointParams == null) statement.bindNull(11) else statement.bindText(11, it.shuffleEndpointParams)
                if (it.radioEndpointParams == null) statement.bindNull(12) else statement.bindText(12, it.radioEndpointParams)
                statement.bindLong(13, if (it.isLocal) 1 else 0)
            }
            15 -> {
                // Binds a SongArtistMap; position is bound as an Int in the third column.
                val it = entity as SongArtistMap
                statement.bindText(1, it.songId)
                statement.bindText(2, it.artistId)
                statement.bindInt(3, it.position)
            }
            16 -> {
                // Same binding as kind 8; here the SQL uses OR IGNORE, so a duplicate mapping is
                // skipped silently.
                val it = entity as SongAlbumMap
                statement.bindText(1, it.songId)
                statement.bindText(2, it.albumId)
                statement.bindInt(3, it.index)
            }
            17 -> {
                // albumId, artistId and order fill the three album_artist_map columns in that
                // order.
                val it = entity as AlbumArtistMap
                statement.bindText(1, it.albumId)
                statement.bindText(2, it.artistId)
                statement.bindInt(3, it.order)
            }
            18 -> {
                val it = entity as PlaylistSongMap
                // id is bound as an Int, and nullif in the SQL turns 0 into NULL.
                statement.bindInt(1, it.id)
                statement.bindText(2, it.playlistId)
                statement.bindText(3, it.songId)
                statement.bindInt(4, it.position)
                // setVideoId is optional and is written as NULL when absent.
                if (it.setVideoId == null) statement.bindNull(5) else statement.bindText(5, it.setVideoId)
            }
            else -> {
                // Reached for every kind outside 0 to 18. An entity that is not a SearchHistory
                // throws ClassCastException here.
                val it = entity as SearchHistory
                // id is widened to Long. A value of 0 becomes NULL through nullif, and with OR
                // REPLACE a matching existing row is replaced.
                statement.bindLong(1, it.id.toLong())
                statement.bindText(2, it.query)
            }
        }
    }

    /**
     * Accepts a MusicDatabase but does not use it; only kind is passed on to the primary
     * constructor.
     */
    constructor(database: MusicDatabase, kind: Int) : this(kind)
}
