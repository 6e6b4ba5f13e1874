/*
 * Upgrades a database schema one version step at a time, with one instance per step, chosen by an
 * index from 0 to 13. The public constructor turns that index into a start version, an end version
 * and a DateConverter through three lookup tables in the companion object, and passes the start
 * and end to a9.a_2. When a is called with a connection, it picks the matching private step by the
 * same index. Each step drops three views, runs its own SQL strings (if any) through l, recreates
 * the views, and finally hands the connection to callback.c. The drop-before-create order matters
 * because no DROP VIEW or CREATE VIEW statement here uses IF EXISTS or IF NOT EXISTS.
 */
package app.database.migration

import a.l

/**
 * A class representing a schema migration for a database.
 * @param version Selects which of the migration steps this instance performs.
 */
class SchemaMigration private constructor(
    val version: Int,
    startVersion: Int,
    endVersion: Int,
    val callback: DateConverter,
) : a9.a_2(startVersion, endVersion) {
    /**
     * Derives everything from the index alone. For index 4, versionsToStart gives 16,
     * versionsToEnd gives 17 and versionsToConverterVersion gives 5, which matches the from16To17
     * branch that a chooses for 4. The three tables and the when in a are keyed by the same index,
     * so a new index has to be added to all four together to keep a step paired with its range.
     */
    constructor(version: Int) : this(
        version = version,
        startVersion = versionsToStart(version),
        endVersion = versionsToEnd(version),
        callback = DateConverter(versionsToConverterVersion(version))
    )

    /**
     * Dispatches on version to exactly one step. Indices 0 to 9 run the steps from 10 up to 23 in
     * ascending order with gaps, and 10 to 12 run 5 to 8. The else branch runs from9To10, which
     * the companion tables pair with index 13 (start 9, end 10).
     */
    override fun a(db: androidx.sqlite.SQLiteConnection) = when (version) {
        0 -> db.from10To11()
        1 -> db.from11To12()
        2 -> db.from12To13()
        3 -> db.from13To14()
        4 -> db.from16To17()
        5 -> db.from18To19()
        6 -> db.from19To20()
        7 -> db.from20To21()
        8 -> db.from21To22()
        9 -> db.from22To23()
        10 -> db.from5To6()
        11 -> db.from6To7()
        12 -> db.from7To8()
        else -> db.from9To10()
    }

    /**
     * Adds two album columns, then rebuilds song and album by creating a new table, copying,
     * dropping and renaming, since SQLite's ALTER TABLE cannot remove or redefine columns. Any
     * column of an old table that is not named in its new CREATE statement is not carried over.
     */
    private fun androidx.sqlite.SQLiteConnection.from11To12() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()

        // themeColor and bookmarkedAt are left out of the album copy below, so the rebuilt album
        // holds NULL in both, the same value these ADD COLUMN statements gave existing rows.
        l("ALTER TABLE `album` ADD COLUMN `themeColor` INTEGER DEFAULT NULL")
        l("ALTER TABLE `album` ADD COLUMN `bookmarkedAt` INTEGER DEFAULT NULL")

        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL," +
            " `title` TEXT NOT NULL," +
            " `duration` INTEGER NOT NULL," +
            " `thumbnailUrl` TEXT," +
            " `albumId` TEXT," +
            " `albumName` TEXT," +
            " `liked` INTEGER NOT NULL," +
            " `totalPlayTime` INTEGER NOT NULL," +
            " `inLibrary` INTEGER," +
            " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`," +
            "`inLibrary`) SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`," +
            "`inLibrary` FROM `song`"
        )
        // Remove the old table
        l("DROP TABLE `song`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_song` RENAME TO `song`")
        // DROP TABLE also removes the indexes of the dropped song table, so the albumId index is
        // created again on the renamed table.
        l("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")

        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_album` (`id` TEXT NOT NULL," +
                    " `title` TEXT NOT NULL," +
                    " `year` INTEGER," +
                    " `thumbnailUrl` TEXT," +
                    " `themeColor` INTEGER," +
                    " `songCount` INTEGER NOT NULL," +
                    " `duration` INTEGER NOT NULL," +
                    " `lastUpdateTime` INTEGER NOT NULL," +
                    " `bookmarkedAt` INTEGER," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_album` (`id`,`title`,`year`,`thumbnailUrl`,`songCount`,`duration`,`lastUpdateTime`) SELECT " +
                    "`id`,`title`,`year`,`thumbnailUrl`,`songCount`,`duration`,`lastUpdateTime` " +
                    "FROM `album`"
        )
        // Remove the old table
        l("DROP TABLE `album`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_album` RENAME TO `album`")

        // The views are recreated only after both rebuilds, so no view exists while the tables are
        // dropped and renamed.
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()

        // callback.c receives the connection only after all SQL of the step has gone through l;
        // every step ends with this same call.
        callback.c(this)
    }

    /**
     * Removes the download table with none of its rows copied elsewhere. Because DROP TABLE has no
     * IF EXISTS, the table must exist when this step runs.
     */
    private fun androidx.sqlite.SQLiteConnection.from9To10() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("DROP TABLE `download`")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Adds bookmarkedAt to artist and rebuilds song and artist. The song copy reads inLibrary,
     * which from6To7 adds, while downloadState is absent from the new song definition, so its
     * values are not carried over. The artist copy omits bookmarkedAt, so that column is NULL in
     * every row.
     */
    private fun androidx.sqlite.SQLiteConnection.from10To11() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("ALTER TABLE `artist` ADD COLUMN `bookmarkedAt` INTEGER DEFAULT NULL")

        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL," +
                    " `title` TEXT NOT NULL," +
                    " `duration` INTEGER NOT NULL," +
                    " `thumbnailUrl` TEXT," +
                    " `albumId` TEXT," +
                    " `albumName` TEXT," +
                    " `liked` INTEGER NOT NULL," +
                    " `totalPlayTime` INTEGER NOT NULL," +
                    " `inLibrary` INTEGER," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`," +
                    "`inLibrary`) SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`," +
                    "`inLibrary` FROM `song`"
        )
        // Remove the old table
        l("DROP TABLE `song`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_song` RENAME TO `song`")

        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_artist` (`id` TEXT NOT NULL," +
                    " `name` TEXT NOT NULL," +
                    " `thumbnailUrl` TEXT," +
                    " `lastUpdateTime` INTEGER NOT NULL," +
                    " `bookmarkedAt` INTEGER," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_artist` (`id`,`name`,`thumbnailUrl`,`lastUpdateTime`) SELECT `id`,`name`,`thumbnailUrl`,`lastUpdateTime` " +
                    "FROM `artist`"
        )
        // Remove the old table
        l("DROP TABLE `artist`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_artist` RENAME TO `artist`")
        // Same view restoration order as every other step: song, album, then playlist view.
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Adds two nullable playlist columns in place. Existing rows read NULL for createdAt and
     * lastUpdateTime because ADD COLUMN applies the DEFAULT NULL to them.
     */
    private fun androidx.sqlite.SQLiteConnection.from13To14() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("ALTER TABLE `playlist` ADD COLUMN `createdAt` INTEGER DEFAULT NULL")
        l("ALTER TABLE `playlist` ADD COLUMN `lastUpdateTime` INTEGER DEFAULT NULL")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Adds album, playlist and format columns in place, then rebuilds song, artist and playlist.
     * The song copy reads year, date, dateModified, likedDate and dateDownload, and the artist
     * copy reads channelId. None of these are added by the steps in this class, so the INSERT
     * fails unless the version 16 tables already hold them.
     */
    private fun androidx.sqlite.SQLiteConnection.from16To17() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("ALTER TABLE `album` ADD COLUMN `likedDate` INTEGER DEFAULT NULL")
        // album gets likedDate and inLibrary here without a rebuild; from22To23 later copies both
        // into its new album table.
        l("ALTER TABLE `album` ADD COLUMN `inLibrary` INTEGER DEFAULT NULL")
        // The playlist rebuild below defines these four columns but copies none of them, so every
        // playlist row ends with NULL in each.
        l("ALTER TABLE `playlist` ADD COLUMN `remoteSongCount` INTEGER DEFAULT NULL")
        l("ALTER TABLE `playlist` ADD COLUMN `playEndpointParams` TEXT DEFAULT NULL")
        l("ALTER TABLE `playlist` ADD COLUMN `shuffleEndpointParams` TEXT DEFAULT NULL")
        l("ALTER TABLE `playlist` ADD COLUMN `radioEndpointParams` TEXT DEFAULT NULL")
        // format is not rebuilt, so playbackUrl stays as added, NULL for existing rows.
        l("ALTER TABLE `format` ADD COLUMN `playbackUrl` TEXT DEFAULT NULL")

        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL," +
                    " `title` TEXT NOT NULL," +
                    " `duration` INTEGER NOT NULL," +
                    " `thumbnailUrl` TEXT," +
                    " `albumId` TEXT," +
                    " `albumName` TEXT," +
                    " `year` INTEGER," +
                    " `date` INTEGER," +
                    " `dateModified` INTEGER," +
                    " `liked` INTEGER NOT NULL," +
                    " `likedDate` INTEGER," +
                    " `totalPlayTime` INTEGER NOT NULL," +
                    " `inLibrary` INTEGER," +
                    " `dateDownload` INTEGER," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`year`,`date`,`dateModified`,`liked`,`likedDate`," +
                    "`totalPlayTime`," +
                    "`inLibrary`," +
                    "`dateDownload`) SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`year`,`date`,`dateModified`,`liked`,`likedDate`," +
                    "`totalPlayTime`," +
                    "`inLibrary`," +
                    "`dateDownload` FROM `song`"
        )
        // Remove the old table
        l("DROP TABLE `song`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_song` RENAME TO `song`")
        // Needed here for the same reason as after the other song rebuilds: dropping the old song
        // table took its index with it.
        l("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")

        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_artist` (`id` TEXT NOT NULL," +
                    " `name` TEXT NOT NULL," +
                    " `thumbnailUrl` TEXT," +
                    " `channelId` TEXT," +
                    " `lastUpdateTime` INTEGER NOT NULL," +
                    " `bookmarkedAt` INTEGER," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_artist` (`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`," +
                    "`bookmarkedAt`) SELECT `id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`," +
                    "`bookmarkedAt` FROM `artist`"
        )
        // Remove the old table
        l("DROP TABLE `artist`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_artist` RENAME TO `artist`")

        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_playlist` (`id` TEXT NOT NULL," +
                    " `name` TEXT NOT NULL," +
                    " `browseId` TEXT," +
                    " `createdAt` INTEGER," +
                    " `lastUpdateTime` INTEGER," +
                    " `isEditable` INTEGER NOT NULL DEFAULT true," +
                    " `bookmarkedAt` INTEGER," +
                    " `remoteSongCount` INTEGER," +
                    " `playEndpointParams` TEXT," +
                    " `shuffleEndpointParams` TEXT," +
                    " `radioEndpointParams` TEXT," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_playlist` (`id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`," +
                    "`isEditable`,`bookmarkedAt`) SELECT `id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`," +
                    "`isEditable`,`bookmarkedAt` FROM `playlist`"
        )
        // Remove the old table
        l("DROP TABLE `playlist`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_playlist` RENAME TO `playlist`")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Renames three song columns by copying. download_state, create_date and modify_date are read
     * by their old names and written into downloadState, createDate and modifyDate, so a row with
     * download_state 2 ends with downloadState 2.
     */
    private fun androidx.sqlite.SQLiteConnection.from5To6() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        // browseId is added here and defined again in the new playlist table, but the copy below
        // takes only id and name. As a result, browseId ends NULL and any other old playlist
        // column is not carried over.
        l("ALTER TABLE `playlist` ADD COLUMN `browseId` TEXT DEFAULT NULL")
        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL," +
                    " `title` TEXT NOT NULL," +
                    " `duration` INTEGER NOT NULL," +
                    " `thumbnailUrl` TEXT," +
                    " `albumId` TEXT," +
                    " `albumName` TEXT," +
                    " `liked` INTEGER NOT NULL," +
                    " `totalPlayTime` INTEGER NOT NULL," +
                    " `downloadState` INTEGER NOT NULL," +
                    " `createDate` INTEGER NOT NULL," +
                    " `modifyDate` INTEGER NOT NULL," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`," +
                    "`totalPlayTime`,`downloadState`,`createDate`,`modifyDate`) " +
                    "SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`," +
                    "`totalPlayTime`,`download_state`,`create_date`,`modify_date` FROM `song`"
        )
        // Remove the old table
        l("DROP TABLE `song`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_song` RENAME TO `song`")
        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_playlist` (`id` TEXT NOT NULL," +
                    " `name` TEXT NOT NULL," +
                    " `browseId` TEXT," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l("INSERT INTO `_new_playlist` (`id`,`name`) SELECT `id`,`name` FROM `playlist`")
        // Remove the old table
        l("DROP TABLE `playlist`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_playlist` RENAME TO `playlist`")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Adds song.inLibrary as nullable, so rows that existed before this step read NULL; the song
     * rebuilds in from7To8 and from10To11 copy the column forward.
     */
    private fun androidx.sqlite.SQLiteConnection.from6To7() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("ALTER TABLE `song` ADD COLUMN `inLibrary` INTEGER DEFAULT NULL")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }
    /**
     * Creates the event table, then rebuilds song without the createDate and modifyDate columns of
     * the from5To6 layout, keeping downloadState and inLibrary.
     */
    private fun androidx.sqlite.SQLiteConnection.from7To8() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        // Each event row refers to a song id. When foreign keys are enforced, ON DELETE CASCADE
        // removes a song's events along with that song row, and AUTOINCREMENT keeps ids of deleted
        // events from being reused.
        l("CREATE TABLE IF NOT EXISTS `event` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`songId` TEXT NOT NULL, " +
                "`timestamp` INTEGER NOT NULL, " +
                "`playTime` INTEGER NOT NULL, " +
                "FOREIGN KEY(`songId`) REFERENCES `song`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes songId, the column that lookups for the foreign key and its cascade go through.
        l("CREATE INDEX IF NOT EXISTS `index_event_songId` ON `event` (`songId`)")
        // Create the new table
        l(
            "CREATE TABLE IF NOT EXISTS `_new_song` (`id` TEXT NOT NULL," +
                    " `title` TEXT NOT NULL," +
                    " `duration` INTEGER NOT NULL," +
                    " `thumbnailUrl` TEXT," +
                    " `albumId` TEXT," +
                    " `albumName` TEXT," +
                    " `liked` INTEGER NOT NULL," +
                    " `totalPlayTime` INTEGER NOT NULL," +
                    " `downloadState` INTEGER NOT NULL," +
                    " `inLibrary` INTEGER," +
                    " PRIMARY KEY(`id`))"
        )
        // Copy the data
        l(
            "INSERT INTO `_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`," +
                    "`totalPlayTime`,`downloadState`,`inLibrary`) " +
                    "SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`," +
                    "`totalPlayTime`,`downloadState`,`inLibrary` FROM `song`"
        )
        // Remove the old table
        l("DROP TABLE `song`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_song` RENAME TO `song`")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Adds isLocal to all four tables, then rebuilds song. SQLite allows ADD COLUMN with NOT NULL
     * only when there is a non-null default, hence DEFAULT 0. The song copy does not list isLocal,
     * so rebuilt rows get 0 from the column default. artistName, added by from18To19, is absent
     * from the new song definition and is not carried over.
     */
    private fun androidx.sqlite.SQLiteConnection.from20To21() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("ALTER TABLE `song` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 0")
        l("ALTER TABLE `artist` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 0")
        l("ALTER TABLE `album` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 0")
        l("ALTER TABLE `playlist` ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 0")

        // Create the new table
        l("CREATE TABLE IF NOT EXISTS `_new_song` (" +
                "`id` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`duration` INTEGER NOT NULL, " +
                "`thumbnailUrl` TEXT, " +
                "`albumId` TEXT, " +
                "`albumName` TEXT, " +
                "`explicit` INTEGER NOT NULL DEFAULT 0, " +
                "`year` INTEGER, " +
                "`date` INTEGER, " +
                "`dateModified` INTEGER, " +
                "`liked` INTEGER NOT NULL, " +
                "`likedDate` INTEGER, " +
                "`totalPlayTime` INTEGER NOT NULL, " +
                "`inLibrary` INTEGER, " +
                "`dateDownload` INTEGER, " +
                "`isLocal` INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(`id`))")
        // Copy the data
        l("INSERT INTO `_new_song` (" +
                "`id`," +
                "`title`," +
                "`duration`," +
                "`thumbnailUrl`," +
                "`albumId`," +
                "`albumName`," +
                "`explicit`," +
                "`year`," +
                "`date`," +
                "`dateModified`," +
                "`liked`," +
                "`likedDate`," +
                "`totalPlayTime`," +
                "`inLibrary`," +
                "`dateDownload`) " +
                "SELECT " +
                "`id`," +
                "`title`," +
                "`duration`," +
                "`thumbnailUrl`," +
                "`albumId`," +
                "`albumName`," +
                "`explicit`," +
                "`year`," +
                "`date`," +
                "`dateModified`," +
                "`liked`," +
                "`likedDate`," +
                "`totalPlayTime`," +
                "`inLibrary`," +
                "`dateDownload` " +
                "FROM `song`")
        // Remove the old table
        l("DROP TABLE `song`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_song` RENAME TO `song`")
        // Recreated because DROP TABLE removed the old song table's index.
        l("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Adds album.explicit with NOT NULL DEFAULT 0, so every existing album row reads 0; from22To23
     * later copies it.
     */
    private fun androidx.sqlite.SQLiteConnection.from19To20() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("ALTER TABLE `album` ADD COLUMN `explicit` INTEGER NOT NULL DEFAULT 0")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }
    /**
     * Adds song.artistName as nullable and song.explicit as 0 for existing rows. explicit has to
     * exist before from20To21, whose song copy reads it.
     */
    private fun androidx.sqlite.SQLiteConnection.from18To19() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("ALTER TABLE `song` ADD COLUMN `artistName` TEXT DEFAULT NULL")
        l("ALTER TABLE `song` ADD COLUMN `explicit` INTEGER NOT NULL DEFAULT 0")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Adds a nullable playlist thumbnailUrl, which from22To23 later copies into its rebuilt
     * playlist table.
     */
    private fun androidx.sqlite.SQLiteConnection.from21To22() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        l("ALTER TABLE `playlist` ADD COLUMN `thumbnailUrl` TEXT DEFAULT NULL")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Rebuilds all four tables. The new song columns libraryAddToken, libraryRemoveToken,
     * romanizeLyrics and isDownloaded are not copied, so each row gets NULL, NULL, 1 and 0 from
     * their definitions; SQLite reads true and false in these defaults as 1 and 0. The album copy
     * reads playlistId, which no step in this class adds, so the version 22 album table must
     * already have it.
     */
    private fun androidx.sqlite.SQLiteConnection.from22To23() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        // Create the new table
        l("CREATE TABLE IF NOT EXISTS `_new_song`" +
                " (`id` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`duration` INTEGER NOT NULL, " +
                "`thumbnailUrl` TEXT, " +
                "`albumId` TEXT, " +
                "`albumName` TEXT, " +
                "`explicit` INTEGER NOT NULL DEFAULT 0, " +
                "`year` INTEGER, " +
                "`date` INTEGER, " +
                "`dateModified` INTEGER, " +
                "`liked` INTEGER NOT NULL, " +
                "`likedDate` INTEGER, " +
                "`totalPlayTime` INTEGER NOT NULL, " +
                "`inLibrary` INTEGER, " +
                "`dateDownload` INTEGER, " +
                "`isLocal` INTEGER NOT NULL DEFAULT false, " +
                "`libraryAddToken` TEXT, " +
                "`libraryRemoveToken` TEXT, " +
                "`romanizeLyrics` INTEGER NOT NULL DEFAULT true, " +
                "`isDownloaded` INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(`id`))")
        // Copy the data
        l("INSERT INTO " +
                "`_new_song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`," +
                "`explicit`,`year`,`date`,`dateModified`,`liked`," +
                "`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`,`isLocal`)" +
                " SELECT " +
                "`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`," +
                "`explicit`,`year`,`date`,`dateModified`,`liked`," +
                "`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`,`isLocal`" +
                " FROM `song`")
        // Remove the old table
        l("DROP TABLE `song`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_song` RENAME TO `song`")
        // The rebuilt song table starts without indexes, so albumId is indexed again before the
        // other tables are rebuilt.
        l("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")

        // Create the new table
        l("CREATE TABLE IF NOT EXISTS `_new_artist` (`id` TEXT NOT NULL," +
                " `name` TEXT NOT NULL," +
                " `thumbnailUrl` TEXT," +
                " `channelId` TEXT," +
                " `lastUpdateTime` INTEGER NOT NULL," +
                " `bookmarkedAt` INTEGER," +
                " `isLocal` INTEGER NOT NULL DEFAULT false," +
                " PRIMARY KEY(`id`))")
        // Copy the data
        l("INSERT INTO `_new_artist` (" +
                "`id`,`name`,`thumbnailUrl`,`channelId`," +
                "`lastUpdateTime`,`bookmarkedAt`,`isLocal`) " +
                "SELECT" +
                " `id`,`name`,`thumbnailUrl`,`channelId`," +
                "`lastUpdateTime`,`bookmarkedAt`,`isLocal`" +
                " FROM `artist`")
        // Remove the old table
        l("DROP TABLE `artist`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_artist` RENAME TO `artist`")

        // Create the new table
        l("CREATE TABLE IF NOT EXISTS `_new_album` (`id` TEXT NOT NULL," +
                " `playlistId` TEXT," +
                " `title` TEXT NOT NULL," +
                " `year` INTEGER," +
                " `thumbnailUrl` TEXT," +
                " `themeColor` INTEGER," +
                " `songCount` INTEGER NOT NULL," +
                " `duration` INTEGER NOT NULL," +
                " `explicit` INTEGER NOT NULL DEFAULT 0," +
                " `lastUpdateTime` INTEGER NOT NULL," +
                " `bookmarkedAt` INTEGER," +
                " `likedDate` INTEGER," +
                " `inLibrary` INTEGER," +
                " `isLocal` INTEGER NOT NULL DEFAULT false," +
                " PRIMARY KEY(`id`))")
        // Copy the data
        l("INSERT INTO " +
                "`_new_album` (" +
                "`id`,`playlistId`,`title`,`year`,`thumbnailUrl`," +
                "`themeColor`,`songCount`,`duration`,`explicit`,`lastUpdateTime`," +
                "`bookmarkedAt`,`likedDate`,`inLibrary`,`isLocal`)" +
                " SELECT " +
                "`id`,`playlistId`,`title`,`year`,`thumbnailUrl`," +
                "`themeColor`,`songCount`,`duration`,`explicit`,`lastUpdateTime`," +
                "`bookmarkedAt`,`likedDate`,`inLibrary`,`isLocal`" +
                " FROM `album`")
        // Remove the old table
        l("DROP TABLE `album`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_album` RENAME TO `album`")

        // Create the new table
        l("CREATE TABLE IF NOT EXISTS `_new_playlist` (`id` TEXT NOT NULL," +
                " `name` TEXT NOT NULL," +
                " `browseId` TEXT," +
                " `createdAt` INTEGER," +
                " `lastUpdateTime` INTEGER," +
                " `isEditable` INTEGER NOT NULL DEFAULT true," +
                " `bookmarkedAt` INTEGER," +
                " `remoteSongCount` INTEGER," +
                " `playEndpointParams` TEXT," +
                " `thumbnailUrl` TEXT," +
                " `shuffleEndpointParams` TEXT," +
                " `radioEndpointParams` TEXT," +
                " `isLocal` INTEGER NOT NULL DEFAULT false," +
                " PRIMARY KEY(`id`))")
        // Copy the data
        l("INSERT INTO " +
                "`_new_playlist` (" +
                "`id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`," +
                "`isEditable`,`bookmarkedAt`,`remoteSongCount`,`playEndpointParams`,`thumbnailUrl`," +
                "`shuffleEndpointParams`,`radioEndpointParams`,`isLocal`) " +
                "SELECT " +
                "`id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`," +
                "`isEditable`,`bookmarkedAt`,`remoteSongCount`,`playEndpointParams`,`thumbnailUrl`," +
                "`shuffleEndpointParams`,`radioEndpointParams`,`isLocal` FROM `playlist`")
        // Remove the old table
        l("DROP TABLE `playlist`")
        // Change the table name to the correct one
        l("ALTER TABLE `_new_playlist` RENAME TO `playlist`")
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    /**
     * Changes no table. Its SQL only drops and recreates the three views with the same
     * definitions, and then, like every other step, it hands the connection to callback.c.
     */
    private fun androidx.sqlite.SQLiteConnection.from12To13() {
        dropSongView()
        dropAlbumView()
        dropPlaylistView()
        restoreSongView()
        restoreAlbumView()
        restorePlaylistView()
        callback.c(this)
    }

    // The views are dropped before each migration step and recreated afterwards.
    private fun androidx.sqlite.SQLiteConnection.dropSongView() = l("DROP VIEW sorted_song_artist_map")

    /**
     * With no IF EXISTS, this DROP VIEW errors when the view is missing, so each step requires all
     * three views on entry.
     */
    private fun androidx.sqlite.SQLiteConnection.dropAlbumView() = l("DROP VIEW sorted_song_album_map")

    private fun androidx.sqlite.SQLiteConnection.dropPlaylistView() = l("DROP VIEW playlist_song_map_preview")

    /**
     * Lists song_artist_map rows ordered by position. With no IF NOT EXISTS, it must run after
     * dropSongView has removed the old view.
     */
    private fun androidx.sqlite.SQLiteConnection.restoreSongView() =
        l("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")

    /**
     * index is quoted with backticks because INDEX is an SQL keyword.
     */
    private fun androidx.sqlite.SQLiteConnection.restoreAlbumView() =
        l("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")

    /**
     * Keeps only rows whose position is 3 or less, ordered by position; for example, positions 1,
     * 2 and 3 pass and 4 does not.
     */
    private fun androidx.sqlite.SQLiteConnection.restorePlaylistView() =
        l("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")

    /**
     * Three lookup tables keyed by the same index as a, with each else branch giving the value for
     * index 0. For indices 0 to 13 the end version is the start plus one, for example 10 gives 5
     * and 6, and the converter version is the index plus one, for example 12 gives 13.
     */
    companion object {
        // Index 13 maps to 9 and index 0 falls to the else branch for 10, matching from9To10 and
        // from10To11 in a.
        private fun versionsToStart(version: Int): Int = when (version) {
            1 -> 11
            2 -> 12
            3 -> 13
            4 -> 16
            5 -> 18
            6 -> 19
            7 -> 20
            8 -> 21
            9 -> 22
            10 -> 5
            11 -> 6
            12 -> 7
            13 -> 9
            else -> 10
        }
        // For index 9 this gives 23, one above the 22 from versionsToStart, matching from22To23.
        private fun versionsToEnd(version: Int): Int = when (version) {
            1 -> 12
            2 -> 13
            3 -> 14
            4 -> 17
            5 -> 19
            6 -> 20
            7 -> 21
            8 -> 22
            9 -> 23
            10 -> 6
            11 -> 7
            12 -> 8
            13 -> 10
            else -> 11
        }
        // Follows the index, not the schema numbers: index 4 gives 5 even though that step goes
        // from 16 to 17.
        private fun versionsToConverterVersion(version: Int): Int = when (version) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            9 -> 10
            10 -> 11
            11 -> 12
            12 -> 13
            13 -> 14
            else -> 1
        }
    }
}
