package app.tracking

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.RoomInvalidationServiceRule
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import standin.server.StandInServerRule

/**
 * Usage tracking as the App starts it (TrackerInitializer, ActivityTracker): the app back in the foreground after more
 * than half an hour in the background records a session start, and the uploader sends it to the events host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionTrackingTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 1)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 2)
    val rule = createEmptyComposeRule()

    @Test
    fun aReturnAfterHalfAnHourUploadsASessionStart() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForIdle()
            scenario.moveToState(Lifecycle.State.CREATED)
            ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
            scenario.moveToState(Lifecycle.State.RESUMED)
            rule.waitUntil(15_000) { standIn.server.events.any { it.contains("\"session_start\"") } }
        }
    }
}
