// b0.j_2 -> androidx.compose.foundation.layout.Arrangement
package b0

import androidx.compose.foundation.layout.Arrangement
import lowered.Fm

object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** Arrangement.spacedBy(space) */
    @JvmStatic fun i(space: Any): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Fm.dp(space))
}
