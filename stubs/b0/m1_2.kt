// b0.m1_2 -> androidx.compose.foundation.layout.LimitInsets (WindowInsets.only(sides), sides as the raw WindowInsetsSides int)
package b0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import lowered.Fm

class m1_2(insets: WindowInsets, sides: Int) : WindowInsets by insets.only(Fm.box(WindowInsetsSides::class.java, sides))
