package app.core4

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The window insets a screen pads its content by: the system bars plus, at the bottom, the bottom bar and the
 * mini player when they show. MainContentLambda provides it around the NavHost; the screens read it (under the
 * names LocalWindowInsets, LocalContentWindowInsets, LocalScreenInsets and LocalContentInsets too: the same local).
 */
val LocalPlayerAwareWindowInsets: ProvidableCompositionLocal<WindowInsets> =
    compositionLocalOf { error("LocalPlayerAwareWindowInsets is provided by the main screen") }

val LocalWindowInsets: ProvidableCompositionLocal<WindowInsets> get() = LocalPlayerAwareWindowInsets
val LocalContentWindowInsets: ProvidableCompositionLocal<WindowInsets> get() = LocalPlayerAwareWindowInsets
val LocalScreenInsets: ProvidableCompositionLocal<WindowInsets> get() = LocalPlayerAwareWindowInsets
val LocalContentInsets: ProvidableCompositionLocal<WindowInsets> get() = LocalPlayerAwareWindowInsets
