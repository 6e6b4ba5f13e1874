package com.talvito.ellavan.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.ui.podcast.NowPlayingWidget

/** The home-screen player widget's receiver: Glance renders [NowPlayingWidget] for each placed widget. */
class MusicWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = NowPlayingWidget()
}
