// e3.s_2 -> androidx.compose.ui.text.font.FontWeight (e = Normal, f = Medium, r = SemiBold, v = Bold, w = ExtraBold)
// Kotlin: the typealias and FontWeight.Companion extensions (callers import them). Java: the facade class e3.s_2.
@file:JvmName("s_2")
package e3

import androidx.compose.ui.text.font.FontWeight

typealias s_2 = FontWeight

val FontWeight.Companion.e: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.f: FontWeight get() = FontWeight.Medium
val FontWeight.Companion.r: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.v: FontWeight get() = FontWeight.Bold
val FontWeight.Companion.w: FontWeight get() = FontWeight.ExtraBold

@JvmField val e: FontWeight = FontWeight.Normal
@JvmField val f: FontWeight = FontWeight.Medium
@JvmField val r: FontWeight = FontWeight.SemiBold
@JvmField val v: FontWeight = FontWeight.Bold
@JvmField val w: FontWeight = FontWeight.ExtraBold
