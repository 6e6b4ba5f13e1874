/*
 * Shows a sleep-timer entry by calling s.h_2.a with the visible flag, the label "sleepTimer" and
 * content from j1.h_2.d, which wraps a SleepTimerText built from color, size and textStyle. When S
 * returns false, only V runs.
 */
package app.player2
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.d

import b0.a
import b0.c

class SleepTimerItem(
    val visible: Boolean,
    val color: Long,
    val size: Float,
    val textStyle: androidx.compose.runtime.y2_2
) : (b0.u_2, androidx.compose.runtime.u_2, Int) -> Unit {

    override fun invoke(p1: b0.u_2, p2: androidx.compose.runtime.u_2, p3: Int) {
        if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
            s.h_2.a(
                visible,
                null,
                null,
                null,
                "sleepTimer",
                null,
                j1.h_2.d(1883979295, SleepTimerText(color, size, textStyle), p2),
                p2,
                1597440,
                46
            )
        } else {
            p2.V()
        }
    }
}
