// androidx.glance.layout.PaddingModifier (start, top, end, bottom), built through GlanceModifier.padding.
package i5

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

fun q_2(start: Dp, top: Dp, end: Dp, bottom: Dp): GlanceModifier = GlanceModifier.padding(start, top, end, bottom)
