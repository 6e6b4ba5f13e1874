/*
 * Checks that a NowPlayingWidget placed through Robolectric's AppWidgetManager shadow receives the
 * playing song. The first test calls CustomTextInput.updateWidget directly, and the second starts
 * MusicService and plays a two-song queue through PlayerViewModel. Each test binds its own widget
 * id to MusicWidgetReceiver with placeWidget and reads that id's Glance Preferences through
 * widgetState. Glance redraws go through WorkManager, so WorkManagerImpl's static instances are
 * cleared before every test. The second test also clicks every drawn button, collects the service
 * intents they start and delivers the play/pause one back to the service.
 */
package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.cast.CustomTextInput
import app.cast.MusicServiceBinder
import app.cast.PlayerViewModel
import app.ui.podcast.NowPlayingWidget
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.releaseService
import com.talvito.ellavan.playback.runMainUntil
import com.talvito.ellavan.widget.MusicWidgetReceiver
import kotlinx.coroutines.runBlocking
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/** The widget updater writes the playing song into a placed [NowPlayingWidget]'s Glance state and redraws it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NowPlayingWidgetTest {
    @get:Rule
    val standIn = StandInServerRule()

    @get:Rule
    val roomInvalidation = RoomInvalidationServiceRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Robolectric makes a new App for each test but keeps static fields: WorkManager's instance (started on first use
     * from App) is dropped so that this test's App starts its own, and Glance redraws into this test's widgets.
     */
    @Before
    fun dropTheLastTestsWorkManager() {
        // The fields are looked up by name, so if WorkManagerImpl lacks either one,
        // getDeclaredField throws NoSuchFieldException and every test in the class fails here.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Places a widget of the app's receiver (Glance redraws it through WorkManager, which the manifest starts). */
    private fun placeWidget(appWidgetId: Int) {
        val provider = ComponentName(context, MusicWidgetReceiver::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // Registers the receiver as an installed provider before the id is bound to it; the
        // provider info carries only the component name.
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        widgets.bindAppWidgetId(appWidgetId, provider)
    }

    private fun widgetState(appWidgetId: Int): Preferences = runBlocking {
        // Glance keys its state by GlanceId, so the platform widget id is mapped first;
        // runBlocking lets the helper be called both from plain assertions and from runMainUntil's
        // condition.
        val id = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        getAppWidgetState(context, PreferencesGlanceStateDefinition, id)
    }

    @Test
    fun updateWidgetStoresThePlayingSongInThePlacedWidget() = runBlocking {
        placeWidget(7)

        // Only the title, artist and playing flag are read back below; the remaining arguments are
        // passed but not checked.
        CustomTextInput.updateWidget(context, "Song A", "Artist A", true, null, 90_000L, 180_000L)

        val state = widgetState(7)
        assertEquals("Song A", state[NowPlayingWidget.titleKey])
        assertEquals("Artist A", state[NowPlayingWidget.artistKey])
        assertEquals(true, state[NowPlayingWidget.isPlayingKey])
    }

    /**
     * A view with a click listener is returned without looking into its children, so each result
     * is one button; a null view, meaning nothing is drawn yet, gives an empty list.
     */
    private fun clickables(view: View?): List<View> = when {
        view == null -> emptyList()
        view.hasOnClickListeners() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { clickables(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A lifecycleScope is cancelled only when its owner reaches DESTROYED, and this owner never
     * leaves RESUMED, so the connection's coroutines run for the whole test.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun aSongThePlayerPlaysReachesThePlacedWidget() {
        placeWidget(8)
        // create() runs only onCreate; the service is then bound by calling onBind directly, and
        // the finally block releases it even when an assertion fails.
        val controller = Robolectric.buildService(MusicService::class.java).create()
        try {
            val binder = controller.get().onBind(Intent(MusicService.ACTION_BIND_LOCAL)) as MusicServiceBinder
            val connection = PlayerViewModel(context, binder, binder.service.database, Owner().lifecycleScope)
            connection.playQueue(ListQueue("Mix", TestAudio.items(TestAudio.songs(context.cacheDir, "wg1", "wg2"))))

            // The wait is on the playing flag; title and artist are checked only once it has been
            // stored as true.
            runMainUntil(message = "the widget shows the song", state = { "state ${widgetState(8).asMap()}" }) {
                widgetState(8)[NowPlayingWidget.isPlayingKey] == true
            }
            val state = widgetState(8)
            assertEquals("Song wg1", state[NowPlayingWidget.titleKey])
            assertEquals("Artist wg1", state[NowPlayingWidget.artistKey])

            // The drawn widget's buttons start the service; the play/pause one, delivered to it, pauses.
            val widgets = shadowOf(AppWidgetManager.getInstance(context))
            // Until Glance has drawn the layout with its buttons, getViewFor yields fewer than
            // three clickable views and the wait continues.
            runMainUntil(message = "the widget drawn with its buttons") { clickables(widgets.getViewFor(8)).size >= 3 }
            val app = shadowOf(context as Application)
            // Each nextStartedService call removes one recorded start, so this loop drains the
            // starts made before the clicks; after it, each non-null value below belongs to the
            // click just made.
            while (app.nextStartedService != null) Unit // the starts before the clicks
            // A click that starts no service gives null and is dropped by mapNotNull; single then
            // requires exactly one play/pause intent among the rest.
            val started = clickables(widgets.getViewFor(8)).mapNotNull {
                it.performClick()
                app.nextStartedService
            }
            val playPause = started.single { it.action == MusicService.ACTION_PLAY_PAUSE }
            // Delivers the clicked intent to the same service instance as a start command with
            // start id 1, then waits for the player's playWhenReady to turn false.
            controller.withIntent(playPause).startCommand(0, 1)
            runMainUntil(message = "paused") { !binder.service.player.playWhenReady }
            // The connection is disposed before the service is released in the finally block.
            connection.dispose()
        } finally {
            releaseService(controller)
        }
    }
}
