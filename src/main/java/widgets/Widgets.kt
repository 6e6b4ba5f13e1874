package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import lowered.Fm

// The small composables whose restart lambdas ComposeBlock kinds 5-7 are, in their lowered form (the caller's
// composer and changed flags).

/** A gap as tall as [elevation] dp (none when null). */
fun elevated(elevation: Float?, composer: Composer, changed: Int) = Fm.run(composer) {
    Spacer(Modifier.height((elevation ?: 0f).dp))
}

/** A target filling its place that runs [onClick] when clicked. */
fun clickTarget(onClick: () -> Unit, composer: Composer, changed: Int) = Fm.run(composer) {
    Box(Modifier.fillMaxSize().clickable(onClick = onClick))
}

/** [graphic] drawn [size] dp square in the raw colour [tint]. */
fun animatedGraphic(graphic: Painter, tint: Long, size: Int, composer: Composer, changed: Int) = Fm.run(composer) {
    Icon(graphic, null, Modifier.size(size.dp), Color(tint.toULong()))
}
