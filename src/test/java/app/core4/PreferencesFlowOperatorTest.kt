package app.core4

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import android.view.KeyEvent
import app.artist.dataStore
import app.paging.Direction
import app.prefs.SetIntPreferenceAction
import com.talvito.ellavan.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The button mapper's stored key codes reach the D-pad map that PreferencesFlowOperator builds from the settings store. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PreferencesFlowOperatorTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun storedButtonReachesTheDpadMap() = runBlocking {
        // The setup's own edit block stores the pressed button's key code under the direction's key.
        @Suppress("UNCHECKED_CAST")
        app.dataStore.edit(SetIntPreferenceAction(Direction.LEFT, KeyEvent.KEYCODE_BUTTON_L1, null) as suspend (MutablePreferences) -> Unit)
        val dpadMap: Flow<Any?> = flow { app.dataStore.data.collect(PreferencesFlowOperator(this, 0)) }
        val map = withTimeout(10_000) { dpadMap.first() }
        assertEquals(mapOf(KeyEvent.KEYCODE_BUTTON_L1 to KeyEvent.KEYCODE_DPAD_LEFT), map)
    }
}
