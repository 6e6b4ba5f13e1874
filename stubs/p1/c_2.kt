// p1.c_2 -> androidx.compose.ui.Alignment.Companion (a..f: TopStart..CenterEnd; r, v, w: CenterStart, BottomCenter, BottomEnd; x/y/z: Top/CenterVertically/Bottom; A/B/C: Start/CenterHorizontally/End)
package p1

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val r: Alignment = Alignment.CenterStart
    @JvmField val v: Alignment = Alignment.BottomCenter
    @JvmField val w: Alignment = Alignment.BottomEnd
    @JvmField val x: Alignment.Vertical = Alignment.Top
    @JvmField val y: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val z: Alignment.Vertical = Alignment.Bottom
    @JvmField val A: Alignment.Horizontal = Alignment.Start
    @JvmField val B: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val C: Alignment.Horizontal = Alignment.End
}
