/*
 * Checks song.db's schema at version 34 through Room and through a plain SQLiteDatabase connection
 * side by side: Room creates or migrates the file, and the raw connection reads or edits
 * room_master_table or builds an old or foreign file by hand. The first two tests open Room
 * through openSongDb; the last goes through the app's own component and ProviderFactory. Each test
 * closes its Room instance before identityHash reads the file, and compares the stored hash with
 * the one a freshly created file gets, so create, migrate and recreate must all end at the same
 * schema identity.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.core4.AppComponent
import app.core4.ProviderFactory
import app.database.migration.AppDatabase
import app.db.entities.SongEntity
import com.talvito.ellavan.App
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android SQLite and Context these tests use, so song.db is an actual
 * file in the test's database directory.
 */
@RunWith(RobolectricTestRunner::class)
class SchemaTest {
    /**
     * The same application context openSongDb uses, so getDatabasePath("song.db") names the file
     * Room opens.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Reads the stored identity hash straight from the file, bypassing Room; returns null when the
     * row is missing. Room writes this row when it creates or migrates the file and compares it
     * with its own on each open.
     */
    private fun identityHash(): String? =
        SQLiteDatabase.openDatabase(context.getDatabasePath("song.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null).use { if (it.moveToFirst()) it.getString(0) else null }
        }

    /**
     * A fresh file: the first insert makes Room create version 34 and store its hash; the second
     * half shows the hash check refusing a file whose hash was changed.
     */
    @Test
    fun createsTheVersion34SchemaAndChecksItsIdentityHash() {
        openSongDb().apply { insert(SongEntity(id = "s1", title = "One")); close() }
        // Read only after close, with no Room connection left on the file.
        assertEquals("34aedfb248fca6ea1217dc974399c622", identityHash())

        // Reopening checks the stored hash; a file whose hash differs is refused.
        openSongDb().apply { assertNotNull(getSongById("s1")); close() }
        // Overwrites the stored hash behind Room's back; the tables themselves are untouched, so
        // only the hash comparison can notice.
        SQLiteDatabase.openDatabase(context.getDatabasePath("song.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("UPDATE room_master_table SET identity_hash = 'other' WHERE id = 42")
        }
        // Building does not open the file; Room opens it on the first query, so the failure is
        // expected from getSongById inside the try, not here.
        val reopened = openSongDb()
        try {
            reopened.getSongById("s1")
            fail("a file with another identity hash must not open")
        } catch (e: IllegalStateException) {
            // The message is also the assertion's text, so an IllegalStateException with other
            // wording shows what it said.
            assertTrue(e.message!!, e.message!!.contains("verify the data integrity"))
        } finally {
            // Closes the instance even though its open failed, so nothing stays attached to the
            // file.
            reopened.close()
        }
    }

    /**
     * Builds a version 23 file by hand, lets Room migrate it, and checks that an old row survives
     * with values for the columns added since.
     */
    @Test
    fun migratesAVersion23FileTo34AndKeepsTheLibrary() {
        val file = context.getDatabasePath("song.db")
        // The databases directory may not exist yet, since nothing has created a file there.
        file.parentFile!!.mkdirs()
        // Raw SQLite, so no check runs on this schema until Room opens the file and runs its
        // migrations on it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            // The four main tables as the 22 -> 23 step leaves them, and the other tables of that time.
            db.execSQL("CREATE TABLE `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `explicit` INTEGER NOT NULL DEFAULT 0, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, `dateDownload` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, `libraryAddToken` TEXT, `libraryRemoveToken` TEXT, `romanizeLyrics` INTEGER NOT NULL DEFAULT true, `isDownloaded` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
            db.execSQL("CREATE TABLE `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `channelId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `album` (`id` TEXT NOT NULL, `playlistId` TEXT, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `themeColor` INTEGER, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL DEFAULT 0, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `likedDate` INTEGER, `inLibrary` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, `createdAt` INTEGER, `lastUpdateTime` INTEGER, `isEditable` INTEGER NOT NULL DEFAULT true, `bookmarkedAt` INTEGER, `remoteSongCount` INTEGER, `playEndpointParams` TEXT, `thumbnailUrl` TEXT, `shuffleEndpointParams` TEXT, `radioEndpointParams` TEXT, `isLocal` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_song_artist_map_songId` ON `song_artist_map` (`songId`)")
            db.execSQL("CREATE INDEX `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)")
            db.execSQL("CREATE TABLE `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_song_album_map_songId` ON `song_album_map` (`songId`)")
            db.execSQL("CREATE INDEX `index_song_album_map_albumId` ON `song_album_map` (`albumId`)")
            db.execSQL("CREATE TABLE `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)")
            db.execSQL("CREATE INDEX `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)")
            db.execSQL("CREATE TABLE `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, `setVideoId` TEXT, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)")
            db.execSQL("CREATE INDEX `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)")
            db.execSQL("CREATE TABLE `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)")
            db.execSQL("CREATE UNIQUE INDEX `index_search_history_query` ON `search_history` (`query`)")
            db.execSQL("CREATE TABLE `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, `playbackUrl` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_event_songId` ON `event` (`songId`)")
            db.execSQL("CREATE TABLE `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_related_song_map_songId` ON `related_song_map` (`songId`)")
            db.execSQL("CREATE INDEX `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)")
            db.execSQL("CREATE TABLE `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))")
            db.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
            db.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
            db.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
            // Room's bookkeeping table, holding a hash that matches no schema; Room writes the new
            // hash after a migration, so this value is replaced before any comparison.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'v23')")
            // One song with only the columns that allow neither NULL nor a default (id, title,
            // duration, liked, totalPlayTime), plus inLibrary.
            db.execSQL("INSERT INTO song (id, title, duration, liked, totalPlayTime, inLibrary) VALUES ('old', 'Kept', 180, 1, 5000, 1000)")
            db.version = 23
        }

        // Opening runs 23 -> 34 and then validates every table and view against version 34.
        val database = openSongDb()
        // This first query is where the open and the migration happen, so a failing migration or
        // schema validation throws here, before any assertion.
        val song = database.getSongById("old")!!.song
        assertEquals("Kept", song.title)
        assertEquals(5000L, song.totalPlayTime)
        // lastPositionMs and isEpisode are not in the version 23 song table, so these values come
        // from what the migration adds: 0 and false.
        assertEquals(0L, song.lastPositionMs)
        assertEquals(false, song.isEpisode)
        database.close()
        // A migrated file must carry the same hash as a newly created one, the value the first
        // test checks.
        assertEquals("34aedfb248fca6ea1217dc974399c622", identityHash())
    }

    /**
     * Uses the app's component instead of openSongDb, so what is tested is the provider's handling
     * of a file Room cannot migrate.
     */
    @Test
    fun theAppsProviderRecreatesAFileThatCannotMigrate() {
        // A song.db left by a newer version (35): no migration leads down to 34.
        val file = context.getDatabasePath("song.db")
        file.parentFile!!.mkdirs()
        // Removes any song.db in the directory together with its journal and WAL side files, so
        // the file below is built from nothing.
        SQLiteDatabase.deleteDatabase(file)
        // A one-table file; its contents matter less than its version, for which no migration
        // leads down to 34.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `song` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // Above the version Room expects, which Room treats as a downgrade needing a migration
            // from 35 to 34.
            db.version = 35
        }
        // The component the app itself builds, so ProviderFactory gets the dependencies it has in
        // the running app.
        val component = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
        // The cast fails unless get() yields an AppDatabase. The query below runs on a
        // single-thread executor whose get() blocks until it ends, keeping Room's work off the
        // test's main thread.
        val database = ProviderFactory(component, 2).get() as AppDatabase
        // The provider falls back to a new, empty version 34 file instead of failing on first use.
        assertNull(Executors.newSingleThreadExecutor().submit<Any?> { database.getSongById("s1") }.get())
        // Closed before identityHash reads the file.
        database.close()
        // The file now carries version 34's hash: the version 35 file was replaced, not kept.
        assertEquals("34aedfb248fca6ea1217dc974399c622", identityHash())
    }
}
