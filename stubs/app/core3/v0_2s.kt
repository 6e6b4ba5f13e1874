// app.core3.v0_2s -> androidx.compose.material3.ColorScheme's static copy$default (a), for the Kotlin callers of app.core3.v0_2.a: a typealias (app.core3.v0_2) cannot hold statics
package app.core3

import androidx.compose.material3.ColorScheme
import lowered.Fm

object v0_2s {
    /**
     * copy(...) with the callers' 11 kept colors (copy parameters 0-3 and 13, 15, 17, 30, 31, 34, 35) and the two
     * $default masks over all 36 parameters (a set bit keeps the scheme's own color).
     */
    @JvmStatic fun a(scheme: ColorScheme, primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
                     background: Long, surface: Long, surfaceVariant: Long, surfaceDim: Long, surfaceContainer: Long,
                     surfaceContainerLow: Long, surfaceContainerLowest: Long, mask0: Int, mask1: Int): ColorScheme {
        fun pick(bit: Int, v: Long, own: androidx.compose.ui.graphics.Color) =
            if (if (bit < 32) Fm.set(mask0, bit) else Fm.set(mask1, bit - 32)) own else Fm.color(v)
        return scheme.copy(
            primary = pick(0, primary, scheme.primary), onPrimary = pick(1, onPrimary, scheme.onPrimary),
            primaryContainer = pick(2, primaryContainer, scheme.primaryContainer),
            onPrimaryContainer = pick(3, onPrimaryContainer, scheme.onPrimaryContainer),
            background = pick(13, background, scheme.background), surface = pick(15, surface, scheme.surface),
            surfaceVariant = pick(17, surfaceVariant, scheme.surfaceVariant), surfaceDim = pick(30, surfaceDim, scheme.surfaceDim),
            surfaceContainer = pick(31, surfaceContainer, scheme.surfaceContainer),
            surfaceContainerLow = pick(34, surfaceContainerLow, scheme.surfaceContainerLow),
            surfaceContainerLowest = pick(35, surfaceContainerLowest, scheme.surfaceContainerLowest))
    }
}
