/*
 * Runs one of many fixed operations, picked by an integer id, on a single untyped argument. Some
 * ids convert values (extract a field, map a map entry, wrap a string) or set options on an OkHttp
 * client builder. Most ids run SQL on an androidx SQLiteConnection and turn the rows into entity
 * objects. Every database branch follows the same steps: prepare a statement, resolve column
 * indices by name, step through the rows into a list or map, and close the statement in a finally
 * block. The caller must pass the argument type that the chosen branch casts to.
 */
package app.library2

import app.db.entities.Artist
import app.db.entities.FilterItem
import app.db.entities.GenericItem
import app.db.entities.GlanceElement
import app.db.entities.SongEntity
import app.db.entities.TimestampedId
import app.database.migration.DateConverter
import app.database.migration.MusicDatabaseDao
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.util.columnIndexOf
import app.innertube.serializers.AlbumItem
import app.util.NameKey
import app.util.NamedEntry
import app.util.text.wrapString
import okhttp3.OkHttpClient

/**
 * A Function1 whose behaviour is fixed by queryId when it is built. The instance holds no other
 * state, so one instance can be invoked many times and always runs the same branch. Ids 0 to 28
 * each have their own branch; any other value, including a negative one, falls to the else branch,
 * which deletes every row of event.
 */
class LibraryQuery(val queryId: Int) : Function1<Any?, Any?> {

    // The DAO argument is ignored; only the query id is kept.
    constructor(dao: MusicDatabaseDao, queryId: Int) : this(queryId)

