// x0.j2_2 -> androidx.compose.material3.IconButtonColors (Kotlin `x0.j2_2(container, content, disabledContainer, disabledContent)`:
// its constructor with raw longs; a(...) = copy with raw longs)
package x0

import androidx.compose.material3.IconButtonColors
import lowered.Fm

fun j2_2(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): IconButtonColors =
    IconButtonColors(Fm.color(containerColor), Fm.color(contentColor), Fm.color(disabledContainerColor), Fm.color(disabledContentColor))

fun IconButtonColors.a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): IconButtonColors =
    copy(Fm.color(containerColor), Fm.color(contentColor), Fm.color(disabledContainerColor), Fm.color(disabledContentColor))
