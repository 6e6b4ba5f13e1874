/*
 * Drives AudioInputViewModel against a DaoOnlyDatabase wrapped in AppDatabase, feeding
 * MicrophoneFeed a WAV before each startListening call and then reading the model's state,
 * lastResult and history. The first test checks both the requests recorded by StandInServerRule's
 * server and the rows the in-memory DAO kept, then recognizes the same song a second time. The
 * second test builds a tone far from every catalog tone and expects nothing stored. MicrophoneFeed
 * is used without an instance, so the feed is stopped after each test.
 */
package app.viewmodels

import app.database.migration.AppDatabase
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import app.prefs.SongResult
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recognition.MicrophoneFeed
import standin.server.StandInCatalog
import standin.server.StandInServerRule

/**
 * Music recognition end to end below the activity: a catalog song's audio file plays into the AudioRecord
 * shadow, [AudioInputViewModel.startListening] records it, signs it, asks the stand-in Shazam endpoint,
 * finds the answer with a songs search on the stand-in innertube, stores the song and the history entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioInputViewModelTest {
    @get:Rule
    val standIn = StandInServerRule()

    /**
     * What MicrophoneFeed.play sets up is not tied to this test instance; stopping it after every
     * test keeps a leftover feed from reaching the next test's recording.
     */
    @After
    fun tearDown() = MicrophoneFeed.stop()

    @Test
    fun recognizedSongIsFoundInTheCatalogAndKeptInHistory() = runBlocking {
        val song = StandInCatalog.song("paperMoons1")!!
        val db = DaoOnlyDatabase()
        val model = AudioInputViewModel(AppDatabase(db))

        // The feed must be playing before startListening, and state is read right after that call
        // returns, so the whole record, sign, match, search and store path has to finish inside
        // it.
        MicrophoneFeed.play(MicrophoneFeed.wavData(StandInCatalog.audio(song.videoId)!!))
        model.startListening()

        val state = model.state.value
        assertTrue("$state", state is SongResult)
        val found = (state as SongResult).song
        assertEquals("Paper Moons", found.title)
        assertEquals(song.videoId, found.id)
        assertEquals("Paper Moons", model.lastResult.value?.title)
        // Each recorded request is a string that starts with the method and then host and path,
        // which is why the checks use startsWith on "POST host/path".
        assertTrue(standIn.server.requests.any { it.startsWith("POST amp.shazam.com/discovery/v5/") })
        assertTrue(standIn.server.requests.any { it.startsWith("POST music.youtube.com/youtubei/v1/search") })
        assertTrue(db.inserted.any { it is SongEntity && it.id == song.videoId && it.title == "Paper Moons" })
        assertTrue(db.inserted.any { it is SongArtistMap && it.songId == song.videoId && it.artistId == song.artistId })

        val rows = model.history.first()
        assertEquals(1, rows.size)
        assertEquals("Paper Moons", rows[0].title)
        assertEquals(song.videoId, rows[0].songId)
        assertEquals(song.artist.name, rows[0].artist)
        assertEquals(song.artistId, rows[0].artistIds)

        // Recognizing the same song again keeps one entry for the title, with a new id.
        MicrophoneFeed.play(MicrophoneFeed.wavData(StandInCatalog.audio(song.videoId)!!))
        model.startListening()
        val again = model.history.first()
        assertEquals(1, again.size)
        // DaoOnlyDatabase numbers history rows 1, 2, 3 and so on, so with one row left and a
        // larger id, the first entry has been replaced rather than kept beside the new one.
        assertTrue(again[0].id > rows[0].id)
    }

    @Test
    fun toneOfNoCatalogSongEndsAsNoMatchWithoutHistory() = runBlocking {
        val tones = StandInCatalog.allPlayables().map { it.toneHz }
        // Steps up from 300 Hz by 7 Hz to the first frequency at least 25 Hz from every catalog
        // tone; if the only tone were 310 Hz, 300 through 328 lie within 25 Hz of it and 335 is
        // chosen, since a gap of exactly 25 does not count as near.
        val hz = generateSequence(300.0) { it + 7.0 }.first { f -> tones.none { abs(it - f) < 25.0 } }
        val db = DaoOnlyDatabase()
        val model = AudioInputViewModel(AppDatabase(db))

        MicrophoneFeed.play(MicrophoneFeed.wavData(StandInCatalog.wav(hz, 4)))
        model.startListening()

        assertEquals(RecognitionNoMatchState, model.state.value)
        assertTrue(model.history.first().isEmpty())
        assertTrue(db.inserted.isEmpty())
    }
}
