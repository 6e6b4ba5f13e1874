// androidx.glance modifiers (GlanceModifier fillMaxSize / size / width / cornerRadius): R8 merged these Glance helpers under this name, with foundation's HorizontalPager (a). c_2.u: the updater screen's downloader (app.settings.UpdateDownloader).
package android.support.v4.media.session

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lowered.Fm
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.layout.width

object c_2 {
    /** [modifier] filling the whole space. */
    @JvmStatic
    fun k(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()

    /** A [dp]-square box. */
    @JvmStatic
    fun z(dp: Int): GlanceModifier = GlanceModifier.size(dp.dp)

    /** [modifier] with rounded corners of [radius] dp. */
    @JvmStatic
    fun h(modifier: GlanceModifier, radius: Int): GlanceModifier = modifier.cornerRadius(radius.dp)

    @JvmStatic
    fun h(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)

    /** [modifier] [width] dp wide. */
    @JvmStatic
    fun D(modifier: GlanceModifier, width: Float): GlanceModifier = modifier.width(width.dp)

    /**
     * Compose's HorizontalPager(state, modifier, ..., beyondViewportPageCount, pageSpacing, ..., userScrollEnabled,
     * ..., pageContent) as the saved-status player calls it (R8 merged it here); the unnamed places keep their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        state: PagerState, modifier: Modifier?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Any?,
        key: Any?, pageNestedScrollConnection: Any?, pageContent: Any, composer: Composer, changed: Int,
    ) = Fm.run(composer) {
        HorizontalPager(
            state = state, modifier = modifier ?: Modifier, beyondViewportPageCount = beyondViewportPageCount,
            pageSpacing = pageSpacing.dp, userScrollEnabled = userScrollEnabled,
            pageContent = d0.composable<@Composable PagerScope.(Int) -> Unit>(pageContent),
        )
    }

    /** The updater screen's downloader for [channel] (app.settings.UpdateDownloader), kept across recompositions. */
    @JvmStatic
    @Composable
    fun u(channel: app.channel.UpdateChannel, onState: (app.artist.DownloadState) -> Unit): app.settings.UpdateDownloader {
        val context = androidx.compose.ui.platform.LocalContext.current
        return androidx.compose.runtime.remember(channel) { app.settings.UpdateDownloader(context, channel, onState) }
    }
}
