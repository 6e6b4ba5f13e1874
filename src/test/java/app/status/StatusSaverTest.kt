/*
 * Tests StatusSaver against an in-test ContentProvider registered as the media store. It downloads
 * one image post, and the saver's insert and update calls land in the provider's rows. The picture
 * bytes go to an output stream that the resolver shadow hands out for the first row's URI. The
 * test checks the stored row, the bytes, the saved-statuses store and the request the server
 * recorded, then deletes the entry and checks that it is gone.
 */
package app.status

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServerRule

/**
 * The status saver: an image status's picture downloaded from the statuses CDN stand-in, written
 * into the media store (a small in-test provider for the `media` authority; the entry's bytes go to a
 * stream registered for its URI, as Robolectric's file descriptors need JDK module access) and recorded
 * in the saved-statuses store; deleting the entry takes it out of the store again.
 */
@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    @get:Rule val standIn = StandInServerRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The media store under test: rows by id. */
    class TestMediaStore : ContentProvider() {
        // A LinkedHashMap keeps rows in insertion order.
        val rows = LinkedHashMap<Long, ContentValues>()

        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids start at 1 and follow the row count, so the first insert gets id 1, the id whose
            // stream the test registers.
            val id = rows.size + 1L
            // Stores a copy, so later changes to the caller's ContentValues do not alter the row.
            rows[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id)
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            // Merges the new values into the existing row and returns 1. An unknown id returns 0
            // and changes nothing.
            rows[ContentUris.parseId(uri)]?.putAll(values) ?: return 0
            return 1
        }
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
            if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0
        // Every query gets no cursor.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun savesAnImageStatusIntoTheMediaStore() = runBlocking {
        // Creating the provider under MediaStore.AUTHORITY sends the resolver's calls on media
        // URIs to this instance.
        val media = Robolectric.buildContentProvider(TestMediaStore::class.java).create(MediaStore.AUTHORITY).get()
        val written = ByteArrayOutputStream()
        // Opening an output stream on the first image row's URI yields this buffer, so the saved
        // bytes can be read back below.
        shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
        val store = DownloadStatusStore(context)
        val saver = StatusSaver(context, store)
        val creator = StatusCreator("cr_novaLantern", "nova-lantern", "Nova Lantern", "cr_novaLantern.png")
        val post = StatusPost(
            id = "p1", kind = "image", mediaPath = "cr_novaLantern/p1.png", thumbPath = null, caption = "Post 1",
            textBody = null, textBgColor = null, linkUrl = null, durationSeconds = null,
            postedAt = "2025-01-10T12:00:00+00:00",
        )

        val progress = ArrayList<Long>()
        // Every progress value the saver reports is collected. getOrThrow fails the test with the
        // saver's own error if the download fails.
        val saved = saver.download(post, creator, null) { progress += it }.getOrThrow()

        assertTrue(saver.progressFlow.value.isEmpty())
        assertTrue(progress.isNotEmpty())
        assertEquals(listOf(saved), store.statusState.value)
        assertEquals("p1", saved.id)
        assertEquals("Nova Lantern", saved.creatorName)
        val uri = Uri.parse(saved.mediaUri)
        // The saved entry's media URI ends in the row id, which finds the provider row the saver
        // wrote.
        val row = media.rows.getValue(ContentUris.parseId(uri))
        assertEquals("Pictures/Lyrica/Status/Nova Lantern", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(0, row.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        val bytes = written.toByteArray()
        // The first four bytes must be the start of the PNG signature.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), bytes.copyOf(4))
        assertTrue(standIn.server.requests.any { it.contains("media.example/status-media/cr_novaLantern/p1.png") })

        saver.deleteStatus(saved)
        assertTrue(store.statusState.value.isEmpty())
        // A second store built from the same context also reads empty, so the removal is not held
        // only by the first instance.
        assertTrue(DownloadStatusStore(context).statusState.value.isEmpty())
    }
}
