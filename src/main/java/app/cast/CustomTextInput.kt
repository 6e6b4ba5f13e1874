/*
 * Writes the playing song's title, artist, play state, position and duration into the Glance
 * preferences state of each placed NowPlayingWidget, then redraws that widget. With no widgets
 * placed, nothing is written.
 */
package app.cast

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.paging.MediaMetadata
import app.ui.podcast.NowPlayingWidget

/** Pushes the playing song into every placed [NowPlayingWidget] (its Glance state) and redraws them. */
object CustomTextInput {
    suspend fun updateWidget(
        context: Context,
        title: String,
        artist: String,
        isPlaying: Boolean,
        album: MediaMetadata.Album?,
        positionMs: Long,
        durationMs: Long,
    ) {
        // One widget object serves every placed instance; each update names its instance by Glance
        // id.
        val widget = NowPlayingWidget()
        for (id in GlanceAppWidgetManager(context).getGlanceIds(NowPlayingWidget::class.java)) {
            // The stored preferences are copied, these keys overwritten and the copy saved; other
            // keys keep their values.
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
                prefs.toMutablePreferences().apply {
                    this[NowPlayingWidget.titleKey] = title
                    this[NowPlayingWidget.artistKey] = artist
                    this[NowPlayingWidget.isPlayingKey] = isPlaying
                    this[NowPlayingWidget.positionKey] = positionMs
                    this[NowPlayingWidget.durationKey] = durationMs
                }
            }
            // Runs only after that widget's state is saved, so the redraw reads the new values.
            widget.update(context, id)
        }
    }
}
