// q2.l1_2 -> androidx.compose.ui.platform.CompositionLocalsKt (f = LocalClipboard, h = LocalDensity, i = LocalFocusManager, k = LocalFontFamilyResolver, l = LocalHapticFeedback, n = LocalLayoutDirection, t = LocalWindowInfo, w = LocalCursorBlinkEnabled)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package q2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalCursorBlinkEnabled
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo

object l1_2 {
    /**
     * The element type is dropped here, unlike the library's LocalClipboard, which is typed with
     * Clipboard, so a value read through this field needs a cast.
     */
    @JvmField val f: ProvidableCompositionLocal<*> = LocalClipboard
    @JvmField val h: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = LocalDensity
    @JvmField val i: ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> = LocalFocusManager
    @JvmField val k: ProvidableCompositionLocal<androidx.compose.ui.text.font.FontFamily.Resolver> = LocalFontFamilyResolver
    @JvmField val l: ProvidableCompositionLocal<androidx.compose.ui.hapticfeedback.HapticFeedback> = LocalHapticFeedback
    @JvmField val n: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = LocalLayoutDirection
    @JvmField val t: ProvidableCompositionLocal<androidx.compose.ui.platform.WindowInfo> = LocalWindowInfo
    @JvmField val w: ProvidableCompositionLocal<Boolean> = LocalCursorBlinkEnabled
}