    /**
     * Each branch starts with an unchecked `as` cast, so a null argument or one of another type
     * throws before any work is done. No branch runs after a failed cast, and no statement is
     * prepared.
     */
    override fun invoke(p1: Any?): Any? = when (queryId) {
        // Returns the album's id without changing the AlbumItem.
        0 ->         (p1 as app.innertube.serializers.AlbumItem).let { it.id }
        // Mutates the caller's builder in place and returns Unit. The settings only take effect on
        // clients that are built from this builder afterwards.
        1 ->         (p1 as okhttp3.OkHttpClient.Builder).let {
            // Turns off redirects that cross between HTTPS and HTTP, as OkHttp defines this
            // option.
            it.followSslRedirects(false)
            // Turns off all redirects, so a 3xx response reaches the caller as it is and is not
            // followed.
            it.followRedirects(false)
            // Lets OkHttp retry a request after a connection-level failure.
            it.retryOnConnectionFailure(true)
            Unit
        }
        2 ->         (p1 as okhttp3.OkHttpClient).let {
            Unit
        }
        // Maps one entry to a NamedEntry built from the key's name and the same, untyped value.
        // Nothing checks the value's type here.
        3 ->         (p1 as Map.Entry<app.util.NameKey, *>).let { NamedEntry(it.key.name, it.value) }
        // Same mapping as branch 3, but the key is a plain String that goes through wrapString
        // first.
        4 ->         (p1 as Map.Entry<String, *>).let { NamedEntry(wrapString(it.key), it.value) }
        5 ->         (p1 as app.util.NameKey).let { it.name }
        6 ->         (p1 as String).let { wrapString(it) }
        // Returns the argument unchanged, so the cast is the only effect. It throws if the
        // argument is not a SongEntity.
        7 ->         (p1 as app.db.entities.SongEntity).let { it }
        // Lists bookmarked artists that have a whitelist row, ordered by name with binary
        // collation, so "Zed" sorts before "abba". The inner join drops artists with no whitelist
        // row and repeats an artist once per matching whitelist row. songCount counts only mapped
        // songs that are in the library and are not episodes. For example, 3 mapped songs where 2
        // are in the library and 1 of those is an episode gives 1.
        8 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT artist.*, (SELECT COUNT(1) FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL AND song.isEpisode = 0) AS songCount FROM artist INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE bookmarkedAt IS NOT NULL ORDER BY artist.name").let { stmt ->
            try {
                // Indices are looked up by name once, before the loop. This means the column order
                // produced by artist.* does not matter to the row mapping.
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel", "songCount")
                buildList {
                    while (stmt.step()) {
                        // lastUpdateTime must not be null. If the conversion yields null, error()
                        // throws IllegalStateException and ends the whole call, though finally
                        // still closes the statement. Flag columns become true for any non-zero
                        // value, so both 1 and 2 map to true. The GlanceElement's last argument is
                        // always null here.
                        add(GlanceElement(artist = app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), bookmarkedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5])), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)), songCount = stmt.getLong(cols[8]).toInt(), null))
                    }
                }
            } finally { stmt.close() }
        }
        // Reads every podcast_whitelist row, sorted by name with NOCASE. That collation folds only
        // ASCII letters, so "apple" and "Apple" compare equal but accented capitals do not.
        9 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM podcast_whitelist ORDER BY name COLLATE NOCASE").let { stmt ->
            try {
                // The order of names here must match the cols[n] positions used in the constructor
                // call below.
                val cols = getColumnIndices(stmt, "channelId", "name", "thumbnailUrl", "isFemale", "isKidZone", "isVerified", "showCount", "lastSyncedAt")
                buildList {
                    while (stmt.step()) {
                        // lastSyncedAt is mandatory; a row whose value converts to null aborts the
                        // call with IllegalStateException. isFemale, isKidZone and isVerified
                        // become true for any non-zero stored value.
                        add(GenericItem(channelId = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), isFemale = (stmt.getLong(cols[3]).toInt() != 0), isKidZone = (stmt.getLong(cols[4]).toInt() != 0), isVerified = (stmt.getLong(cols[5]).toInt() != 0), showCount = stmt.getLong(cols[6]).toInt(), lastSyncedAt = (DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[7])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."))))
                    }
                }
            } finally { stmt.close() }
        }
        // Whitelisted artists with at least one library non-episode song, whether bookmarked or
        // not, in ascending songCount order. SQLite lets WHERE use the songCount alias. Ties, such
        // as two artists with 1 song each, come back in no defined order.
        10 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT artist.*, (SELECT COUNT(1) FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL AND song.isEpisode = 0) AS songCount FROM artist INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE songCount > 0 ORDER BY songCount").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel", "songCount")
                buildList {
                    while (stmt.step()) {
                        // Builds rows exactly as in branch 8, with the same null and flag rules.
                        add(GlanceElement(artist = app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), bookmarkedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5])), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)), songCount = stmt.getLong(cols[8]).toInt(), null))
                    }
                }
            } finally { stmt.close() }
        }
        // Same row set as branch 8, but ordered ascending by the stored bookmarkedAt value, so the
        // smallest stored value comes first.
        11 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT artist.*, (SELECT COUNT(1) FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL AND song.isEpisode = 0) AS songCount FROM artist INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE bookmarkedAt IS NOT NULL ORDER BY artist.bookmarkedAt").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel", "songCount")
                buildList {
                    while (stmt.step()) {
                        add(GlanceElement(artist = app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), bookmarkedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5])), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)), songCount = stmt.getLong(cols[8]).toInt(), null))
                    }
                }
            } finally { stmt.close() }
        }
        // Same filter as branch 10 (songCount > 0), but ordered by artist.name with binary,
        // case-sensitive collation.
        12 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT artist.*, (SELECT COUNT(1) FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL AND song.isEpisode = 0) AS songCount FROM artist INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE songCount > 0 ORDER BY artist.name").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel", "songCount")
                buildList {
                    while (stmt.step()) {
                        add(GlanceElement(artist = app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), bookmarkedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5])), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)), songCount = stmt.getLong(cols[8]).toInt(), null))
                    }
                }
            } finally { stmt.close() }
        }
        // Bookmarked whitelisted artists, joined to a per-artist total of totalPlayTime. The inner
        // join keeps only artists that have at least one song_artist_map row matching a song. That
        // sum covers all mapped songs, including episodes and songs outside the library, while
        // songCount excludes both. The outer query has no ORDER BY.
        13 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("\n        SELECT artist.*,\n               (SELECT COUNT(1)\n                FROM song_artist_map\n                         JOIN song ON song_artist_map.songId = song.id\n                WHERE song_artist_map.artistId = artist.id\n                  AND song.inLibrary IS NOT NULL AND song.isEpisode = 0) AS songCount\n        FROM artist\n                 INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId\n                 JOIN(SELECT song_artist_map.artistId AS aid, SUM(totalPlayTime) AS totalPlayTime\n                      FROM song_artist_map\n                               JOIN song\n                                    ON song_artist_map.songId = song.id\n                      GROUP BY song_artist_map.artistId\n                      ORDER BY totalPlayTime)\n                     ON artist.id = aid\n        WHERE bookmarkedAt IS NOT NULL\n    ").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel", "songCount")
                buildList {
                    while (stmt.step()) {
                        // Only the nine columns listed above are mapped, and the row-building
                        // rules are the same as in branch 8.
                        add(GlanceElement(artist = app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), bookmarkedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5])), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)), songCount = stmt.getLong(cols[8]).toInt(), null))
                    }
                }
            } finally { stmt.close() }
        }
        // Same bookmarked set as branch 8, in ascending songCount order; a bookmarked artist with
        // 0 counted songs is still included and sorts first.
        14 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT artist.*, (SELECT COUNT(1) FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL AND song.isEpisode = 0) AS songCount FROM artist INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE bookmarkedAt IS NOT NULL ORDER BY songCount").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel", "songCount")
                buildList {
                    while (stmt.step()) {
                        add(GlanceElement(artist = app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), bookmarkedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5])), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)), songCount = stmt.getLong(cols[8]).toInt(), null))
                    }
                }
            } finally { stmt.close() }
        }
        // Reads the artist table directly, with no whitelist join and no songCount, and keeps only
        // bookmarked rows whose isPodcastChannel is 1. It returns plain Artist objects rather than
        // GlanceElement, sorted case-insensitively by name.
        15 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM artist WHERE bookmarkedAt IS NOT NULL AND isPodcastChannel = 1 ORDER BY name COLLATE NOCASE ASC").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel")
                buildList {
                    while (stmt.step()) {
                        // Uses the same conversion rules as the Artist built in branch 8:
                        // lastUpdateTime is required and bookmarkedAt may be null.
                        add(app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = (DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")), bookmarkedAt = (DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5]))), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)))
                    }
                }
            } finally { stmt.close() }
        }
        // Whitelisted artists whose whitelist row has isKidZone = 1, whether bookmarked or not.
        // Unlike branches 8 to 14, the count here has no isEpisode filter, so episodes in the
        // library are counted.
        16 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT artist.*, COALESCE((SELECT COUNT(1) FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL), 0) AS songCount FROM artist INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE artist_whitelist.isKidZone = 1 ORDER BY artist.name COLLATE NOCASE").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel", "songCount")
                buildList {
                    while (stmt.step()) {
                        add(GlanceElement(artist = app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), bookmarkedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5])), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)), songCount = stmt.getLong(cols[8]).toInt(), null))
                    }
                }
            } finally { stmt.close() }
        }
        // Complement of branch 16 for isKidZone = 0. A whitelist row whose isKidZone is NULL
        // matches neither branch.
        17 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT artist.*, COALESCE((SELECT COUNT(1) FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL), 0) AS songCount FROM artist INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE artist_whitelist.isKidZone = 0 ORDER BY artist.name COLLATE NOCASE").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "name", "thumbnailUrl", "channelId", "lastUpdateTime", "bookmarkedAt", "isLocal", "isPodcastChannel", "songCount")
                buildList {
                    while (stmt.step()) {
                        add(GlanceElement(artist = app.db.entities.Artist(id = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), channelId = stmt.getTextOrNull(cols[3]), lastUpdateTime = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), bookmarkedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[5])), isLocal = (stmt.getLong(cols[6]).toInt() != 0), isPodcastChannel = (stmt.getLong(cols[7]).toInt() != 0)), songCount = stmt.getLong(cols[8]).toInt(), null))
                    }
                }
            } finally { stmt.close() }
        }
        // Ids of whitelisted artists whose thumbnailUrl is NULL or the empty string. The single
        // placeholder is bound to 25 below, so at most 25 ids are returned. With no ORDER BY,
        // which 25 are returned is not fixed, and an artist with several whitelist rows can appear
        // more than once.
        18 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("\n        SELECT artist.id FROM artist\n        INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId\n        WHERE (artist.thumbnailUrl IS NULL OR artist.thumbnailUrl = '')\n        LIMIT ?\n        ").let { stmt ->
            try {
                    // Bind params
stmt.bindLong(1, 25)
// Parameter indices are 1-based, so the bind above fills the LIMIT placeholder.
buildList {
                    while (stmt.step()) {
                        // Column 0 is artist.id, the only selected column.
                        add(stmt.getTextAt(0))
                    }
                }
            } finally { stmt.close() }
        }
        // Removes every podcast_whitelist row. A single step() runs the DELETE, and the branch
        // returns Unit with no row count.
        19 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("DELETE FROM podcast_whitelist").let { stmt ->
            try { stmt.step() } finally { stmt.close() }
            Unit
        }
        // Every artist id, in no defined order; the result is empty when the table is empty.
        20 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT id FROM artist").let { stmt ->
            try {
                
buildList {
                    while (stmt.step()) {
                        add(stmt.getTextAt(0))
                    }
                }
            } finally { stmt.close() }
        }
        // Reads the same rows as branch 9, with the same mapping, but with no ORDER BY.
        21 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM podcast_whitelist").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "channelId", "name", "thumbnailUrl", "isFemale", "isKidZone", "isVerified", "showCount", "lastSyncedAt")
                buildList {
                    while (stmt.step()) {
                        add(GenericItem(channelId = stmt.getTextAt(cols[0]), name = stmt.getTextAt(cols[1]), thumbnailUrl = stmt.getTextOrNull(cols[2]), isFemale = (stmt.getLong(cols[3]).toInt() != 0), isKidZone = (stmt.getLong(cols[4]).toInt() != 0), isVerified = (stmt.getLong(cols[5]).toInt() != 0), showCount = stmt.getLong(cols[6]).toInt(), lastSyncedAt = (DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[7])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."))))
                    }
                }
            } finally { stmt.close() }
        }
        // Builds a map from episode song id to last playback position, keeping only positions
        // above 0. A position of 0 is left out, so the map holds only episodes that have progress.
        22 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT id, lastPositionMs FROM song WHERE isEpisode = 1 AND lastPositionMs > 0").let { stmt ->
            try {
                val cols = getColumnIndices(stmt, "id", "lastPositionMs")
                buildMap {
                    while (stmt.step()) {
                        val key = stmt.getTextAt(cols[0])
                        // A NULL position makes the call fail with IllegalStateException instead
                        // of storing a null value.
                        if (stmt.isNull(cols[1])) {
                            error("The column(s) of the map value object of type '[@MapColumn(\"lastPositionMs\")] Long' are NULL but the map's value type argument expect it to be NON-NULL")
                        }
                        val value = stmt.getLong(cols[1])
                        // The first row for an id wins. Rows (a, 100) and then (a, 200) leave a
                        // mapped to 100.
                        if (key !in this) { put(key, value) }
                    }
                }
            } finally { stmt.close() }
        }
        // Every channelId in podcast_whitelist, in no defined order.
        23 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT channelId FROM podcast_whitelist").let { stmt ->
            try {
                
buildList {
                    while (stmt.step()) {
                        add(stmt.getTextAt(0))
                    }
                }
            } finally { stmt.close() }
        }
        // Removes every artist_whitelist row and returns Unit. After this, branches that
        // inner-join artist_whitelist return nothing.
        24 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("DELETE FROM artist_whitelist").let { stmt ->
            try { stmt.step() } finally { stmt.close() }
            Unit
        }
        // Returns the highest event id, or 0 when the table is empty. For example, ids 3 and 7
        // give 7. COALESCE always yields one row, so the 0L fallback only applies if step() finds
        // no row.
        25 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT COALESCE(MAX(id), 0) FROM event").let { stmt ->
            try {
                if (stmt.step()) stmt.getLong(0) else 0L
            } finally { stmt.close() }
        }
        // Liked songs that have a likedDate, ordered by id. The alias puts likedDate at column
        // index 1, which the mapping below reads.
        26 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT id, likedDate AS timestamp FROM song WHERE liked = 1 AND likedDate IS NOT NULL ORDER BY id").let { stmt ->
            try {
                
buildList {
                    while (stmt.step()) {
                        // A timestamp that converts to null aborts the call with
                        // IllegalStateException.
                        add(app.db.entities.TimestampedId(id = stmt.getTextAt(0), timestamp = DateConverter.toLocalDateTime(stmt.getLongOrNull(1)) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")))
                    }
                }
            } finally { stmt.close() }
        }
        // Every artist_whitelist row, unordered, mapped to FilterItem.
        27 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM artist_whitelist").let { stmt ->
            try {
                // These ten names fix the cols positions used below; reordering one side without
                // the other changes which column feeds which field.
                val cols = getColumnIndices(stmt, "artistId", "artistName", "addedAt", "source", "lastSyncedAt", "isFemale", "isChasid", "isGenZ", "isKids", "isKidZone")
                buildList {
                    while (stmt.step()) {
                        // addedAt and lastSyncedAt must both convert to non-null values, or the
                        // call fails with IllegalStateException. The five flags become true for
                        // any non-zero stored value.
                        add(FilterItem(artistId = stmt.getTextAt(cols[0]), artistName = stmt.getTextAt(cols[1]), addedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[2])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), source = stmt.getTextAt(cols[3]), lastSyncedAt = DateConverter.toLocalDateTime(stmt.getLongOrNull(cols[4])) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."), isFemale = stmt.getLong(cols[5]).toInt() != 0, isChasid = stmt.getLong(cols[6]).toInt() != 0, isGenZ = stmt.getLong(cols[7]).toInt() != 0, isKids = stmt.getLong(cols[8]).toInt() != 0, isKidZone = stmt.getLong(cols[9]).toInt() != 0))
                    }
                }
            } finally { stmt.close() }
        }
        // Downloaded songs that have a dateDownload, ordered by id. As in branch 26, the value is
        // aliased to timestamp at column index 1.
        28 ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("SELECT id, dateDownload AS timestamp FROM song WHERE isDownloaded = 1 AND dateDownload IS NOT NULL ORDER BY id").let { stmt ->
            try {
                
buildList {
                    while (stmt.step()) {
                        add(app.db.entities.TimestampedId(id = stmt.getTextAt(0), timestamp = DateConverter.toLocalDateTime(stmt.getLongOrNull(1)) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")))
                    }
                }
            } finally { stmt.close() }
        }

        else ->         (p1 as androidx.sqlite.SQLiteConnection).prepare("DELETE FROM event").let { stmt ->
            try { stmt.step() } finally { stmt.close() }
            // Reached for any id not listed above; it deletes every row of event and returns Unit.
            Unit
        }
    }

    /** Looks up the index of each named column, in the given order. */
    private fun getColumnIndices(stmt: SQLiteStatement, vararg names: String): IntArray =
        IntArray(names.size) { columnIndexOf(stmt, names[it]) }

    /** Text of the column, or null when the column holds SQL NULL. */
    private fun SQLiteStatement.getTextOrNull(index: Int): String? =
        if (isNull(index)) null else getTextAt(index)

    /** Long value of the column, or null when the column holds SQL NULL. */
    private fun SQLiteStatement.getLongOrNull(index: Int): Long? =
        if (isNull(index)) null else getLong(index)

}
