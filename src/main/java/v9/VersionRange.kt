/*
 * Applies hand-written Room schema steps by running SQL on the connection Room passes to migrate.
 * One class serves several version steps. The constructor's versions tell Room where a step fits,
 * while id alone chooses the statements, so whoever builds the instances must keep the two
 * matched. Each step either creates tables and indexes or adds columns.
 */
package v9

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The hand-written migrations the database builder adds (VersionRanges); [id] picks the step. Their
 * statements are not in the first commit: each is written from the schemas on either side of it,
 * ending at the version-34 schema that InternalDatabaseOpenDelegate validates.
 */
class VersionRange(startVersion: Int, endVersion: Int, val id: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // An id with no branch throws, so a bad pairing stops the migration rather than leaving
        // the schema unchanged.
        when (id) {
            // 1 -> 2
            18 -> {
                // AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)")
                // The unique index allows each query text only once in the history.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)")
            }
            // 26 -> 27
            19 -> connection.execSQL("CREATE TABLE IF NOT EXISTS `artist_whitelist` (`artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `source` TEXT NOT NULL, `lastSyncedAt` INTEGER NOT NULL, `isFemale` INTEGER NOT NULL, `isChasid` INTEGER NOT NULL, `isGenZ` INTEGER NOT NULL, `isKids` INTEGER NOT NULL, `isKidZone` INTEGER NOT NULL, PRIMARY KEY(`artistId`))")
            // 27 -> 28
            20 -> connection.execSQL("ALTER TABLE `song` ADD COLUMN `lastPositionMs` INTEGER NOT NULL DEFAULT 0")
            // 28 -> 29
            21 -> {
                // SQLite only adds a NOT NULL column to a filled table when the column has a
                // default, so every existing song gets 0.
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `isVideo` INTEGER NOT NULL DEFAULT 0")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_isVideo` ON `song` (`isVideo`)")
            }
            // 29 -> 30
            22 -> {
                // thumbnailUrl is the only column left nullable.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `recognition_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `thumbnailUrl` TEXT, `artistIds` TEXT NOT NULL, `recognizedAt` INTEGER NOT NULL)")
                // The indexes on songId and recognizedAt speed up lookups by either column.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recognition_history_songId` ON `recognition_history` (`songId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recognition_history_recognizedAt` ON `recognition_history` (`recognizedAt`)")
            }
            // 30 -> 31
            23 -> connection.execSQL("CREATE TABLE IF NOT EXISTS `podcast_whitelist` (`channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `isFemale` INTEGER NOT NULL, `isKidZone` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `lastSyncedAt` INTEGER NOT NULL, PRIMARY KEY(`channelId`))")
            // 31 -> 32
            24 -> {
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `isEpisode` INTEGER NOT NULL DEFAULT 0")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_isEpisode` ON `song` (`isEpisode`)")
                // Every existing artist starts with isPodcastChannel set to 0.
                connection.execSQL("ALTER TABLE `artist` ADD COLUMN `isPodcastChannel` INTEGER NOT NULL DEFAULT 0")
            }
            // 33 -> 34
            25 -> {
                // This step only adds indexes, and IF NOT EXISTS lets it run over a schema that
                // already has them.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_inLibrary` ON `song` (`inLibrary`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_liked` ON `song` (`liked`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_event_timestamp` ON `event` (`timestamp`)")
            }
            else -> throw IllegalStateException("No migration step $id ($startVersion -> $endVersion)")
        }
    }
}
