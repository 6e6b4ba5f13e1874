package migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The auto-migration steps InternalDatabase_Impl lists beside the SchemaMigration ones; [id] picks
 * the step. The first commit keeps the statements of fourteen steps only (SchemaMigration), so the
 * ones here are written from the schemas on either side of each step: what a later step copies or
 * drops must exist before it, and what version 34 validates (InternalDatabaseOpenDelegate) must
 * exist after the last step. Tables that may already be present are created with IF NOT EXISTS.
 */
class VersionMigration(startVersion: Int, endVersion: Int, val id: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        when (id) {
            // 2 -> 3
            13 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)")
            }
            // 3 -> 4
            15 -> connection.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // 4 -> 5
            16 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_songId` ON `related_song_map` (`songId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)")
            }
            // 8 -> 9: the next step drops `download` without IF EXISTS, so it must be there; its
            // columns are never read.
            17 -> connection.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // 14 -> 15: 16 -> 17 adds playbackUrl to format, so the table exists by 16.
            7 -> connection.execSQL("CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, PRIMARY KEY(`id`))")
            // 15 -> 16: 16 -> 17 copies these song columns and artist.channelId.
            8 -> {
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `year` INTEGER DEFAULT NULL")
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `date` INTEGER DEFAULT NULL")
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `dateModified` INTEGER DEFAULT NULL")
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `likedDate` INTEGER DEFAULT NULL")
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `dateDownload` INTEGER DEFAULT NULL")
                connection.execSQL("ALTER TABLE `artist` ADD COLUMN `channelId` TEXT DEFAULT NULL")
            }
            // 17 -> 18: 22 -> 23 copies album.playlistId.
            9 -> {
                connection.execSQL("ALTER TABLE `album` ADD COLUMN `playlistId` TEXT DEFAULT NULL")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))")
            }
            // 23 -> 24
            10 -> {
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `isUploaded` INTEGER NOT NULL DEFAULT false")
                connection.execSQL("ALTER TABLE `album` ADD COLUMN `isUploaded` INTEGER NOT NULL DEFAULT false")
            }
            // 24 -> 25
            11 -> connection.execSQL("ALTER TABLE `format` ADD COLUMN `streamClient` TEXT DEFAULT NULL")
            // 25 -> 26
            12 -> {
                connection.execSQL("ALTER TABLE `song` ADD COLUMN `mediaStoreUri` TEXT DEFAULT NULL")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `playCount` (`song` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`song`, `year`, `month`))")
            }
            // 32 -> 33
            14 -> connection.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `thumbnailUrl` TEXT, `channelId` TEXT, `bookmarkedAt` INTEGER, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            else -> throw IllegalStateException("No auto-migration step $id ($startVersion -> $endVersion)")
        }
    }
}
