// app.core3.y9_2 -> androidx.compose.material3.TopAppBarDefaults (a = the object; a(...) = topAppBarColors with its defaults mask)
package app.core3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import lowered.Fm

@OptIn(ExperimentalMaterial3Api::class)
object y9_2 {
    @JvmField val a: TopAppBarDefaults = TopAppBarDefaults

    /**
     * topAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor,
     * actionIconContentColor), colors as raw longs; [mask] bit n leaves color n to its default.
     */
    @JvmStatic fun a(
        containerColor: Long, scrolledContainerColor: Long, navigationIconContentColor: Long, titleContentColor: Long,
        actionIconContentColor: Long, composer: Composer, mask: Int,
    ): TopAppBarColors = Fm.get(composer) {
        val d = TopAppBarDefaults.topAppBarColors()
        fun pick(bit: Int, raw: Long, default: Color) = if (mask and bit != 0) default else Fm.color(raw)
        d.copy(
            containerColor = pick(1, containerColor, d.containerColor),
            scrolledContainerColor = pick(2, scrolledContainerColor, d.scrolledContainerColor),
            navigationIconContentColor = pick(4, navigationIconContentColor, d.navigationIconContentColor),
            titleContentColor = pick(8, titleContentColor, d.titleContentColor),
            actionIconContentColor = pick(16, actionIconContentColor, d.actionIconContentColor),
        )
    }
}
