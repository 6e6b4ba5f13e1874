// androidx.compose.ui.res.PainterResources_androidKt.painterResource (painterFor), StringResources_androidKt.stringResource (stringFor)
package support

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import lowered.Fm

fun painterFor(id: Int, composer: Composer, changed: Int): Painter = Fm.get(composer) { painterResource(id) }

fun stringFor(id: Int, composer: Composer): String = Fm.get(composer) { stringResource(id) }
