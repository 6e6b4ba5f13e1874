/*
 * Builds a two-song list and one artist item in a bare ComponentActivity, then checks that long
 * presses open the right item menus. Each row comes from PlaylistHeaderContent and the artist from
 * PairLambda, and each is invoked by hand as a (Composer, Int) lambda inside the content. All of
 * them share one DialogState, menuState. A long press writes the menu into that state, and the
 * host block at the end of the Column draws it while it is visible. The test reads the rows'
 * texts, opens and dismisses the artist menu, opens a song menu, and taps an entry to close it.
 */
package app.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.db.entities.AlbumEntity
import app.db.entities.ArtistEntity
import app.db.entities.GlanceElement
import app.db.entities.SongEntity
import app.db.entities.SongItem
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A song list drawn through the app's own row holders (PlaylistHeaderContent -> ChipComponents.songRow) and an
 * artist item (PairLambda -> MenuSheetsKt.showArtistMenu) over the menu sheet's DialogState, shown the way the
 * main screen's sheet host shows it: the songs' rows show, a long press on the artist opens its menu with its
 * entries, a long press on a song opens the song's menu, and an entry closes the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ItemMenusTest {
    /**
     * Registers ComponentActivity with the shadow package manager before the compose rule at order
     * 1 launches it. Without this entry the launch would find no matching activity.
     */
    @get:Rule(order = 0)
    val declareHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * Order 1 makes this rule start its activity only after declareHost has registered that
     * activity.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    @Test
    fun songListRendersAndMenusShowTheirEntries() {
        val artist = ArtistEntity("UCnova", "Nova Lantern")
        val album = AlbumEntity(id = "MPREglass", title = "Glass Harbor", songCount = 2, duration = 420)
        val songs = listOf(
            SongItem(SongEntity(id = "s1", title = "Paper Moons", duration = 201, albumId = album.id), listOf(artist), album),
            SongItem(SongEntity(id = "s2", title = "Tin Lighthouse", duration = 219, albumId = album.id), listOf(artist), album),
        )
        // One state is shared by both rows' long presses, the artist item and the host block
        // below. Opening a menu or dismissing it anywhere changes what the host draws.
        val menuState = DialogState()

        rule.setContent {
            val scope = rememberCoroutineScope()
            MaterialTheme {
                Column {
                    songs.forEachIndexed { i, song ->
                        val rowModifier = Modifier.combinedClickable(onClick = {}, onLongClick = { openItemMenu(menuState, null, song) })
                        // The call returns a composable lambda, which is invoked in place with the
                        // current composer and a zero int argument. The row modifier carries the
                        // long press that opens this song's menu through menuState.
                        PlaylistHeaderContent(song, rowModifier, i + 1, false, false, false, null, true, false, true, true, null, 0, 0, 0)
                            .invoke(currentComposer, 0)
                    }
                    // PairLambda gets menuState and the composition's scope, so the artist's long
                    // press can fill the same state the songs use.
                    PairLambda(null, menuState, scope, GlanceElement(artist, 2), Modifier, 0, 0).invoke(currentComposer, 0)
                    // This block plays the part of the main screen's sheet host. The state's
                    // values are read untyped, so the content is cast to a composable lambda, and
                    // the suppression on the test covers that cast.
                    if (menuState.visible.value as Boolean) {
                        (menuState.content.value as (Composer, Int) -> Unit).invoke(currentComposer, 0)
                    }
                }
            }
        }

        rule.onNodeWithText("Paper Moons").assertExists()
        rule.onNodeWithText("Tin Lighthouse").assertExists()
        // 201 seconds of "Paper Moons" shows as 3:21, since 3 × 60 + 21 = 201, joined to the
        // artist's name by a bullet.
        rule.onNodeWithText("Nova Lantern • 3:21").assertExists()

        rule.onNodeWithText("Nova Lantern").performTouchInput { longClick() }
        rule.waitForIdle()
        rule.onNodeWithText("View artist").assertExists()
        rule.onNodeWithText("Share").assertExists()

        // The artist menu is closed first, so the "View artist" found next can only belong to the
        // song's menu. The dismiss runs on the UI thread because it changes state the composition
        // reads.
        rule.runOnUiThread { menuState.dismiss() }
        rule.onNodeWithText("Tin Lighthouse").performTouchInput { longClick() }
        rule.waitForIdle()
        rule.onNodeWithText("View album").assertExists()
        rule.onNodeWithText("View artist").assertExists()
        // The menu may lie below the window (its entries' action is what a tap on them runs).
        rule.onNodeWithText("View album").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        // Running an entry's click action hides the menu through menuState, so both the flag and
        // the entry's text are gone.
        assertFalse(menuState.visible.value as Boolean)
        rule.onNodeWithText("View album").assertDoesNotExist()
    }
}
