/*
 * Exercises the app's database jobs against a fresh database per test: @Before opens it with
 * openSongDb, whitelists artist a1 ("Ann") and stores that artist, and @After closes it. The song
 * helper inserts a song credited to a1, so it passes the whitelist join. Flow queries are read
 * through their first emission inside runBlocking, and each test asserts on the ids, counts or
 * fields it gets back.
 */
package app.database

import app.database.migration.AppDatabase
import app.db.entities.AlbumEntity
import app.db.entities.AlbumInfo
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.Event
import app.db.entities.LyricsEntity
import app.db.entities.PlaylistEntity
import app.db.entities.RecognitionHistoryEntity
import app.db.entities.RelatedSongMap
import app.db.entities.SearchHistory
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import app.db.entities.SongItem
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import app.prefs.AlbumSortType
import app.prefs.ArtistSortType
import app.prefs.PlaylistSortType
import app.prefs.SongSortType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

/** One short test per data job, each through the app's own AppDatabase / DAO calls. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    /**
     * Assigned in open before each test and closed in close after it, so no state carries between
     * tests.
     */
    private lateinit var db: AppDatabase
    /**
     * One fixed instant feeds inLibrary, likedDate and event timestamps, which keeps the sort and
     * time-window results the same on every run.
     */
    private val now = LocalDateTime.of(2024, 5, 1, 12, 0)

    @Before
    fun open() {
        db = openSongDb()
        // The whitelist row goes in before any song, since the lists join songs to whitelisted
        // artists.
        db.insertFilterItems(listOf(ArtistWhitelistEntity(artistId = "a1", artistName = "Ann", source = "test")))
        db.insert(ArtistEntity(id = "a1", name = "Ann"))
    }

    @After
    fun close() = db.close()

    /**
     * By default a song is in the library, not liked and has zero play time; likedDate is set only
     * when liked is true. Each song is mapped to a1 at position 0.
     */
    private fun song(id: String, title: String, inLibrary: LocalDateTime? = now, liked: Boolean = false, playTime: Long = 0) {
        db.insert(SongEntity(id = id, title = title, duration = 100, inLibrary = inLibrary, liked = liked, likedDate = if (liked) now else null, totalPlayTime = playTime))
        db.insert(SongArtistMap(id, "a1", 0))
    }

    private fun ids(items: List<SongItem>) = items.map { it.song.id }

    @Test
    fun libraryListsFollowTheirSortOrders() = runBlocking {
        song("s1", "Beta", playTime = 5)
        song("s2", "Alpha", playTime = 9)
        song("s3", "Gamma", inLibrary = null)
        // s3 has no inLibrary, so it drops out; by NAME ascending, "Alpha" (s2) comes before
        // "Beta" (s1).
        assertEquals(listOf("s2", "s1"), ids(db.librarySongs(SongSortType.NAME, false).first()))
        // PLAY_TIME descending puts 9 before 5, which again gives s2 then s1.
        assertEquals(listOf("s2", "s1"), ids(db.librarySongs(SongSortType.PLAY_TIME, true).first()))
        assertEquals(listOf("Ann"), db.librarySongs(SongSortType.NAME, false).first()[0].artists.map { it.name })
        // Once s3 is marked downloaded with a download time, the downloaded list includes it even
        // though it is not in the library.
        db.update(db.getSongById("s3")!!.song.copy(isDownloaded = true, dateDownload = now))
        assertEquals(listOf("s3"), ids(db.downloadedSongs(SongSortType.CREATE_DATE, false).first()))
        // Songs whose artists are not whitelisted stay out of the lists.
        db.insert(SongEntity(id = "s4", title = "Hidden", inLibrary = now))
        // The count of 3 out of 4 rows is s1, s2 and s3; s4 has no artist mapping.
        assertEquals(3, db.allSongs().first().size)
        db.update(ArtistEntity(id = "a1", name = "Ann", bookmarkedAt = now))
        // Bookmarking is what makes a1 show. Three songs are mapped to a1, but songCount is 2
        // because s3 has no inLibrary.
        assertEquals(listOf("a1" to 2), db.artists(ArtistSortType.NAME, false).first().map { it.artist.id to it.songCount })
    }

    @Test
    fun playHistoryAndPlayTimeAreRecorded() = runBlocking {
        song("s1", "One")
        db.addPlayTime(1500, "s1")
        db.addPlayTime(500, "s1")
        db.dao.insert(Event(songId = "s1", timestamp = now, playTime = 2000))
        // 1500 + 500 = 2000, so inserting the Event row left totalPlayTime unchanged.
        assertEquals(2000L, db.getSongById("s1")!!.song.totalPlayTime)
        assertEquals(listOf("s1"), db.events().first().map { it.song.song.id })
        // updateTimestamp returns the number of rows it changed: 1 for an existing song and 0 for
        // an unknown id.
        assertEquals(1, db.updateTimestamp(42_000, "s1"))
        assertEquals(0, db.updateTimestamp(1, "missing"))
        assertEquals(42_000L, db.lastPosition("s1"))
        // A window starting one day before now, in UTC epoch millis, contains the event stored at
        // now.
        val from = now.minusDays(1).toInstant(java.time.ZoneOffset.UTC).toEpochMilli()
        assertEquals(listOf("s1"), ids(db.mostPlayedSongs(from, 10).first()))
    }

    @Test
    fun homeRecommendationsComeFromThePlayHistory() = runBlocking {
        song("s1", "Played"); song("s2", "Related"); song("s3", "Old favourite", playTime = 90_000)
        db.insert(RelatedSongMap(songId = "s1", relatedSongId = "s2"))
        db.insert(Event(songId = "s1", timestamp = now.minusDays(1), playTime = 3000))
        db.insert(Event(songId = "s3", timestamp = now.minusDays(60), playTime = 90_000))
        val nowMillis = now.toInstant(java.time.ZoneOffset.UTC).toEpochMilli()
        // The related song s2 is picked, not s1, the song that was played.
        assertEquals(listOf("s2"), ids(db.quickPicks(nowMillis).first()))
        // The window is 7 × 86,400,000 ms. It holds only s1's event from one day ago, worth 3000
        // ms; s3's event from 60 days ago falls outside it.
        assertEquals(listOf("a1" to 3000L), db.mostPlayedArtists(nowMillis - 86_400_000L * 7, 10, nowMillis).first().map { it.artist.id to it.timeListened })
        // s3 (90,000 ms) comes before s1.
        assertEquals(listOf("s3", "s1"), ids(db.forgottenFavorites().first()))
    }

    @Test
    fun aPlayedQueueItemIsStoredWithItsArtists() {
        // The second artist has no id, so it is stored under its name.
        db.insertMetadata(MediaMetadata("q1", "Queued", listOf(ArtistEntry("a1", "Ann"), ArtistEntry(null, "Local Act")), 120))
        val stored = db.getSongById("q1")!!
        // The second artist is compared by name, since its entry carried no id.
        assertEquals(listOf("a1", "Local Act"), stored.artists.map { if (it.id == "a1") it.id else it.name })
        assertTrue(db.artistByName("Local Act")!!.isLocalArtist)
    }

    @Test
    fun likesAndBookmarksShowInTheLikedLists() = runBlocking {
        song("s1", "One")
        // toggleLike returns a changed copy, and update stores it.
        db.update(db.getSongById("s1")!!.song.toggleLike())
        assertEquals(listOf("s1"), ids(db.songs(SongSortType.CREATE_DATE, false).first()))
        // The album is saved with no songs, which is enough for a like to list it.
        db.saveAlbum(AlbumInfo(AlbumEntity(id = "al1", title = "Record", songCount = 0, duration = 0), listOf(ArtistEntity(id = "a1", name = "Ann")), emptyList<SongItem>()))
        db.update(db.album("al1").first()!!.album.toggleLike())
        assertEquals(listOf("al1"), db.likedAlbums(AlbumSortType.NAME, false).first().map { it.album.id })
    }

    @Test
    fun savingAnAlbumPageStoresAlbumSongsAndArtists() = runBlocking {
        // Each track carries albumId al1, which ties it to the saved album.
        val songs = listOf("t1", "t2").map { SongItem(SongEntity(id = it, title = it, albumId = "al1"), listOf(ArtistEntity(id = "a1", name = "Ann"))) }
        db.saveAlbum(AlbumInfo(AlbumEntity(id = "al1", title = "Record", songCount = 2, duration = 200, inLibrary = now), listOf(ArtistEntity(id = "a1", name = "Ann")), songs))
        val saved = db.albumWithSongs("al1").first()!!
        assertEquals(listOf("t1", "t2"), saved.songs.map { it.song.id })
        assertEquals(listOf("Ann"), saved.artists.map { it.name })
        // Each song item from albumSongs carries its album, so the title can be read from the
        // first song.
        assertEquals("Record", db.albumSongs("al1").first().first().album?.title)
    }

    @Test
    fun playlistsAreCreatedRenamedFilledReorderedAndDeleted() = runBlocking {
        song("s1", "One"); song("s2", "Two"); song("s3", "Three")
        db.insert(PlaylistEntity(id = "p1", name = "Mix", bookmarkedAt = now))
        db.update(db.playlist("p1").first()!!.playlist.copy(name = "Renamed"))
        // Songs are added in the order given, at positions 0, 1 and 2.
        db.addSongsToPlaylist(db.playlist("p1").first()!!, listOf("s1", "s2", "s3"))
        val listed = db.playlists(PlaylistSortType.NAME, false).first().single()
        assertEquals("Renamed", listed.playlist.name)
        assertEquals(3, listed.songCount)
        // Moving position 0 to position 2 turns s1, s2, s3 into s2, s3, s1.
        db.move("p1", 0, 2)
        assertEquals(listOf("s2", "s3", "s1"), db.playlistSongs("p1").first().map { it.value.song.id })
        db.delete(listed.playlist)
        assertTrue(db.playlists(PlaylistSortType.NAME, false).first().isEmpty())
        // Deleting the playlist also removes its song maps.
        assertTrue(db.playlistSongMaps("p1", 0).isEmpty())
    }

    @Test
    fun historyAndLibraryAreCleared() = runBlocking {
        song("s1", "One")
        db.insert(Event(songId = "s1", timestamp = now, playTime = 10))
        // Only the events are cleared at this step; the songs stay until clearLibrary.
        db.clearListenHistory()
        assertTrue(db.events().first().isEmpty())
        db.clearLibrary()
        assertTrue(db.allSongs().first().isEmpty())
        // clearLibrary removes the artist row a1 as well as the songs.
        assertNull(db.artist("a1").first())
    }

    @Test
    fun whitelistsAreReplacedAndLookedUp() = runBlocking {
        // a1 is whitelisted because open inserted it.
        assertTrue(db.isWhitelisted("a1"))
        db.clearFilterItems()
        assertFalse(db.isWhitelisted("a1"))
        db.insertFilterItems(listOf(ArtistWhitelistEntity(artistId = "a2", artistName = "Bea", source = "test", isKidZone = true)))
        assertEquals(listOf("a2"), db.filterItems().first().map { it.artistId })
        assertEquals(true, db.filterItem("a2")?.isKidZone)
    }

    @Test
    fun recognitionAndSearchHistoryAreKept() = runBlocking {
        db.insert(RecognitionHistoryEntity(songId = "s9", title = "Heard", artist = "Ann", artistIds = "a1", recognizedAt = now))
        assertEquals(listOf("Heard"), db.recognitionHistory().first().map { it.title })
        db.insert(SearchHistory(query = "ann"))
        // The query is stored twice, but the search below returns "ann" only once.
        db.insert(SearchHistory(query = "ann"))
        db.insert(SearchHistory(query = "bea"))
        // The prefix "an" matches "ann" and not "bea".
        assertEquals(listOf("ann"), db.searchHistory("an").first().map { it.query })
        db.clearSearchHistory()
        assertTrue(db.searchHistory().first().isEmpty())
    }

    @Test
    fun lyricsAreCachedAndReplaced() = runBlocking {
        db.upsert(LyricsEntity("s1", "first"))
        // The second upsert for s1 replaces the first row rather than adding another.
        db.upsert(LyricsEntity("s1", "second"))
        assertEquals("second", db.lyrics("s1").first()?.lyrics)
        assertNull(db.lyrics("none").first())
    }
}
