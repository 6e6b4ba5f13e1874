package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.cast.PlayerViewModel
import app.db.entities.LyricsEntity
import kotlinx.coroutines.flow.Flow

/*
 * What the lyrics view (LyricsSlider) reads and the code does not hold, written from its calls: the playing song's
 * stored lyrics and their text, the screen-state local it touches, and its renamed colour and alignment names (as
 * Compose values: the stubs' x0/w1 forms are the lowered code's raw Longs).
 */

/** The playing song's stored lyrics (the connection's currentLyrics). */
val PlayerViewModel.lyrics: Flow<LyricsEntity?> get() = currentLyrics

val LyricsEntity.text: String get() = lyrics

/** The screen state the lyrics view reads and leaves unused. */
val LocalScreenState: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }

internal val ColorScheme.f: Color get() = secondary
internal val ColorScheme.q: Color get() = onSurface
internal val ColorScheme.b: Color get() = onPrimary
internal val Color.Companion.c: Color get() = White
internal val Alignment.Companion.b: Alignment get() = TopCenter
