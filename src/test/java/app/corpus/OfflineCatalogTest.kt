package app.corpus

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.talvito.ellavan.offline.SubsetClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

    @Test
    fun shardsReadBackIntoTheCorpus() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = SubsetStore(context)
        assertNull(CatalogLoader.read(store))

        val client = SubsetClient()
        val manifest = client.fetchManifest()
        for (shard in manifest.shards) {
            store.files.writeStagedShard(shard.name, client.fetchShard(shard.name))
            store.files.promoteStagedShard(shard.name)
        }
        store.files.writeManifest(manifest)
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
}
