// a3.s0_2 -> androidx.compose.ui.text.TextStyle (a(...) = copy with its $default mask: color, fontSize, fontWeight, fontFamily, letterSpacing, shadow, lineHeight; a = toSpanStyle)
// Kotlin: the typealias and TextStyle/TextStyle.Companion extensions (callers import them). Java: the facade class a3.s0_2.
@file:JvmName("s0_2")
package a3

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import lowered.Fm

typealias s0_2 = TextStyle

/**
 * Only color, size, weight, style or family, letter spacing, shadow and line height can change,
 * and a set mask bit keeps the style's value. TextStyle.copy instead takes every field, with
 * fontStyle and fontFamily as separate arguments.
 */
private fun copyRaw(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyleOrFamily: Any?, letterSpacing: Long,
    shadow: Shadow?, lineHeight: Long, mask: Int,
): TextStyle = style.copy(
    color = if (Fm.set(mask, 0)) style.color else Fm.color(color),
    fontSize = if (Fm.set(mask, 1)) style.fontSize else Fm.textUnit(fontSize),
    fontWeight = if (Fm.set(mask, 2)) style.fontWeight else fontWeight,
    fontStyle = if (fontStyleOrFamily is FontStyle) fontStyleOrFamily else style.fontStyle,
    fontFamily = if (fontStyleOrFamily is FontFamily) fontStyleOrFamily else style.fontFamily,
    letterSpacing = if (Fm.set(mask, 7)) style.letterSpacing else Fm.textUnit(letterSpacing),
    shadow = if (Fm.set(mask, 13)) style.shadow else shadow,
    lineHeight = if (Fm.set(mask, 17)) style.lineHeight else Fm.textUnit(lineHeight),
)

val TextStyle.a: SpanStyle get() = toSpanStyle()

fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyleOrFamily: Any?, letterSpacing: Long,
    shadow: Shadow?, lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int,
): TextStyle = copyRaw(style, color, fontSize, fontWeight, fontStyleOrFamily, letterSpacing, shadow, lineHeight, mask)

@JvmName("a") fun javaCopy(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyleOrFamily: Any?, letterSpacing: Long,
    shadow: Shadow?, lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int,
): TextStyle = copyRaw(style, color, fontSize, fontWeight, fontStyleOrFamily, letterSpacing, shadow, lineHeight, mask)
