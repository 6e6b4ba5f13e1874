// No appcompat class: R8 placed the holder of an animated graphic's painter (a) under this package name
package androidx.appcompat.app

import androidx.compose.ui.graphics.painter.Painter

/** The painter of a graphic that ComposeBlock kind 7 draws tinted. */
class r0_2(@JvmField val a: Painter)
