/*
 * Drives the item menu in a Robolectric activity whose only content is whatever composable the
 * shared DialogState holds, then checks the database for each dialog's effect. showSongMenu
 * inserts a song, reads it back, installs that host under the in-memory database and calls
 * openItemMenu, so a song test must insert its own setup rows before calling it. Assertions poll
 * with waitUntil because the database writes and the menu's closing follow the clicks
 * asynchronously. The podcast test builds its own host with a NavController and no database, and
 * reads the share intent that Robolectric recorded.
 */
package app.actions

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core4.LocalDatabase
import app.database.migration.AppDatabase
import app.db.entities.PlaylistEntity
import app.db.entities.PodcastEntity
import app.db.entities.SongEntity
import app.prefs.PlaylistSortType
import app.ui.DialogState
import app.ui.openItemMenu
import com.talvito.ellavan.db.InternalDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A library song's menu in the menu sheet (openItemMenu over the main screen's DialogState and database):
 * its "Add to playlist" entry opens the playlist picker, whose pick appends the song to that playlist; its
 * "Create playlist" entry opens the name dialog, whose confirm creates the playlist holding the song. Each
 * dialog closes the menu with it. A saved podcast's menu shares the podcast's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuDialogsTest {
    /**
     * Order 0 runs before the compose rule launches its activity. Robolectric's package manager
     * must list ComponentActivity as an activity of the app, or the launch at order 1 cannot
     * resolve it.
     */
    @get:Rule(order = 0)
    val declareHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Each test instance gets a fresh in-memory Room database wrapped in AppDatabase.
     * allowMainThreadQueries permits the synchronous reads the test makes on the test thread,
     * which under Robolectric is the main thread, such as playlistSongMaps inside waitUntil.
     */
    private val database = AppDatabase(
        Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), InternalDatabase::class.java)
            .allowMainThreadQueries().build(),
    )
    /**
     * openItemMenu fills this holder's visible flag and content. The hosts below draw content only
     * while visible is true, and the tests read visible to see that the menu closed.
     */
    private val menuState = DialogState()

    /**
     * Closes the Room database behind the wrapper after every test.
     */
    @After
    fun close() = database.delegate.close()

    /**
     * visible.value and content.value are cast to Boolean and to a raw composable function type.
     * That function is invoked with the current composer and a changed mask of 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun showSongMenu() {
        database.insert(SongEntity(id = "s1", title = "Paper Moons", duration = 201))
        // Reads the song back from the flow's first emission, so the menu receives the stored row.
        // The !! fails the test if the insert did not land.
        val song = runBlocking { database.song("s1").first()!! }
        rule.setContent {
            // Provides the in-memory database as LocalDatabase to whatever the menu content reads
            // from it.
            CompositionLocalProvider(LocalDatabase provides database) {
                MaterialTheme {
                    if (menuState.visible.value as Boolean) {
                        (menuState.content.value as (Composer, Int) -> Unit).invoke(currentComposer, 0)
                    }
                }
            }
        }
        // Fills menuState on the UI thread with a null NavController. waitForIdle lets
        // recomposition show the menu before a test clicks in it.
        rule.runOnUiThread { openItemMenu(menuState, null, song) }
        rule.waitForIdle()
    }

    @Test
    fun addToPlaylistAppendsTheSong() {
        // Inserted before showSongMenu, so the picker has this playlist to list.
        val playlist = PlaylistEntity(name = "Road Trip", bookmarkedAt = java.time.LocalDateTime.now())
        database.insert(playlist)
        showSongMenu()

        rule.onNodeWithText("Add to playlist").performClick()
        // The picker fills asynchronously, so the test polls until the name appears. runCatching
        // turns a failing assertExists into false.
        rule.waitUntil(5_000) { runCatching { rule.onNodeWithText("Road Trip").assertExists() }.isSuccess }
        rule.onNodeWithText("Road Trip").performClick()

        // Polled because the mapping is written after the click returns. The assertion then
        // requires exactly one mapping, for s1.
        rule.waitUntil(5_000) { database.playlistSongMaps(playlist.id, 0).isNotEmpty() }
        assertEquals(listOf("s1"), database.playlistSongMaps(playlist.id, 0).map { it.songId })
        // The pick must also close the menu, which shows as visible turning false.
        rule.waitUntil(5_000) { !(menuState.visible.value as Boolean) }
    }

    @Test
    fun createPlaylistMakesAPlaylistOfTheSong() {
        showSongMenu()

        rule.onNodeWithText("Create playlist").performClick()
        rule.waitForIdle()
        // The name dialog's field is found as the node with a set-text action. onNode fails if
        // more than one such node exists.
        rule.onNode(hasSetTextAction()).performTextInput("Night Drive")
        rule.onNodeWithText("OK").performClick()

        // Queries afresh on each call, so every poll below sees newly written rows.
        val all = { runBlocking { database.playlists(PlaylistSortType.CREATE_DATE, false).first() } }
        // Needs both the playlist row and its song mapping, because songCount must be 1.
        rule.waitUntil(20_000) { all().any { it.playlist.name == "Night Drive" && it.songCount == 1 } }
        // single also proves that the confirm created exactly one playlist with this name.
        val created = all().single { it.playlist.name == "Night Drive" }
        assertEquals(listOf("s1"), database.playlistSongMaps(created.playlist.id, 0).map { it.songId })
        rule.waitUntil(20_000) { !(menuState.visible.value as Boolean) }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun savedPodcastSharesItsLink() {
        lateinit var navController: NavController
        rule.setContent {
            navController = rememberNavController()
            MaterialTheme {
                if (menuState.visible.value as Boolean) (menuState.content.value as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            }
        }
        // No LocalDatabase is provided here. The podcast menu gets a NavController and a podcast
        // entity built in place.
        rule.runOnUiThread { openItemMenu(menuState, navController, PodcastEntity("PLsavedShow", "Saved Show", "Somebody")) }
        rule.waitForIdle()

        rule.onNodeWithText("Share").performClick()
        // Share starts a chooser, which Robolectric records as the next started activity. The
        // actual send intent is the chooser's EXTRA_INTENT, and its EXTRA_TEXT must be the link
        // built from the podcast id.
        val send = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://music.youtube.com/playlist?list=PLsavedShow", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
