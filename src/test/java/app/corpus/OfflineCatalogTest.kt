package app.corpus

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.talvito.ellavan.offline.SubsetClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule
import store.SubsetStore
import java.io.File

/** The offline subset: the stand-in's shards downloaded as the sync stores them, then read back into the corpus. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OfflineCatalogTest {
    @get:Rule val standIn = StandInServerRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SubsetStore(context)

    /** The first commit's subset sync: manifest, shards checked against their SHA-256, staged, then made live. */
    private suspend fun download() {
        val sync = SubsetCacheManager(context, SubsetClient())
        val result = sync.syncSubsets(force = true)
        assertEquals(sync.stateFlow.value.lastError, SyncResult.UPDATED, result)
    }

    @Test
    fun shardsReadBackIntoTheCorpus() = runBlocking {
        assertNull(CatalogLoader.read(store))
        download()
        assertNotNull(store.readManifest())

        val corpus = CatalogLoader.read(store)!!
        assertEquals("Harbor Lights", corpus.albums.single { it.id == "MPREb_harborLight" }.title)
        // The album's tracks come grouped and in position order through the corpus's own index.
        @Suppress("UNCHECKED_CAST")
        val tracks = (corpus.albumTracksByAlbum.value as Map<String, List<AlbumTrackRef>>)["MPREb_harborLight"]!!
        assertEquals(listOf(1, 2, 3), tracks.map { it.pos })
        assertEquals("hrbrLights1", tracks.first().videoId)
        assertEquals(corpus.artists.size, corpus.artistsMap.size)

        // A lost shard makes the whole catalog unreadable rather than half empty.
        File(context.filesDir, "subset/tracks.json").delete()
        assertNull(CatalogLoader.read(store))
    }

    /** The offline answers MusicRepository falls back to, from the same catalog the stand-in's API serves. */
    @Test
    fun offlineReadsAnswerFromTheSubset() = runBlocking {
        download()
        val reads = SubsetReads { CatalogLoader.read(store) }
        val album = reads.album("MPREb_harborLight", true, false)!!
        assertEquals("Nova Lantern", album.album.artist)
        assertEquals(listOf("hrbrLights1", "paperMoons1", "slowTide001"), album.tracks.map { it.videoId })
        // Without female artists the album is gone, as the API hides it.
        assertNull(reads.album("MPREb_harborLight", false, false))
        val search = reads.search(8, "harbor", true, false)!!
        assertEquals("hrbrLights1", search.categories.songs.first().videoId)
        assertEquals("Harbor Lights", search.categories.albums.first().title)
        assertEquals("Mira Castell", reads.artist("UCmiraCastellStandIn0001", true, false)!!.artist.name)
        assertTrue(reads.home(true, false)!!.albums.isNotEmpty())
        assertNull(SubsetReads { null }.home(true, false))
    }
}
