package app.prefs

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.artist.dataStore
import app.settings.ConnectionType
import app.settings.PlaylistSortOrder
import app.settings.PreferenceKeys
import com.talvito.ellavan.App
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lowered preference flows (WrappedFlow2 over PreferenceMapper) read the app's settings store. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PreferenceFlowsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * A signed-in account set to the relay connection: the start's ObservePreferences sees it through
     * WrappedFlow2 kind 23 and its writer (PreferencesEditor) stores DIRECT, which the flow reads back.
     */
    @Test
    fun startUpObserverPutsASignedInRelayAccountBackToDirect() = runBlocking {
        app.dataStore.edit {
            it[PreferenceKeys.COOKIES] = "SAPISID=abc; HSID=def"
            it[PreferenceKeys.ACCOUNT_TYPE] = ConnectionType.RELAY.name
        }
        // The store is read afresh each time: a collector started before the write may miss it under Robolectric.
        withTimeout(60_000) {
            while (app.dataStore.data.first()[PreferenceKeys.ACCOUNT_TYPE] != ConnectionType.DIRECT.name) delay(50)
        }
        assertEquals(true to false, WrappedFlow2(app.dataStore.data, 23).first())
    }

    /** A playlist sort name no PlaylistSortOrder has falls back to CREATE_DATE (mode 10 via kind 6). */
    @Test
    fun unknownPlaylistSortFallsBackToCreateDate() = runBlocking {
        app.dataStore.edit {
            it[PreferenceKeys.PLAYLIST_SORT] = "SHUFFLED"
            it[PreferenceKeys.PLAYLIST_SORT_REVERSED] = false
        }
        assertEquals(PlaylistSortOrder.CREATE_DATE to false, WrappedFlow2(app.dataStore.data, 6).first())
    }
}
