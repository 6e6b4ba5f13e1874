// p1.ModifierCompanion -> androidx.compose.ui.Modifier.Companion (INSTANCE / instance: the empty Modifier)
package p1

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
}
