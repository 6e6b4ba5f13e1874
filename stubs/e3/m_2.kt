// e3.m_2 -> androidx.compose.ui.text.font.FontListFontFamily (built by FontFamily(fonts); Java `new e3.m_2(list)` goes to create)
@file:JvmName("m_2")
package e3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily

typealias m_2 = FontListFontFamily

@JvmName("create") fun javaCreate(fonts: List<Font>): FontListFontFamily = FontFamily(fonts) as FontListFontFamily
