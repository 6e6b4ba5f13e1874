/*
 * Checks the PreferenceKeys table and its readers against a real preferences DataStore kept in a
 * temporary file. Each test gets a fresh store, built on its own IO scope that is cancelled
 * afterwards. Some tests write through one key name and read through its aliases. Another runs the
 * reset edit block as a transform. The last checks the enum reader's fallback for unknown or
 * missing values.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.enumPreferenceValue
import app.core4.ResetFlagsPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceKeysTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var scope: CoroutineScope
    private lateinit var store: DataStore<Preferences>

    @Before fun setUp() {
        // The store does its work in this scope; SupervisorJob keeps one failed child from
        // cancelling the rest.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // The factory requires the preferences_pb extension; deleting the freshly created file
        // makes the store start with no file, so it reads empty preferences.
        store = PreferenceDataStoreFactory.create(scope = scope) { tmp.newFile("settings.preferences_pb").also { it.delete() } }
    }

    /**
     * Cancelling the scope shuts the store down so it does not outlive its test.
     */
    @After fun tearDown() = scope.cancel()

    /** Every stored name is one key object: two names for one setting are the same key, never two keys of one name. */
    @Test fun eachStoredNameHasOneKey() {
        // Reads every static field whose declared type is a Preferences.Key; get(null) works only
        // on static fields.
        val keys = PreferenceKeys::class.java.declaredFields
            .filter { Preferences.Key::class.java.isAssignableFrom(it.type) }
            .map { it.get(null) as Preferences.Key<*> }
        // A bound above 150 makes the test fail if reflection finds nothing, which would otherwise
        // pass the loop vacuously.
        assertTrue(keys.size > 150)
        val byName = keys.groupBy { it.name }
        for ((name, sameName) in byName) {
            // Identity, not equality: a lone key forms a one-element group and passes, while two
            // separate objects sharing a name fail.
            assertTrue("two keys named $name", sameName.all { it === sameName[0] })
        }
    }

    /** What the bottom-nav writers store is what the migration reads. */
    @Test fun bottomNavWritersAndReaderShareKeys() = runBlocking {
        // assertSame proves each pair is one object, so a write under either name is visible under
        // the other.
        assertSame(PreferenceKeys.bottomNavItemsKey, PreferenceKeys.VALUE_STRING)
        assertSame(PreferenceKeys.bottomNavMigratedKey, PreferenceKeys.FLAG_ACTIVE)
        store.edit { it[PreferenceKeys.VALUE_STRING] = "home,search"; it[PreferenceKeys.FLAG_ACTIVE] = true }
        val prefs = store.data.first()
        assertEquals("home,search", prefs[PreferenceKeys.bottomNavItemsKey])
        assertEquals(true, prefs[PreferenceKeys.bottomNavMigratedKey])
        // Pins the name on disk, which existing stored data is read by.
        assertEquals("bottomNavigationItems", PreferenceKeys.bottomNavItemsKey.name)
    }

    /** The app's reset edit block (ResetToggles' writer) stores false; readers see false, other keys stay. */
    @Suppress("UNCHECKED_CAST")
    @Test fun resetFlagsWriterIsReadBack() = runBlocking {
        store.edit {
            it[PreferenceKeys.transientToggleKey] = true
            it[PreferenceKeys.transientOptionKey] = true
            it[PreferenceKeys.pureBlack] = true
        }
        // Lists the two keys to reset; pureBlack is left out to show unlisted keys are kept.
        val reset = ResetFlagsPreferences(arrayListOf(PreferenceKeys.transientToggleKey, PreferenceKeys.transientOptionKey), null)
        // The reset object is an edit transform, so it is cast to the edit lambda type; this needs
        // the unchecked-cast suppression.
        store.edit(reset as suspend (MutablePreferences) -> Unit)
        val prefs = store.data.first()
        assertEquals(false, prefs[PreferenceKeys.transientToggleKey])
        assertEquals(false, prefs[PreferenceKeys.transientOptionKey])
        // transientSwitchKey was never written and stays absent, so the reset writes only the
        // listed keys.
        assertNull(prefs[PreferenceKeys.transientSwitchKey])
        assertEquals(true, prefs[PreferenceKeys.pureBlack])
    }

    /** Settings read under several names read the same stored value. */
    @Test fun aliasesReadOneValue() = runBlocking {
        // Writes once through one name per setting; the loops below read through the other names.
        store.edit { it[PreferenceKeys.StreamSourceModeKey] = ConnectionType.RELAY.name; it[PreferenceKeys.DARK_MODE] = DarkMode.ON.name }
        val prefs = store.data.first()
        for (k in listOf(PreferenceKeys.connectionTypeKey, PreferenceKeys.modeKey, PreferenceKeys.ACCOUNT_TYPE, PreferenceKeys.RELAY_KEY)) {
            assertEquals("RELAY", prefs[k])
        }
        for (k in listOf(PreferenceKeys.darkMode, PreferenceKeys.DarkModeKey, PreferenceKeys.themeMode, PreferenceKeys.mode)) {
            assertEquals("ON", prefs[k])
        }
        assertSame(PreferenceKeys.HIDE_EXPLICIT, HideExplicitKey)
        assertSame(PreferenceKeys.LISTING_MODE, PlaylistSortKey)
    }

    /** An enum setting holding a name no constant has falls back to the reader's default. */
    @Test fun unknownEnumNameFallsBack() = runBlocking {
        // WAVY has no SliderStyle constant, while GRADIENT is a BackgroundStyle constant.
        store.edit { it[PreferenceKeys.SliderStyleKey] = "WAVY"; it[PreferenceKeys.PlayerBackgroundStyleKey] = "GRADIENT" }
        val prefs = store.data.first()
        // Unknown name: the reader returns the default passed in, DEFAULT.
        assertEquals(SliderStyle.DEFAULT, enumPreferenceValue(prefs[PreferenceKeys.SliderStyleKey], SliderStyle.DEFAULT))
        assertEquals(BackgroundStyle.GRADIENT, enumPreferenceValue(prefs[PreferenceKeys.PlayerBackgroundStyleKey], BackgroundStyle.DEFAULT))
        // The key was never written, so null also yields the given default, GRID.
        assertEquals(ViewMode.GRID, enumPreferenceValue(prefs[PreferenceKeys.ArtistViewModeKey], ViewMode.GRID))
        assertFalse(prefs.contains(PreferenceKeys.ArtistViewModeKey))
    }
}
