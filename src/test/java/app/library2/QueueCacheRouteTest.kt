/*
 * Seeds two songs in the database and writes bytes for both into the player cache before
 * MainActivity starts, then opens the cached list by deep link and checks which songs it shows.
 * The rule at order 1 finishes all seeding on its own thread and the test thread, so the data
 * exist when the compose rule at order 2 launches the window; it also registers a created
 * MusicService so the window's bind receives its binder. A tap on the listed row must then make
 * that song current in the player.
 */
package app.library2

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.SongEntity
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.releaseService
import com.talvito.ellavan.playback.runMainUntil
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * The route "cache_playlist/cached" (QueueCacheScreen, the library's cached list): the songs the player cache holds
 * in full are listed; a partly cached one is not; a tap on a row plays it through the player connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QueueCacheRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    private lateinit var controller: ServiceController<MusicService>

    @get:Rule(order = 1)
    val service = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<App>()
            val component = app.generatedComponent() as AppComponent
            val database = component.databaseProvider.get() as AppDatabase
            // The cache is taken from the app's own component rather than built here.
            val cache = component.contentRepositoryProvider.get().playerCache
            // Room inserts run off the main thread; join blocks until both rows exist. The cache
            // keys set below equal these song ids.
            thread {
                database.insert(SongEntity("cachedSong1", "Harbour Lights", duration = 180))
                database.insert(SongEntity("partSong", "Half Cached Song", duration = 180))
            }.join()
            // A whole resource (its length known) for the first song, the start of one of unknown length for the other.
            CacheWriter(CacheDataSource(cache, ByteArrayDataSource(ByteArray(4096) { it.toByte() })),
                DataSpec.Builder().setUri(Uri.parse("test://cachedSong1")).setKey("cachedSong1").build(), null, null).cache()
            // setLength(1024) bounds the write to the first 1024 of the 4096 source bytes, so the
            // cache never reads to the end of this resource.
            CacheWriter(CacheDataSource(cache, ByteArrayDataSource(ByteArray(4096))),
                DataSpec.Builder().setUri(Uri.parse("test://partSong")).setKey("partSong").setLength(1024).build(), null, null).cache()
            controller = Robolectric.buildService(MusicService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), controller.get().binder)
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = releaseService(controller)

    @Test
    fun cachedRouteListsTheCachedSongsAndPlaysOne() {
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://cache_playlist/cached"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Harbour Lights").fetchSemanticsNodes().isNotEmpty() }
        // Checked only after the fully cached song is on screen, so the list has loaded and the
        // absence means the partial entry was left out.
        rule.onNodeWithText("Half Cached Song").assertDoesNotExist()
        rule.onNodeWithText("Harbour Lights").performClick()
        // The current item's id must be the tapped song's key, cachedSong1.
        runMainUntil(message = "the tapped song in the player") { controller.get().player.currentMediaItem?.mediaId == "cachedSong1" }
    }
}
