/*
 * Draws one row of a widget from a row scope and a composer: the position time, a spacer, a
 * progress bar that stretches to fill the width, a second spacer, and the duration time. The
 * captured progress, position and duration are only read. Each call emits the same five children
 * in the same order.
 */
package app.ui.podcast

import android.support.v4.media.session.c_2
import androidx.compose.runtime.u_2
import app.common.TextUnits
import app.common.WidgetTexts
import app.core.TimeFormatter
import app.textsize.TextSize
import app.widget.EmptyWidgetModifier
import app.widget.WidgetModifier
import app.widgetlayout.HeightModifier
import app.widgetlayout.WidgetRowScope
import app.widgetlayout.WidthModifier
import app.widgetprogress.WidgetProgress
import app.widgetspacer.WidgetSpacer
import app.widgettextstyle.WidgetTextStyle
import app.widgetunit.DpDimension
import app.widgetunit.ExpandDimension
import app.widgetunit.ResourceColor
import com.talvito.ellavan.R

/**
 * Row that shows a playback position, a progress bar and a duration.
 */
class PlaybackTimeRow(
    val progress: Float,
    val positionMs: Long,
    val durationMs: Long
) : (Any?, Any?, Any?) -> Any? {
    /**
     * arg0 must be a WidgetRowScope and arg1 a u_2, or the casts throw ClassCastException. arg2 is
     * not read. The result is always Unit.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        val rowScope = arg0 as WidgetRowScope
        val composer = arg1 as u_2
        val formatter = PlayerWidget.timeFormatter
        // The text and style here match the duration text below, so both ends of the bar use the
        // same secondary color at 10 sp.
        val positionText = TimeFormatter.format(positionMs)
        val secondaryColor = ResourceColor(R.color.widget_text_secondary)
        val fontSize = TextUnits.sp(10)
        WidgetTexts.text(positionText, null, WidgetTextStyle(secondaryColor, TextSize(fontSize), null, 124), 1, composer, 3072, 2)

        val gap = 8f
        val base = EmptyWidgetModifier
        // The same 8f gap, built from EmptyWidgetModifier, goes on both sides of the bar.
        WidgetSpacer.spacer(c_2.D(base, gap), composer, 0)

        val expand = ExpandDimension
        // ExpandDimension makes the bar take whatever width the two time texts and spacers leave
        // over. The bar is 4 dp high.
        val widthModifier: WidgetModifier = WidthModifier(expand)
        val barHeight = DpDimension(4f)
        val progressModifier = widthModifier.then(HeightModifier(barHeight))
        val accentColor = ResourceColor(R.color.widget_accent)
        val trackColor = ResourceColor(R.color.widget_text_secondary)
        // progress is passed on unchanged. The bar is drawn in the accent color over a track in
        // the secondary text color.
        WidgetProgress.progressBar(progress, progressModifier, accentColor, trackColor, composer, 0)

        WidgetSpacer.spacer(c_2.D(base, gap), composer, 0)

        val durationText = TimeFormatter.format(durationMs)
        val durationColor = ResourceColor(R.color.widget_text_secondary)
        val durationSize = TextUnits.sp(10)
        WidgetTexts.text(durationText, null, WidgetTextStyle(durationColor, TextSize(durationSize), null, 124), 1, composer, 3072, 2)
        return Unit
    }
}
