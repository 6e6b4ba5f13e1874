// e3.j_2 -> androidx.compose.ui.text.font.FontFamily (c = Monospace)
@file:JvmName("j_2")
package e3

import androidx.compose.ui.text.font.FontFamily

typealias j_2 = FontFamily

val FontFamily.Companion.c: FontFamily get() = FontFamily.Monospace

@JvmField val c: FontFamily = FontFamily.Monospace
