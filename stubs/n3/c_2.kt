// n3.c_2 -> androidx.compose.ui.unit.Density (r0 = Dp.roundToPx, h0 = Dp.toPx, X = Float.toDp, U = TextUnit.toPx; Dp as its float, TextUnit as its packed long)
// Kotlin: the typealias and these extensions (callers import them). Java: the facade class n3.c_2 holds the same
// functions as statics taking the Density first.
@file:JvmName("c_2")
package n3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import lowered.Fm

typealias c_2 = Density

fun Density.r0(dp: Float): Int = Dp(dp).roundToPx()
fun Density.h0(dp: Float): Float = Dp(dp).toPx()
fun Density.X(px: Float): Float = px.toDp().value
fun Density.U(textUnit: Long): Float = Fm.textUnit(textUnit).toPx()
