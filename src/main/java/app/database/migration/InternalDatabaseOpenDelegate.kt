/*
 * Declares a fixed SQLite schema of nineteen data tables and three views to Room, and checks an
 * existing database file against it. createOpenDelegate builds a RoomOpenDelegate: createAllTables
 * runs the CREATE statements and records the identity hash in room_master_table, dropAllTables
 * removes the tables and views, onOpen turns on foreign keys for each connection, and
 * onValidateSchema rebuilds the expected TableInfo and ViewInfo for every object and compares each
 * one with what TableInfo.read and ViewInfo.read report. The DDL strings and the expected column,
 * key, index and view descriptions state the same schema twice. A change made in one place and not
 * the other makes validation fail.
 */
package app.database.migration

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.talvito.ellavan.db.InternalDatabase_Impl

/**
 * Runs one SQL statement with no bound arguments and no result rows through the androidx.sqlite
 * execSQL extension. Every statement in the delegate goes through this helper, and any SQLite
 * exception propagates to the Room callback that made the call.
 */
private fun execSQL(connection: SQLiteConnection, sql: String) {
  connection.execSQL(sql)
}

/**
 * Declared as an extension on the database class so the anonymous delegate below can call
 * internalInitInvalidationTracker on that database instance from onOpen. Each call builds a new
 * delegate, and none of its methods keeps state between calls.
 */
