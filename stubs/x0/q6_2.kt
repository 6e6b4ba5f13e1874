// x0.q6_2 -> androidx.compose.material3.SearchBarColors (Kotlin `x0.q6_2(containerColor, dividerColor, inputFieldColors)`: its
// constructor with the two colours as raw longs)
@file:Suppress("OPT_IN_USAGE_ERROR")
package x0

import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.TextFieldColors
import lowered.Fm

fun q6_2(containerColor: Long, dividerColor: Long, inputFieldColors: TextFieldColors): SearchBarColors =
    SearchBarColors(Fm.color(containerColor), Fm.color(dividerColor), inputFieldColors)
