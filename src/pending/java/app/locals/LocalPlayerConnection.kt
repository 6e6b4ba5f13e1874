package app.locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.cast.PlayerViewModel

/** The player connection the main activity provides to its screens (null until the service is bound). */
val LocalPlayerConnection = staticCompositionLocalOf<PlayerViewModel?> { null }
