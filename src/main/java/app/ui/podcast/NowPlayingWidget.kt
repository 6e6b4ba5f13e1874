/*
 * Renders a home-screen widget that shows the current track's title, artist, play state and
 * progress, all read from this widget's Preferences-backed Glance state under the companion keys.
 * provideGlance makes sure an artwork bitmap exists, taken from the app icon, and passes it into
 * the composable tree. NowPlayingContent lays out the optional artwork, a text column with the
 * progress row, three playback buttons that start MusicService with an action string, and a button
 * that opens the recognition dialog. The composables only read state, falling back to the app
 * name, an empty artist, paused and zero when a key is absent.
 */
package app.ui.podcast

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.session.c_2
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.datastore.preferences.core.Preferences
import datastore.PreferencesKeys
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.action.actionStartService
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.ui.screens.recognition.RecognizeMusicDialogActivity
import i5.p_2
import i5.q_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ── Glance widget ─────────────────────────────────────────────────────────────

class NowPlayingWidget : GlanceAppWidget() {
    /**
     * With this state definition, currentState<Preferences>() returns this widget instance's
     * stored preferences, which the companion keys index.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition
    override val sizeMode = d5.u1_2.a

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The artwork is loaded only once and reused for every later update.
        if (cachedArtwork == null) {
            // Reading the icon goes through the package manager, so it runs on Dispatchers.IO, and
            // toBitmap rasterizes the drawable. Two first calls running at the same time may each
            // load it, and the last write is kept.
            cachedArtwork = withContext(Dispatchers.IO) {
                context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()
            }
        }
        // The field is copied into a local so the content lambda captures one value even if the
        // companion field is reassigned later.
        val bmp = cachedArtwork
        provideContent { NowPlayingContent(context, bmp) }
    }

    @Composable
    private fun NowPlayingContent(context: Context, bitmap: Bitmap?) {
        val prefs = currentState<Preferences>()
        val title: String = prefs.get(titleKey) ?: context.getString(R.string.app_name)
        val artist: String = prefs.get(artistKey) ?: ""
        val isPlaying: Boolean = prefs.get(isPlayingKey) ?: false
        // Below 72dp of width the artwork is dropped to leave room for the text and buttons. It is
        // also skipped when no bitmap is available.
        val isWide = LocalSize.current.width >= 72.dp

        val padding = p_2(2, 3)
        Box(
            modifier = c_2.k(GlanceModifier).then(q_2(padding, padding, padding, padding)),
        ) {
            Row(
                modifier = GlanceModifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isWide && bitmap != null) {
                    Image(
                        provider = ImageProvider(bitmap),
                        contentDescription = null,
                        modifier = GlanceModifier.size(48.dp),
                    )
                }

                // defaultWeight gives the text column whatever width remains after the fixed-size
                // artwork and buttons.
                Column(modifier = GlanceModifier.defaultWeight()) {
                    Text(text = title, maxLines = 1)
                    Text(text = artist, maxLines = 1)
                    ProgressBar(prefs)
                }

                PlaybackButton(context, R.drawable.skip_previous, MusicService.ACTION_PREVIOUS)
                // Only the icon follows isPlaying; the same toggle action is sent in both states,
                // and the service decides what it does.
                PlaybackButton(context, if (isPlaying) R.drawable.pause else R.drawable.play, MusicService.ACTION_PLAY_PAUSE)
                PlaybackButton(context, R.drawable.skip_next, MusicService.ACTION_NEXT)

                RecognizeButton(context)
            }
        }
    }

    @Composable
    internal fun ProgressBar(prefs: Preferences) {
        val position = prefs.get(positionKey) ?: 0L
        val duration = prefs.get(durationKey) ?: 0L
        // Example: a position of 90000 and a duration of 180000 give 0.5. A position past the
        // duration clamps to 1, and a zero or negative duration yields 0 instead of dividing by
        // zero.
        val progress = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // formatElapsedTime takes seconds, so the milliseconds are divided down with integer
            // truncation. For example, 90500 ms becomes 90 s, shown as 1:30.
            Text(text = DateUtils.formatElapsedTime(position / 1000))
            LinearProgressIndicator(progress = progress, modifier = GlanceModifier.defaultWeight())
            Text(text = DateUtils.formatElapsedTime(duration / 1000))
        }
    }

    /** An artist's hero block (the artist widget content's): the portrait, shown with the artist layer, then the name and subtitle. */
    @Composable
    internal fun ArtistHero(
        portraitBitmap: Bitmap,
        effectiveArtist: String,
        artistSubtitle: String,
        platformContext: Context,
        showArtistLayer: Boolean,
    ) {
        // The portrait is drawn only when showArtistLayer is set. The name and subtitle are always
        // drawn.
        if (showArtistLayer) {
            Image(
                provider = ImageProvider(portraitBitmap),
                contentDescription = effectiveArtist,
                modifier = GlanceModifier.size(48.dp),
            )
        }
        Text(text = effectiveArtist, maxLines = 1)
        Text(text = artistSubtitle, maxLines = 1)
    }

    @Composable
    private fun PlaybackButton(context: Context, drawableRes: Int, action: String) {
        Box(
            modifier = c_2.h(c_2.z(30), 15).clickable(
                actionStartService(Intent(context, MusicService::class.java).apply { this.action = action })
            ),
            contentAlignment = i5.c_2.d,
        ) {
            Image(provider = ImageProvider(drawableRes), contentDescription = null)
        }
    }

    @Composable
    private fun RecognizeButton(context: Context) {
        Box(
            modifier = c_2.h(c_2.z(30), 15).clickable(
                actionStartActivity(
                    Intent(context, RecognizeMusicDialogActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            ),
            contentAlignment = i5.c_2.d,
        ) {
            Image(
                provider = ImageProvider(R.drawable.mic),
                contentDescription = context.getString(R.string.recognize_music),
            )
        }
    }

    companion object {
        /**
         * Volatile makes a bitmap written on an IO thread visible to later provideGlance calls
         * running on other threads.
         */
        @Volatile
        var cachedArtwork: Bitmap? = null

        @Volatile
        var cachedArtUrl: String? = null

        /**
         * These key names identify the stored values. Renaming one leaves earlier stored data
         * unread, and the UI then shows the fallbacks.
         */
        val titleKey = PreferencesKeys.stringKey("title")
        val artistKey = PreferencesKeys.stringKey("artist")
        val isPlayingKey = PreferencesKeys.booleanKey("is_playing")
        val positionKey = PreferencesKeys.longKey("position_ms")
        val durationKey = PreferencesKeys.longKey("duration_ms")
    }
}