internal fun InternalDatabase_Impl.createOpenDelegate(): RoomOpenDelegate {
    // The constructor takes three arguments. 34 is the schema version that Room compares with the
    // file's user_version to choose between creating, migrating or just opening. The first string
    // is the identity hash and must equal the literal written to room_master_table at the end of
    // createAllTables. The second string is the legacy hash, which Room also accepts when it
    // checks an existing file.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(34, "34aedfb248fca6ea1217dc974399c622", "400efbc0d09e052b2faf245e432e16da") {
      // Room calls this for a database that has no schema yet, and again after dropAllTables
      // during a destructive migration. IF NOT EXISTS lets the table and index statements run
      // harmlessly when the object is already present. The views and the room_master_table row
      // come last.
      public override fun createAllTables(connection: SQLiteConnection) {
        // In song, id is the TEXT primary key. liked and totalPlayTime are NOT NULL with no
        // default, so every insert must supply them, while the flag columns that have a DEFAULT
        // may be left out. Each DEFAULT text (0, false, true, NULL) is repeated character for
        // character in onValidateSchema.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `explicit` INTEGER NOT NULL DEFAULT 0, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `lastPositionMs` INTEGER NOT NULL DEFAULT 0, `inLibrary` INTEGER, `dateDownload` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `libraryAddToken` TEXT, `libraryRemoveToken` TEXT, `romanizeLyrics` INTEGER NOT NULL DEFAULT true, `isDownloaded` INTEGER NOT NULL DEFAULT 0, `mediaStoreUri` TEXT DEFAULT NULL, `isUploaded` INTEGER NOT NULL DEFAULT false, `isVideo` INTEGER NOT NULL DEFAULT 0, `isEpisode` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // These are plain single-column indexes on albumId, inLibrary, liked, isVideo and
        // isEpisode, and onValidateSchema checks each one by name. albumId has no foreign key, so
        // deleting an album row leaves song.albumId unchanged.
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_inLibrary` ON `song` (`inLibrary`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_liked` ON `song` (`liked`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_isVideo` ON `song` (`isVideo`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_isEpisode` ON `song` (`isEpisode`)")
        // artist has no foreign keys or indexes of its own. song_artist_map and album_artist_map
        // reference artist.id with ON DELETE CASCADE, so deleting an artist also removes its link
        // rows once foreign keys are enabled.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `channelId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `isPodcastChannel` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // In album, playlistId is a plain nullable column with no foreign key to playlist.
        // song_album_map and album_artist_map both cascade from album.id.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `playlistId` TEXT, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `themeColor` INTEGER, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL DEFAULT 0, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `likedDate` INTEGER, `inLibrary` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `isUploaded` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
        // In playlist, isEditable defaults to true when an insert omits it. Deleting a playlist
        // cascades to its playlist_song_map rows.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, `createdAt` INTEGER, `lastUpdateTime` INTEGER, `isEditable` INTEGER NOT NULL DEFAULT true, `bookmarkedAt` INTEGER, `remoteSongCount` INTEGER, `playEndpointParams` TEXT, `thumbnailUrl` TEXT, `shuffleEndpointParams` TEXT, `radioEndpointParams` TEXT, `isLocal` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
        // The composite key (songId, artistId) allows each artist at most once per song, and
        // position gives the order that the sorted_song_artist_map view uses. Both foreign keys
        // cascade on delete, so removing either the song or the artist deletes the link.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)")
        // index is an SQL keyword, so this column must stay quoted with backticks here, in the
        // sorted_song_album_map view, and in any query that names it. The key (songId, albumId)
        // allows one row per song and album pair.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)")
        // order is also a keyword and needs the same backtick quoting. The key (albumId, artistId)
        // keeps one row per album and artist, and both sides cascade on delete.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)")
        // Unlike the other link tables, this one is keyed by an AUTOINCREMENT id rather than by
        // (playlistId, songId), so the same song can appear several times in one playlist.
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. Rows are deleted when
        // their playlist or their song is deleted.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, `setVideoId` TEXT, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)")
        // search_history uses an AUTOINCREMENT id. The unique index on the next line makes a
        // second row with an identical query fail with a constraint error, unless the insert names
        // a conflict policy.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)")
        execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)")
        // format has no foreign key to song, so deleting a song leaves its row here. loudnessDb is
        // the only REAL column in the schema, and sampleRate, loudnessDb, playbackUrl and
        // streamClient may be NULL.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, `playbackUrl` TEXT, `streamClient` TEXT, PRIMARY KEY(`id`))")
        // lyrics is keyed by a TEXT id with no foreign key, so its rows do not depend on song
        // deletions.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Each event row's songId cascades from song, so deleting a song deletes all of its
        // events. timestamp and playTime are required.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_event_songId` ON `event` (`songId`)")
        // This index on timestamp supports range and ordering queries over events. Like every
        // index in this schema, onValidateSchema checks it by name.
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_event_timestamp` ON `event` (`timestamp`)")
        // Both songId and relatedSongId reference song.id with cascade, so deleting a song removes
        // every row where it appears on either side. The AUTOINCREMENT key does not stop the same
        // pair from being stored twice.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_related_song_map_songId` ON `related_song_map` (`songId`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)")
        // Maps each videoId to at most one nullable setVideoId, with no foreign keys.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))")
        // The key (song, year, month) allows one row per song for each year and month pair, and
        // count is required. The song column has no foreign key to the song table, so these rows
        // remain after a song is deleted.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `playCount` (`song` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`song`, `year`, `month`))")
        // Keyed by artistId with no foreign key to artist, so these rows are independent of the
        // artist table. Every flag column is NOT NULL with no default, so an insert must set all
        // of them.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `artist_whitelist` (`artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `source` TEXT NOT NULL, `lastSyncedAt` INTEGER NOT NULL, `isFemale` INTEGER NOT NULL, `isChasid` INTEGER NOT NULL, `isGenZ` INTEGER NOT NULL, `isKids` INTEGER NOT NULL, `isKidZone` INTEGER NOT NULL, PRIMARY KEY(`artistId`))")
        // title, artist and artistIds are stored as text copies rather than foreign keys, so
        // entries remain after the song is deleted. Both indexes are non-unique, so the same
        // songId can be recorded many times.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `recognition_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `thumbnailUrl` TEXT, `artistIds` TEXT NOT NULL, `recognizedAt` INTEGER NOT NULL)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_recognition_history_songId` ON `recognition_history` (`songId`)")
        execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_recognition_history_recognizedAt` ON `recognition_history` (`recognizedAt`)")
        // Keyed by channelId. Every flag column and showCount is NOT NULL with no default, so an
        // insert must supply each one.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `podcast_whitelist` (`channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `isFemale` INTEGER NOT NULL, `isKidZone` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `lastSyncedAt` INTEGER NOT NULL, PRIMARY KEY(`channelId`))")
        // channelId is a plain nullable column here, not a foreign key to any other table.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS `podcast` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `thumbnailUrl` TEXT, `channelId` TEXT, `bookmarkedAt` INTEGER, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Views are created without IF NOT EXISTS, so this statement throws if the view already
        // exists; dropAllTables drops all three views. onValidateSchema compares this exact text
        // as a string, so any change in spacing or quoting must be repeated there.
        execSQL(connection, "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        execSQL(connection, "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        // The filter applies per row, not per playlist: every playlist contributes its rows whose
        // position is at most 3. For example, a playlist with positions 0 through 5 yields four
        // rows (0, 1, 2 and 3), while one numbered from 1 yields three.
        execSQL(connection, "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // dropAllTables does not drop room_master_table, and onValidateSchema does not check it.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 holds the identity hash. The literal must be identical to the first hash
        // string passed to the constructor, because Room reads this row when opening the file and
        // compares the two. INSERT OR REPLACE overwrites the row when createAllTables runs again
        // after a destructive drop.
        execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34aedfb248fca6ea1217dc974399c622')")
      }

      // Room calls this during a destructive migration, before createAllTables. IF EXISTS skips
      // objects that are missing. If foreign keys are on at this point, dropping a parent table
      // such as song first performs an implicit delete, so cascades run into the link tables
      // before those tables are dropped.
      public override fun dropAllTables(connection: SQLiteConnection) {
        execSQL(connection, "DROP TABLE IF EXISTS `song`")
        execSQL(connection, "DROP TABLE IF EXISTS `artist`")
        execSQL(connection, "DROP TABLE IF EXISTS `album`")
        execSQL(connection, "DROP TABLE IF EXISTS `playlist`")
        execSQL(connection, "DROP TABLE IF EXISTS `song_artist_map`")
        execSQL(connection, "DROP TABLE IF EXISTS `song_album_map`")
        execSQL(connection, "DROP TABLE IF EXISTS `album_artist_map`")
        execSQL(connection, "DROP TABLE IF EXISTS `playlist_song_map`")
        execSQL(connection, "DROP TABLE IF EXISTS `search_history`")
        execSQL(connection, "DROP TABLE IF EXISTS `format`")
        execSQL(connection, "DROP TABLE IF EXISTS `lyrics`")
        execSQL(connection, "DROP TABLE IF EXISTS `event`")
        execSQL(connection, "DROP TABLE IF EXISTS `related_song_map`")
        execSQL(connection, "DROP TABLE IF EXISTS `set_video_id`")
        execSQL(connection, "DROP TABLE IF EXISTS `playCount`")
        execSQL(connection, "DROP TABLE IF EXISTS `artist_whitelist`")
        execSQL(connection, "DROP TABLE IF EXISTS `recognition_history`")
        execSQL(connection, "DROP TABLE IF EXISTS `podcast_whitelist`")
        execSQL(connection, "DROP TABLE IF EXISTS `podcast`")
        // The views are dropped after the tables they read from. SQLite lets a view outlive its
        // tables, so these statements remove the leftovers and let createAllTables create the
        // views again.
        execSQL(connection, "DROP VIEW IF EXISTS `sorted_song_artist_map`")
        execSQL(connection, "DROP VIEW IF EXISTS `sorted_song_album_map`")
        execSQL(connection, "DROP VIEW IF EXISTS `playlist_song_map_preview`")
      }

      // Nothing extra runs after a fresh create, because createAllTables has already inserted the
      // identity row.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs each time a connection to the database is opened, after any create or migration has
      // finished.
      public override fun onOpen(connection: SQLiteConnection) {
        execSQL(connection, "PRAGMA foreign_keys = ON")
        // Passes the connection to the database instance, captured through the extension receiver,
        // so it can set up invalidation tracking for this connection.
        internalInitInvalidationTracker(connection)
      }

      // No work is needed before migrations run.
      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        // Removes any triggers Room uses to keep FTS content tables in sync, once migrations have
        // run. None of the tables created in createAllTables is an FTS table.
        dropFtsSyncTriggers(connection)
      }

      // Called after a migration to confirm the file now has exactly this schema. Tables are
      // checked one at a time, then the views. The first mismatch returns a failed result, which
      // Room treats as a failed migration, and nothing after that object is examined.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The expected columns are keyed by name. Map equality ignores order, so LinkedHashMap
        // only keeps the printed Expected text in declaration order.
        val _columnsSong: MutableMap<String, Column> = LinkedHashMap()
        // Column takes the name, declared type, notNull flag, position in the primary key (0 for
        // none, 1 for the first key column), the default text, and the origin. CREATED_FROM_ENTITY
        // marks this as the expected side, so Room compares its default text against what the file
        // reports.
        _columnsSong.put("id", Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("title", Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("duration", Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("albumId", Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("albumName", Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default text must match the DDL: this "0" corresponds to DEFAULT 0 on explicit in
        // createAllTables.
        _columnsSong.put("explicit", Column("explicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("year", Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("date", Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("dateModified", Column("dateModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("liked", Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("likedDate", Column("likedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("totalPlayTime", Column("totalPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("lastPositionMs", Column("lastPositionMs", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("inLibrary", Column("inLibrary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("dateDownload", Column("dateDownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // "false" is compared as text, so it matches DEFAULT false in the DDL but not a file whose
        // column was declared with a different default spelling.
        _columnsSong.put("isLocal", Column("isLocal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("libraryAddToken", Column("libraryAddToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("libraryRemoveToken", Column("libraryRemoveToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("romanizeLyrics", Column("romanizeLyrics", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isDownloaded", Column("isDownloaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // mediaStoreUri is the only column with an explicit DEFAULT NULL. It appears here as the
        // string "NULL" to match the DDL text.
        _columnsSong.put("mediaStoreUri", Column("mediaStoreUri", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isUploaded", Column("isUploaded", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isVideo", Column("isVideo", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isEpisode", Column("isEpisode", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // An empty set means the song table must have no foreign keys at all. Adding one to the
        // DDL without listing it here fails validation.
        val _foreignKeysSong: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesSong: MutableSet<Index> = mutableSetOf()
        // Index takes the name, a unique flag, the column list and a sort order for each column.
        // The name is part of the comparison, so an index on the same column under another name
        // counts as a mismatch.
        _indicesSong.add(Index("index_song_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesSong.add(Index("index_song_inLibrary", false, listOf("inLibrary"), listOf("ASC")))
        _indicesSong.add(Index("index_song_liked", false, listOf("liked"), listOf("ASC")))
        _indicesSong.add(Index("index_song_isVideo", false, listOf("isVideo"), listOf("ASC")))
        _indicesSong.add(Index("index_song_isEpisode", false, listOf("isEpisode"), listOf("ASC")))
        // Bundles the expected name, columns, foreign keys and indexes. Equality between this and
        // the live description is what decides the check.
        val _infoSong: TableInfo = TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong)
        val _existingSong: TableInfo = TableInfo.read(connection, "song")
        if (!_infoSong.equals(_existingSong)) {
          // The message prints the expected description before the found one, so the difference
          // can be read directly from the failure text.
          return ValidationResult(false, "song(com.talvito.ellavan.db.entities.SongEntity).\n Expected:\n" + _infoSong + "\n Found:\n" + _existingSong)
        }
        val _columnsArtist: MutableMap<String, Column> = LinkedHashMap()
        _columnsArtist.put("id", Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("name", Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("channelId", Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("lastUpdateTime", Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("bookmarkedAt", Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("isLocal", Column("isLocal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("isPodcastChannel", Column("isPodcastChannel", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtist: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesArtist: MutableSet<Index> = mutableSetOf()
        // artist, album and playlist declare no foreign keys or indexes, so both sets stay empty
        // and the live tables must have none either.
        val _infoArtist: TableInfo = TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist)
        val _existingArtist: TableInfo = TableInfo.read(connection, "artist")
        if (!_infoArtist.equals(_existingArtist)) {
          return ValidationResult(false, "artist(com.talvito.ellavan.db.entities.ArtistEntity).\n Expected:\n" + _infoArtist + "\n Found:\n" + _existingArtist)
        }
        val _columnsAlbum: MutableMap<String, Column> = LinkedHashMap()
        _columnsAlbum.put("id", Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("playlistId", Column("playlistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("title", Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("year", Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("themeColor", Column("themeColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("songCount", Column("songCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("duration", Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("explicit", Column("explicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("lastUpdateTime", Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("bookmarkedAt", Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("likedDate", Column("likedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("inLibrary", Column("inLibrary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("isLocal", Column("isLocal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("isUploaded", Column("isUploaded", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbum: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesAlbum: MutableSet<Index> = mutableSetOf()
        val _infoAlbum: TableInfo = TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum)
        val _existingAlbum: TableInfo = TableInfo.read(connection, "album")
        if (!_infoAlbum.equals(_existingAlbum)) {
          return ValidationResult(false, "album(com.talvito.ellavan.db.entities.AlbumEntity).\n Expected:\n" + _infoAlbum + "\n Found:\n" + _existingAlbum)
        }
        val _columnsPlaylist: MutableMap<String, Column> = LinkedHashMap()
        _columnsPlaylist.put("id", Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("name", Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("browseId", Column("browseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("createdAt", Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("lastUpdateTime", Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("isEditable", Column("isEditable", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("bookmarkedAt", Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("remoteSongCount", Column("remoteSongCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("playEndpointParams", Column("playEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("shuffleEndpointParams", Column("shuffleEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("radioEndpointParams", Column("radioEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("isLocal", Column("isLocal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylist: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPlaylist: MutableSet<Index> = mutableSetOf()
        val _infoPlaylist: TableInfo = TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist)
        val _existingPlaylist: TableInfo = TableInfo.read(connection, "playlist")
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          return ValidationResult(false, "playlist(com.talvito.ellavan.db.entities.PlaylistEntity).\n Expected:\n" + _infoPlaylist + "\n Found:\n" + _existingPlaylist)
        }
        val _columnsSongArtistMap: MutableMap<String, Column> = LinkedHashMap()
        // Key positions follow the order of the PRIMARY KEY clause: songId is 1 and artistId is 2.
        // Swapping them in only one of the two places breaks the match.
        _columnsSongArtistMap.put("songId", Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongArtistMap.put("artistId", Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongArtistMap.put("position", Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongArtistMap: MutableSet<ForeignKey> = mutableSetOf()
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. These mirror ON DELETE CASCADE and ON UPDATE
        // NO ACTION in the DDL.
        _foreignKeysSongArtistMap.add(ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        _foreignKeysSongArtistMap.add(ForeignKey("artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("id")))
        val _indicesSongArtistMap: MutableSet<Index> = mutableSetOf()
        _indicesSongArtistMap.add(Index("index_song_artist_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesSongArtistMap.add(Index("index_song_artist_map_artistId", false, listOf("artistId"), listOf("ASC")))
        val _infoSongArtistMap: TableInfo = TableInfo("song_artist_map", _columnsSongArtistMap, _foreignKeysSongArtistMap, _indicesSongArtistMap)
        val _existingSongArtistMap: TableInfo = TableInfo.read(connection, "song_artist_map")
        if (!_infoSongArtistMap.equals(_existingSongArtistMap)) {
          return ValidationResult(false, "song_artist_map(com.talvito.ellavan.db.entities.SongArtistMap).\n Expected:\n" + _infoSongArtistMap + "\n Found:\n" + _existingSongArtistMap)
        }
        val _columnsSongAlbumMap: MutableMap<String, Column> = LinkedHashMap()
        _columnsSongAlbumMap.put("songId", Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongAlbumMap.put("albumId", Column("albumId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // "index" is only a Kotlin string here, so it needs no backticks, unlike in the SQL.
        _columnsSongAlbumMap.put("index", Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongAlbumMap: MutableSet<ForeignKey> = mutableSetOf()
        _foreignKeysSongAlbumMap.add(ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        _foreignKeysSongAlbumMap.add(ForeignKey("album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("id")))
        val _indicesSongAlbumMap: MutableSet<Index> = mutableSetOf()
        _indicesSongAlbumMap.add(Index("index_song_album_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesSongAlbumMap.add(Index("index_song_album_map_albumId", false, listOf("albumId"), listOf("ASC")))
        val _infoSongAlbumMap: TableInfo = TableInfo("song_album_map", _columnsSongAlbumMap, _foreignKeysSongAlbumMap, _indicesSongAlbumMap)
        val _existingSongAlbumMap: TableInfo = TableInfo.read(connection, "song_album_map")
        if (!_infoSongAlbumMap.equals(_existingSongAlbumMap)) {
          return ValidationResult(false, "song_album_map(com.talvito.ellavan.db.entities.SongAlbumMap).\n Expected:\n" + _infoSongAlbumMap + "\n Found:\n" + _existingSongAlbumMap)
        }
        val _columnsAlbumArtistMap: MutableMap<String, Column> = LinkedHashMap()
        _columnsAlbumArtistMap.put("albumId", Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtistMap.put("artistId", Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtistMap.put("order", Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumArtistMap: MutableSet<ForeignKey> = mutableSetOf()
        _foreignKeysAlbumArtistMap.add(ForeignKey("album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("id")))
        _foreignKeysAlbumArtistMap.add(ForeignKey("artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("id")))
        val _indicesAlbumArtistMap: MutableSet<Index> = mutableSetOf()
        _indicesAlbumArtistMap.add(Index("index_album_artist_map_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesAlbumArtistMap.add(Index("index_album_artist_map_artistId", false, listOf("artistId"), listOf("ASC")))
        val _infoAlbumArtistMap: TableInfo = TableInfo("album_artist_map", _columnsAlbumArtistMap, _foreignKeysAlbumArtistMap, _indicesAlbumArtistMap)
        val _existingAlbumArtistMap: TableInfo = TableInfo.read(connection, "album_artist_map")
        if (!_infoAlbumArtistMap.equals(_existingAlbumArtistMap)) {
          return ValidationResult(false, "album_artist_map(com.talvito.ellavan.db.entities.AlbumArtistMap).\n Expected:\n" + _infoAlbumArtistMap + "\n Found:\n" + _existingAlbumArtistMap)
        }
        val _columnsPlaylistSongMap: MutableMap<String, Column> = LinkedHashMap()
        // An INTEGER PRIMARY KEY AUTOINCREMENT column is described only as INTEGER with key
        // position 1. AUTOINCREMENT itself is not part of this comparison.
        _columnsPlaylistSongMap.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("playlistId", Column("playlistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("songId", Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("position", Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("setVideoId", Column("setVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistSongMap: MutableSet<ForeignKey> = mutableSetOf()
        _foreignKeysPlaylistSongMap.add(ForeignKey("playlist", "CASCADE", "NO ACTION", listOf("playlistId"), listOf("id")))
        _foreignKeysPlaylistSongMap.add(ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        val _indicesPlaylistSongMap: MutableSet<Index> = mutableSetOf()
        _indicesPlaylistSongMap.add(Index("index_playlist_song_map_playlistId", false, listOf("playlistId"), listOf("ASC")))
        _indicesPlaylistSongMap.add(Index("index_playlist_song_map_songId", false, listOf("songId"), listOf("ASC")))
        val _infoPlaylistSongMap: TableInfo = TableInfo("playlist_song_map", _columnsPlaylistSongMap, _foreignKeysPlaylistSongMap, _indicesPlaylistSongMap)
        val _existingPlaylistSongMap: TableInfo = TableInfo.read(connection, "playlist_song_map")
        if (!_infoPlaylistSongMap.equals(_existingPlaylistSongMap)) {
          return ValidationResult(false, "playlist_song_map(com.talvito.ellavan.db.entities.PlaylistSongMap).\n Expected:\n" + _infoPlaylistSongMap + "\n Found:\n" + _existingPlaylistSongMap)
        }
        val _columnsSearchHistory: MutableMap<String, Column> = LinkedHashMap()
        _columnsSearchHistory.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("query", Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<Index> = mutableSetOf()
        // true marks this index as unique, matching CREATE UNIQUE INDEX. A non-unique index on
        // query in the file fails this check.
        _indicesSearchHistory.add(Index("index_search_history_query", true, listOf("query"), listOf("ASC")))
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return ValidationResult(false, "search_history(com.talvito.ellavan.db.entities.SearchHistory).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory)
        }
        val _columnsFormat: MutableMap<String, Column> = LinkedHashMap()
        _columnsFormat.put("id", Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("itag", Column("itag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("mimeType", Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("codecs", Column("codecs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("bitrate", Column("bitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("sampleRate", Column("sampleRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("contentLength", Column("contentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("loudnessDb", Column("loudnessDb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("playbackUrl", Column("playbackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("streamClient", Column("streamClient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFormat: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesFormat: MutableSet<Index> = mutableSetOf()
        val _infoFormat: TableInfo = TableInfo("format", _columnsFormat, _foreignKeysFormat, _indicesFormat)
        val _existingFormat: TableInfo = TableInfo.read(connection, "format")
        if (!_infoFormat.equals(_existingFormat)) {
          return ValidationResult(false, "format(com.talvito.ellavan.db.entities.FormatEntity).\n Expected:\n" + _infoFormat + "\n Found:\n" + _existingFormat)
        }
        val _columnsLyrics: MutableMap<String, Column> = LinkedHashMap()
        _columnsLyrics.put("id", Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLyrics.put("lyrics", Column("lyrics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLyrics: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesLyrics: MutableSet<Index> = mutableSetOf()
        val _infoLyrics: TableInfo = TableInfo("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics)
        val _existingLyrics: TableInfo = TableInfo.read(connection, "lyrics")
        if (!_infoLyrics.equals(_existingLyrics)) {
          return ValidationResult(false, "lyrics(com.talvito.ellavan.db.entities.LyricsEntity).\n Expected:\n" + _infoLyrics + "\n Found:\n" + _existingLyrics)
        }
        val _columnsEvent: MutableMap<String, Column> = LinkedHashMap()
        _columnsEvent.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("songId", Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("timestamp", Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("playTime", Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: MutableSet<ForeignKey> = mutableSetOf()
        // This is event's only foreign key: deleting a song cascades to its event rows.
        _foreignKeysEvent.add(ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        val _indicesEvent: MutableSet<Index> = mutableSetOf()
        _indicesEvent.add(Index("index_event_songId", false, listOf("songId"), listOf("ASC")))
        _indicesEvent.add(Index("index_event_timestamp", false, listOf("timestamp"), listOf("ASC")))
        val _infoEvent: TableInfo = TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        val _existingEvent: TableInfo = TableInfo.read(connection, "event")
        if (!_infoEvent.equals(_existingEvent)) {
          return ValidationResult(false, "event(com.talvito.ellavan.db.entities.Event).\n Expected:\n" + _infoEvent + "\n Found:\n" + _existingEvent)
        }
        val _columnsRelatedSongMap: MutableMap<String, Column> = LinkedHashMap()
        _columnsRelatedSongMap.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRelatedSongMap.put("songId", Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRelatedSongMap.put("relatedSongId", Column("relatedSongId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRelatedSongMap: MutableSet<ForeignKey> = mutableSetOf()
        _foreignKeysRelatedSongMap.add(ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        // The two foreign keys point at the same song table and differ only in their local column,
        // so both must be listed for the sets to match.
        _foreignKeysRelatedSongMap.add(ForeignKey("song", "CASCADE", "NO ACTION", listOf("relatedSongId"), listOf("id")))
        val _indicesRelatedSongMap: MutableSet<Index> = mutableSetOf()
        _indicesRelatedSongMap.add(Index("index_related_song_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesRelatedSongMap.add(Index("index_related_song_map_relatedSongId", false, listOf("relatedSongId"), listOf("ASC")))
        val _infoRelatedSongMap: TableInfo = TableInfo("related_song_map", _columnsRelatedSongMap, _foreignKeysRelatedSongMap, _indicesRelatedSongMap)
        val _existingRelatedSongMap: TableInfo = TableInfo.read(connection, "related_song_map")
        if (!_infoRelatedSongMap.equals(_existingRelatedSongMap)) {
          return ValidationResult(false, "related_song_map(com.talvito.ellavan.db.entities.RelatedSongMap).\n Expected:\n" + _infoRelatedSongMap + "\n Found:\n" + _existingRelatedSongMap)
        }
        val _columnsSetVideoId: MutableMap<String, Column> = LinkedHashMap()
        _columnsSetVideoId.put("videoId", Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSetVideoId.put("setVideoId", Column("setVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSetVideoId: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesSetVideoId: MutableSet<Index> = mutableSetOf()
        val _infoSetVideoId: TableInfo = TableInfo("set_video_id", _columnsSetVideoId, _foreignKeysSetVideoId, _indicesSetVideoId)
        val _existingSetVideoId: TableInfo = TableInfo.read(connection, "set_video_id")
        if (!_infoSetVideoId.equals(_existingSetVideoId)) {
          return ValidationResult(false, "set_video_id(com.talvito.ellavan.db.entities.SetVideoIdEntity).\n Expected:\n" + _infoSetVideoId + "\n Found:\n" + _existingSetVideoId)
        }
        val _columnsPlayCount: MutableMap<String, Column> = LinkedHashMap()
        // Three-column key: song is position 1, year is 2 and month is 3, in the order of PRIMARY
        // KEY(song, year, month). count keeps position 0 because it is not part of the key.
        _columnsPlayCount.put("song", Column("song", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("year", Column("year", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("month", Column("month", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("count", Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayCount: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPlayCount: MutableSet<Index> = mutableSetOf()
        val _infoPlayCount: TableInfo = TableInfo("playCount", _columnsPlayCount, _foreignKeysPlayCount, _indicesPlayCount)
        val _existingPlayCount: TableInfo = TableInfo.read(connection, "playCount")
        if (!_infoPlayCount.equals(_existingPlayCount)) {
          return ValidationResult(false, "playCount(com.talvito.ellavan.db.entities.PlayCountEntity).\n Expected:\n" + _infoPlayCount + "\n Found:\n" + _existingPlayCount)
        }
        val _columnsArtistWhitelist: MutableMap<String, Column> = LinkedHashMap()
        _columnsArtistWhitelist.put("artistId", Column("artistId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("artistName", Column("artistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("addedAt", Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("source", Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("lastSyncedAt", Column("lastSyncedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("isFemale", Column("isFemale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("isChasid", Column("isChasid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("isGenZ", Column("isGenZ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("isKids", Column("isKids", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistWhitelist.put("isKidZone", Column("isKidZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtistWhitelist: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesArtistWhitelist: MutableSet<Index> = mutableSetOf()
        val _infoArtistWhitelist: TableInfo = TableInfo("artist_whitelist", _columnsArtistWhitelist, _foreignKeysArtistWhitelist, _indicesArtistWhitelist)
        val _existingArtistWhitelist: TableInfo = TableInfo.read(connection, "artist_whitelist")
        if (!_infoArtistWhitelist.equals(_existingArtistWhitelist)) {
          return ValidationResult(false, "artist_whitelist(com.talvito.ellavan.db.entities.ArtistWhitelistEntity).\n Expected:\n" + _infoArtistWhitelist + "\n Found:\n" + _existingArtistWhitelist)
        }
        val _columnsRecognitionHistory: MutableMap<String, Column> = LinkedHashMap()
        _columnsRecognitionHistory.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("songId", Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("title", Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("artist", Column("artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("artistIds", Column("artistIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecognitionHistory.put("recognizedAt", Column("recognizedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecognitionHistory: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesRecognitionHistory: MutableSet<Index> = mutableSetOf()
        // Both indexes are non-unique. Validation requires each one by name, so a file with a
        // different set of named indexes on this table fails.
        _indicesRecognitionHistory.add(Index("index_recognition_history_songId", false, listOf("songId"), listOf("ASC")))
        _indicesRecognitionHistory.add(Index("index_recognition_history_recognizedAt", false, listOf("recognizedAt"), listOf("ASC")))
        val _infoRecognitionHistory: TableInfo = TableInfo("recognition_history", _columnsRecognitionHistory, _foreignKeysRecognitionHistory, _indicesRecognitionHistory)
        val _existingRecognitionHistory: TableInfo = TableInfo.read(connection, "recognition_history")
        if (!_infoRecognitionHistory.equals(_existingRecognitionHistory)) {
          return ValidationResult(false, "recognition_history(com.talvito.ellavan.db.entities.RecognitionHistoryEntity).\n Expected:\n" + _infoRecognitionHistory + "\n Found:\n" + _existingRecognitionHistory)
        }
        val _columnsPodcastWhitelist: MutableMap<String, Column> = LinkedHashMap()
        // channelId is the single key column at position 1. No column in this table has a default,
        // which matches the DDL.
        _columnsPodcastWhitelist.put("channelId", Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastWhitelist.put("name", Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastWhitelist.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastWhitelist.put("isFemale", Column("isFemale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastWhitelist.put("isKidZone", Column("isKidZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastWhitelist.put("isVerified", Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastWhitelist.put("showCount", Column("showCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastWhitelist.put("lastSyncedAt", Column("lastSyncedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPodcastWhitelist: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPodcastWhitelist: MutableSet<Index> = mutableSetOf()
        val _infoPodcastWhitelist: TableInfo = TableInfo("podcast_whitelist", _columnsPodcastWhitelist, _foreignKeysPodcastWhitelist, _indicesPodcastWhitelist)
        val _existingPodcastWhitelist: TableInfo = TableInfo.read(connection, "podcast_whitelist")
        if (!_infoPodcastWhitelist.equals(_existingPodcastWhitelist)) {
          return ValidationResult(false, "podcast_whitelist(com.talvito.ellavan.db.entities.PodcastWhitelistEntity).\n Expected:\n" + _infoPodcastWhitelist + "\n Found:\n" + _existingPodcastWhitelist)
        }
        val _columnsPodcast: MutableMap<String, Column> = LinkedHashMap()
        _columnsPodcast.put("id", Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("title", Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("author", Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("channelId", Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("bookmarkedAt", Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("lastUpdateTime", Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPodcast: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPodcast: MutableSet<Index> = mutableSetOf()
        val _infoPodcast: TableInfo = TableInfo("podcast", _columnsPodcast, _foreignKeysPodcast, _indicesPodcast)
        val _existingPodcast: TableInfo = TableInfo.read(connection, "podcast")
        if (!_infoPodcast.equals(_existingPodcast)) {
          return ValidationResult(false, "podcast(com.talvito.ellavan.db.entities.PodcastEntity).\n Expected:\n" + _infoPodcast + "\n Found:\n" + _existingPodcast)
        }
        // ViewInfo holds the view name and its full CREATE VIEW text. ViewInfo.read returns the
        // SQL that SQLite stored for the view, and the two are compared as strings, so this
        // literal must stay identical to the one in createAllTables.
        val _viewSortedSongArtistMap: ViewInfo = ViewInfo("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        val _existingSortedSongArtistMap: ViewInfo = ViewInfo.read(connection, "sorted_song_artist_map")
        if (!_viewSortedSongArtistMap.equals(_existingSortedSongArtistMap)) {
          return ValidationResult(false, "sorted_song_artist_map(com.talvito.ellavan.db.entities.SortedSongArtistMap).\n Expected:\n" + _viewSortedSongArtistMap + "\n Found:\n" + _existingSortedSongArtistMap)
        }
        // The backticks around index are part of the compared text, so removing them in only one
        // of the two places breaks the match.
        val _viewSortedSongAlbumMap: ViewInfo = ViewInfo("sorted_song_album_map", "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        val _existingSortedSongAlbumMap: ViewInfo = ViewInfo.read(connection, "sorted_song_album_map")
        if (!_viewSortedSongAlbumMap.equals(_existingSortedSongAlbumMap)) {
          return ValidationResult(false, "sorted_song_album_map(com.talvito.ellavan.db.entities.SortedSongAlbumMap).\n Expected:\n" + _viewSortedSongAlbumMap + "\n Found:\n" + _existingSortedSongAlbumMap)
        }
        // Uses the same preview filter as createAllTables. Changing the 3 means changing both
        // literals.
        val _viewPlaylistSongMapPreview: ViewInfo = ViewInfo("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        val _existingPlaylistSongMapPreview: ViewInfo = ViewInfo.read(connection, "playlist_song_map_preview")
        if (!_viewPlaylistSongMapPreview.equals(_existingPlaylistSongMapPreview)) {
          return ValidationResult(false, "playlist_song_map_preview(com.talvito.ellavan.db.entities.PlaylistSongMapPreview).\n Expected:\n" + _viewPlaylistSongMapPreview + "\n Found:\n" + _existingPlaylistSongMapPreview)
        }
        // Reached only when every table and view matched. The null message marks success.
        return ValidationResult(true, null)
      }
    }
    // Returns the new delegate object to the caller.
    return _openDelegate
  }
