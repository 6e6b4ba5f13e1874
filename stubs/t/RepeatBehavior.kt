// t.RepeatBehavior -> androidx.compose.animation.core.RepeatMode (its constants under a made-up class name)
package t

import androidx.compose.animation.core.RepeatMode

object RepeatBehavior {
    @JvmField val Restart: RepeatMode = RepeatMode.Restart
}
