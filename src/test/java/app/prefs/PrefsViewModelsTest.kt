/*
 * Tests TopListViewModel and DownloadViewModel against an in-memory Room database wrapped in
 * AppDatabase. Before each test, a fresh database gets one artist and that artist's whitelist
 * entry. `song` adds library songs linked to that artist. `awaitValue` polls a view model's value
 * while idling the main looper, so that work posted there can run.
 */
package app.prefs

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.constants.ViewMode2
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.Event
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import com.talvito.ellavan.db.InternalDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app.prefs ViewModels over a real (in-memory) library database. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PrefsViewModelsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        // `allowMainThreadQueries` lets the test's own inserts and reads run on the test thread.
        database = AppDatabase(
            Room.inMemoryDatabaseBuilder(context, InternalDatabase::class.java).allowMainThreadQueries().build(),
        )
        database.insert(ArtistEntity(id = "UCada", name = "Ada Lin"))
        database.insertFilterItems(listOf(ArtistWhitelistEntity(artistId = "UCada", artistName = "Ada Lin", source = "test")))
    }

    @After
    fun closeDatabase() = database.close()

    /**
     * The function returns the last value read even when 10 s pass without `done` holding, so a
     * timeout shows up as a failing `assertEquals` with the actual list rather than as an
     * exception.
     */
    private fun <T> awaitValue(read: () -> T, done: (T) -> Boolean): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value) || System.currentTimeMillis() > until) return value
            Thread.sleep(20)
        }
    }

    private fun song(id: String, title: String, downloaded: Boolean = false) {
        // Each song is put in the library now and mapped to the one test artist at position 0.
        database.insert(SongEntity(id = id, title = title, inLibrary = LocalDateTime.now(), isDownloaded = downloaded))
        database.insert(SongArtistMap(id, "UCada", 0))
    }

    @Test
    fun topListCountsThePlaysOfTheChosenPeriodUpToItsSize() {
        song("s1", "Dawn")
        song("s2", "Tides")
        val now = LocalDateTime.now()
        // Tides: played most overall, but long ago; Dawn: played today.
        database.insert(Event(songId = "s2", timestamp = now.minusDays(90), playTime = 600_000))
        database.insert(Event(songId = "s1", timestamp = now.minusMinutes(5), playTime = 60_000))

        // The view model is given the state key `top` set to "1".
        val viewModel = TopListViewModel(context, database, SavedStateHandle(mapOf("top" to "1")))
        val allTime = awaitValue({ viewModel.items.value }) { it.isNotEmpty() }
        // Over all time, Tides leads with 600_000 play time against Dawn's 60_000, and the
        // expected list holds Tides alone.
        assertEquals(listOf("Tides"), allTime.map { it.title })

        // With the WEEK period, the event from 90 days ago drops out, so only Dawn's play from
        // five minutes ago counts.
        viewModel.periodState.value = ViewMode2.WEEK
        val week = awaitValue({ viewModel.items.value }) { it.map { s -> s.title } == listOf("Dawn") }
        assertEquals(listOf("Dawn"), week.map { it.title })
    }

    @Test
    fun downloadsListOnlyTheDownloadedSongs() {
        song("s1", "Dawn", downloaded = true)
        song("s2", "Tides")
        val viewModel = DownloadViewModel(context, database)
        // The list starts when the screen collects it.
        val screen = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.playlists.collect {} }
        val downloads = awaitValue({ viewModel.playlists.value }) { it.isNotEmpty() }
        screen.cancel()
        assertEquals(listOf("Dawn"), downloads.map { it.title })
    }
}
