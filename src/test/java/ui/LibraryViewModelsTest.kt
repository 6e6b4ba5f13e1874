/*
 * Tests the library ViewModels over an in-memory Room database wrapped in AppDatabase and the
 * app's settings DataStore. Each test sets its sort keys and inserts rows first. It then builds a
 * ViewModel and polls its StateFlow with awaitValue, because the values arrive through main-looper
 * coroutines and Room's executors. The server rule records the requests, so the artists test can
 * count the artist-page fetches.
 */
package ui

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.artist.dataStore
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.Event
import app.db.entities.PlaylistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import app.prefs.CalendarViewModel
import app.prefs.ChipFilter
import app.prefs.DateItem
import app.prefs.LastDay
import app.prefs.LastWeek
import app.settings.PreferenceKeys
import com.talvito.ellavan.db.InternalDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServerRule

/** The library ViewModels over a real (in-memory) library database and the settings DataStore. */
@RunWith(RobolectricTestRunner::class)
class LibraryViewModelsTest {
    /**
     * Only the artists test sends requests, and it counts the /browse entries in this rule's
     * request log.
     */
    @get:Rule
    val standIn = StandInServerRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        // allowMainThreadQueries lets the test thread insert rows directly.
        database = AppDatabase(
            Room.inMemoryDatabaseBuilder(context, InternalDatabase::class.java).allowMainThreadQueries().build(),
        )
        // The settings DataStore is shared across the process, so it is cleared to keep one test's
        // sort keys out of the next.
        runBlocking { context.dataStore.edit { it.clear() } }
    }

    @After
    fun closeDatabase() = database.close()

    /** Lets the ViewModel's coroutines (main looper) and Room's queries (its executors) run until [done]. */
    private fun <T> awaitValue(read: () -> T, done: (T) -> Boolean): T {
        // The wait has a 10-second deadline. On timeout the last value is returned, so the
        // following assertion fails showing that value instead of the test hanging.
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling the main looper runs the ViewModel's posted work, and the sleep lets Room's
            // background executors move on.
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value) || System.currentTimeMillis() > until) return value
            Thread.sleep(20)
        }
    }

    /**
     * likedDate is set only for liked songs, and inLibrary is always set, so every song counts as
     * a library song.
     */
    private fun song(id: String, title: String, liked: Boolean = false) =
        SongEntity(id = id, title = title, liked = liked, likedDate = if (liked) LocalDateTime.now() else null, inLibrary = LocalDateTime.now())

    @Test
    fun playlistsListWhatTheDatabaseHoldsInTheChosenSort() {
        runBlocking {
            context.dataStore.edit {
                // NAME sort, not reversed, gives alphabetical order: Calm, Morning, Road trip.
                it[PreferenceKeys.PLAYLIST_SORT] = "NAME"
                it[PreferenceKeys.PLAYLIST_SORT_REVERSED] = false
            }
        }
        listOf("Road trip", "Calm", "Morning").forEach {
            database.insert(PlaylistEntity(name = it, bookmarkedAt = LocalDateTime.now()))
        }
        val viewModel = PlaylistsViewModel(context, database)
        val playlists = awaitValue({ viewModel.allPlaylists.value }) { it.size == 3 }
        assertEquals(listOf("Calm", "Morning", "Road trip"), playlists.map { it.title })

        // Zen sorts last by name, after Road trip.
        viewModel.createPlaylist("Zen")
        val after = awaitValue({ viewModel.allPlaylists.value }) { it.size == 4 }
        assertEquals("Zen", after.last().title)
    }

    @Test
    fun likedSongsPlaylistListsTheLikedSongsByTitle() {
        runBlocking {
            context.dataStore.edit {
                it[app.settings.SortModeKey] = "NAME"
                it[app.settings.SortDescendingKey] = false
            }
        }
        database.insert(ArtistEntity(id = "UCada", name = "Ada Lin"))
        database.insertFilterItems(listOf(ArtistWhitelistEntity(artistId = "UCada", artistName = "Ada Lin", source = "test")))
        // s3 is not liked, so the liked list has two rows, and the name sort gives Dawn before
        // Tides.
        listOf(song("s1", "Tides", liked = true), song("s2", "Dawn", liked = true), song("s3", "Unliked")).forEach {
            database.insert(it)
            database.insert(SongArtistMap(it.id, "UCada", 0))
        }
        // The SavedStateHandle key playlist set to liked selects the liked-songs list, and the
        // Lazy gives SyncUtils the same database.
        val viewModel = CollectionViewModel(context, database, androidx.lifecycle.SavedStateHandle(mapOf("playlist" to "liked")), app.artist.SyncUtils(context, dagger.Lazy { database }))
        val songs = awaitValue({ viewModel.songs.value }) { it.size == 2 }
        assertEquals(listOf("Dawn", "Tides"), songs.map { it.title })
    }

    @Test
    fun historyGroupsThePlaysByDay() {
        database.insert(ArtistEntity(id = "UCada", name = "Ada Lin"))
        database.insert(song("s1", "Dawn"))
        database.insert(song("s2", "Tides"))
        val now = LocalDateTime.now()
        // A minute ago, but never yesterday (the test may run just after midnight).
        database.insert(Event(songId = "s1", timestamp = maxOf(now.minusMinutes(1), now.toLocalDate().atStartOfDay()), playTime = 60_000))
        // The play three days ago falls in LastWeek, while the play sixty days ago gets its own
        // DateItem for that date.
        database.insert(Event(songId = "s2", timestamp = now.minusDays(3), playTime = 60_000))
        database.insert(Event(songId = "s1", timestamp = now.minusDays(60), playTime = 60_000))

        val viewModel = ChipFilter(database)
        // The wait lasts until all three plays are grouped, not just the first group to arrive.
        val groups = awaitValue({ viewModel.events.value }) { it.values.sumOf { list -> list.size } == 3 }
        assertEquals(listOf("Dawn"), groups[LastDay]?.map { it.song.title })
        assertEquals(listOf("Tides"), groups[LastWeek]?.map { it.song.title })
        assertEquals(listOf("Dawn"), groups[DateItem(now.minusDays(60).toLocalDate())]?.map { it.song.title })

        // The stats of the same plays: the week counts two songs, the day one.
        val stats = CalendarViewModel(database)
        // The default selection counts the recent plays of Dawn and Tides, and the 60-day-old play
        // is not among them.
        val week = awaitValue({ stats.mostPlayedSongs.value }) { it.size == 2 }
        assertEquals(setOf("Dawn", "Tides"), week.map { it.title }.toSet())
        // Narrowing to LastDay leaves only the play from a minute ago.
        stats.select(LastDay)
        val day = awaitValue({ stats.mostPlayedSongs.value }) { it.size == 1 }
        assertEquals(listOf("Dawn"), day.map { it.title })
    }

    @Test
    fun artistsTabListsTheLibraryArtistsAndRefreshesStaleOnes() {
        runBlocking {
            context.dataStore.edit {
                it[PreferenceKeys.ARTIST_SORT] = "NAME"
                it[PreferenceKeys.ARTIST_SORT_REVERSED] = false
            }
        }
        val orchards = "UCquietOrchardsStandIn01"
        val nova = "UCnovaLanternStandIn0001"
        database.insertFilterItems(listOf(
            ArtistWhitelistEntity(artistId = orchards, artistName = "The Quiet Orchards", source = "test"),
            ArtistWhitelistEntity(artistId = nova, artistName = "Nova Lantern", source = "test"),
        ))
        // Orchards: never fetched (no picture); Nova: fetched yesterday.
        database.insert(ArtistEntity(id = orchards, name = "Quiet Orchards", bookmarkedAt = LocalDateTime.now()))
        // Nova already has a thumbnail, while Orchards has none.
        database.insert(ArtistEntity(id = nova, name = "Nova Lantern", thumbnailUrl = "http://img/nova.jpg", bookmarkedAt = LocalDateTime.now()))
        database.insert(song("s1", "Harbour"))
        database.insert(SongArtistMap("s1", nova, 0))
        database.insert(song("s2", "Orchard Road"))
        database.insert(SongArtistMap("s2", orchards, 0))

        val viewModel = ToggleMode(context, database, app.artist.SyncUtils(context, dagger.Lazy { database }))
        // Waits until Orchards has a thumbnail, meaning its refresh has finished.
        val artists = awaitValue({ viewModel.stateFlow.value }) { list -> list.any { it.artist.thumbnailUrl != null && it.artist.id == orchards } }
        // The name sort puts Nova Lantern before The Quiet Orchards, and Orchards is listed by a
        // name other than the Quiet Orchards that was inserted.
        assertEquals(listOf("Nova Lantern", "The Quiet Orchards"), artists.map { it.artist.name })
        assertEquals("http://img/nova.jpg", artists.first().artist.thumbnailUrl)
        assertEquals(true, artists.last().artist.thumbnailUrl != null)
        // One artist page was asked for: the stale one.
        assertEquals(1, standIn.server.requests.count { it.startsWith("POST ") && it.contains("/browse") })
    }
}
