package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.cast.CustomTextInput
import app.ui.podcast.NowPlayingWidget
import com.talvito.ellavan.widget.MusicWidgetReceiver
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The widget updater writes the playing song into a placed [NowPlayingWidget]'s Glance state and redraws it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NowPlayingWidgetTest {
    @Test
    fun updateWidgetStoresThePlayingSongInThePlacedWidget() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Glance redraws through WorkManager, which the app's hand-written manifest does not start.
        runCatching { WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()) }
        val provider = ComponentName(context, MusicWidgetReceiver::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        widgets.bindAppWidgetId(7, provider)

        CustomTextInput.updateWidget(context, "Song A", "Artist A", true, null, 90_000L, 180_000L)

        val id = GlanceAppWidgetManager(context).getGlanceIdBy(7)
        val state = getAppWidgetState<Preferences>(context, PreferencesGlanceStateDefinition, id)
        assertEquals("Song A", state[NowPlayingWidget.titleKey])
        assertEquals("Artist A", state[NowPlayingWidget.artistKey])
        assertEquals(true, state[NowPlayingWidget.isPlayingKey])
    }
}
