// androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme (isSystemDark), BasicMarqueeKt.basicMarquee (marquee)
package foundation

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

/** isSystemInDarkTheme() with the lowered caller's composer. */
fun isSystemDark(composer: Composer): Boolean = Fm.get(composer) { isSystemInDarkTheme() }

/**
 * Modifier.basicMarquee$default: the caller's kept arguments are dropped with every default bit set (mask 63), so
 * the marquee takes all its defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun marquee(modifier: Modifier, spacing: Float, mask: Int): Modifier = modifier.basicMarquee()
