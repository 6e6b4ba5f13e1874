// b0.c_2 -> androidx.compose.foundation.layout.WindowInsetsHolder.Companion (e = current(); the holder is internal, so its insets come as the public WindowInsets.* values). Java uses b0.c_2 as Arrangement.Horizontal (jrename type row).
package b0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composer
import lowered.Fm

object c_2 {
    /** The fields of WindowInsetsHolder that callers read: c = ime, e = navigationBars, f = statusBars, g = systemBars */
    class Holder(@JvmField val c: WindowInsets, @JvmField val e: WindowInsets, @JvmField val f: WindowInsets, @JvmField val g: WindowInsets)

    /** WindowInsetsHolder.current() */
    @JvmStatic fun e(composer: Composer): Holder = Fm.get(composer) {
        Holder(WindowInsets.ime, WindowInsets.navigationBars, WindowInsets.statusBars, WindowInsets.systemBars)
    }
}
