/*
 * Drives the running MainActivity into the general settings group and checks what its rows change.
 * Each test first clears three stored keys and opens the settings list through a deep link
 * delivered as a new intent, then taps General. Taps go through the click helper, which waits for
 * the label and fires its click action. The tests then check the settings store, the request
 * locale, the content-filter state, the started system intent, or the account card. After each
 * test, Firebase is signed out and its test data cleared.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.platform.app.InstrumentationRegistry
import app.artist.dataStore
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.utils.ContentFilterState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.YouTubeLocale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The general, lyrics, account and content-filter groups (route settings/general, SettingsScreenKt2): the content language choice reaches the requests' locale, a switch is stored, the account card signs in and syncs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GeneralSettingsTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    /**
     * Order 1 puts the activity rule inside both order-0 rules, so both are in place before
     * MainActivity starts.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openGroups() {
        // Removing these keys returns each setting to its default, whatever an earlier test
        // stored, so a test's single tap has a known effect.
        runBlocking { rule.activity.dataStore.edit { it.remove(ThemeKey); it.remove(AlbumsTabKey); it.remove(ShowLyricsKey) } }
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://${SettingsRoutes.LIST}"))
        // The link is handed to the running activity as onNewIntent on the main thread, instead of
        // starting a second activity.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitForIdle()
        click(rule.activity.getString(R.string.general))
    }

    private fun click(label: String) {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(label)).fetchSemanticsNodes().isNotEmpty() }
        // Several nodes can share a label, such as a heading and a row; the last one is clicked.
        // The click action is invoked directly, so the node needs no touch input.
        rule.onAllNodes(hasText(label)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.getInstance().clearForTest()
    }

    /**
     * Reads one snapshot of the store and returns null for an unset key.
     */
    private fun <T> stored(key: Preferences.Key<T>) = runBlocking { rule.activity.dataStore.data.first()[key] }

    @Test
    fun contentLanguageChoiceIsStoredAndSetOnTheRequests() {
        // Starting from en/US makes the check meaningful: hl must change to de and gl must stay
        // US.
        YouTube.locale = YouTubeLocale(gl = "US", hl = "en")
        openGroups()
        click(rule.activity.getString(R.string.content_language))
        // getValue throws if the names map has no "de" entry, so a missing language fails the test
        // here.
        click(PreferenceKeys.languageNames.getValue("de"))
        rule.waitUntil(10_000) { stored(ThemeKey) == "de" }
        assertEquals("de", YouTube.locale.hl)
        assertEquals("US", YouTube.locale.gl)
    }

    @Test
    fun lyricsSwitchIsStored() {
        openGroups()
        // On by default: the tap turns it off.
        click(rule.activity.getString(R.string.audio_normalization))
        // Only an explicit false ends the wait; the key was removed beforehand, so null means
        // nothing was written yet.
        rule.waitUntil(10_000) { stored(AlbumsTabKey) == false }
    }

    @Test
    fun contentFilterReachesTheFilterState() {
        openGroups()
        click(rule.activity.getString(R.string.onboarding_block_videos_title))
        // Both the stored value and the in-memory filter state must change.
        rule.waitUntil(10_000) { stored(ShowLyricsKey) == true && ContentFilterState.current.blockVideos }
    }

    @Test
    fun appLanguageRowOpensTheSystemLanguagePage() {
        openGroups()
        click(rule.activity.getString(R.string.app_language))
        // nextStartedActivity returns null once the queue is empty, which ends the sequence;
        // last() picks the most recent start and throws if none was started.
        val started = generateSequence { shadowOf(rule.activity).nextStartedActivity }.last()
        assertEquals("android.settings.APP_LOCALE_SETTINGS", started.action)
        // The data is the package URI, so the system page opens for this app.
        assertEquals("package:" + rule.activity.packageName, started.dataString)
    }

    @Test
    fun accountCardSignsInThroughTheDialogAndSyncs() {
        openGroups()
        // The same title matcher is used to wait for the dialog to open and then to close.
        val title = hasText(rule.activity.getString(R.string.sync_account_create_title))
        click(rule.activity.getString(R.string.sign_in))
        rule.waitUntil(10_000) { rule.onAllNodes(title).fetchSemanticsNodes().isNotEmpty() }
        // The dialog's body (SyncDialogContent kind 1, SyncCodeView) tells what the account does, as the card below does.
        rule.onAllNodes(hasText(rule.activity.getString(R.string.sync_account_create_desc))).assertCountEquals(2)
        // The stand-in has no account service: the account is signed in as that service would.
        FirebaseAuth.getInstance().signInForTest(FirebaseUser("user-7"))
        click(rule.activity.getString(R.string.sync_account_create_and_lock))
        // The dialog closing is taken as the end of the create-and-lock step.
        rule.waitUntil(20_000) { rule.onAllNodes(title).fetchSemanticsNodes().isEmpty() }
        // The user's document is written under users/user-7 by the sync.
        assertTrue(FirebaseFirestore.getInstance().collection("users").document("user-7").get().result.exists())
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Last synced:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The card shows the signed-in id through the user-id format string.
        rule.onNode(hasText(rule.activity.getString(R.string.user_id_format, "user-7"))).assertExists()
    }
}
