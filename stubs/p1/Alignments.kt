// p1.Alignments -> androidx.compose.ui.Alignment.Companion (the alignments the callers name)
package p1

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val topEnd: Alignment = Alignment.TopEnd
    @JvmField val centerEnd: Alignment = Alignment.CenterEnd
    @JvmField val center: Alignment = Alignment.Center
}
