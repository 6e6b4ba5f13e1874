/*
 * Exports a song into MediaStore through MediaStoreExporter, checked with Robolectric's shadow
 * ContentResolver. A first export with an empty cache returns null. The test then writes the WAV
 * into the download cache under key "e1" with CacheWriter. A second export inserts a pending row,
 * streams the cached bytes into the output stream registered for that row, and finally updates
 * IS_PENDING to 0.
 */
package com.talvito.ellavan.playback

import android.content.ContentUris
import android.provider.MediaStore
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.test.core.app.ApplicationProvider
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A downloaded song is exported from the download cache into the shared music collection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class MediaStoreExportTest {
    private val app = ApplicationProvider.getApplicationContext<PlaybackTestApp>()

    @Test
    fun exportsACachedSongIntoMediaStore() {
        val file = TestAudio.wav(File(app.cacheDir, "e1.wav"))
        val song = MediaMetadata("e1", "Song/One", listOf(ArtistEntry(null, "Band")), 3, album = MediaMetadata.Album("MPR1", "Record"))
        val cache = app.caches.second
        // Without cached bytes there is nothing to export; insertStatements.single() below also
        // shows that this call inserted no row.
        assertNull(MediaStoreExporter.export(app, cache, song, "audio/mp4"))

        // The song is in the download cache under its id.
        CacheWriter(
            CacheDataSource(cache, FileDataSource()),
            DataSpec.Builder().setUri(android.net.Uri.fromFile(file)).setKey("e1").build(),
            null, null,
        ).cache()

        val collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val written = ByteArrayOutputStream()
        val resolver = shadowOf(app.contentResolver)
        // Registered for row id 1, the URI the export is expected to return, so whatever the
        // exporter writes there lands in `written`.
        resolver.registerOutputStream(ContentUris.withAppendedId(collection, 1), written)
        val uri = MediaStoreExporter.export(app, cache, song, "audio/mp4")
        assertEquals(ContentUris.withAppendedId(collection, 1), uri)
        val inserted = resolver.insertStatements.single().contentValues
        // The slash in "Song/One" becomes "_", and ".m4a" follows the "audio/mp4" MIME type passed
        // in, not the cached bytes.
        assertEquals("Band - Song_One.m4a", inserted.getAsString(MediaStore.Audio.Media.DISPLAY_NAME))
        assertEquals("Music/Ellavan", inserted.getAsString(MediaStore.Audio.Media.RELATIVE_PATH))
        assertEquals("Record", inserted.getAsString(MediaStore.Audio.Media.ALBUM))
        // The row is inserted as pending, filled, and only then cleared by the update checked
        // below.
        assertEquals(1, inserted.getAsInteger(MediaStore.Audio.Media.IS_PENDING))
        // The exported bytes must equal the original file byte for byte, so nothing was lost on
        // the way through the cache.
        assertArrayEquals(file.readBytes(), written.toByteArray())
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger(MediaStore.Audio.Media.IS_PENDING))
    }
}
