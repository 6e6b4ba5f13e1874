// p1.ModifierCompanion -> androidx.compose.ui.Modifier.Companion (INSTANCE / instance / empty / b / Default / Companion: the empty Modifier)
package p1

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
    @JvmField val empty: Modifier = Modifier
    @JvmField val b: Modifier = Modifier
    @JvmField val Default: Modifier = Modifier
    @JvmField val Companion: Modifier = Modifier
}
