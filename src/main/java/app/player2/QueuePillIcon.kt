/*
 * Draws one of two drawable icons as a composable lambda that takes three arguments. kind 0 picks
 * R.drawable.queue_music, and every other kind, such as 1 or 5, picks R.drawable.lyrics. Both
 * paths make the same x0.l2.a call with a null second argument, the size applied to Modifier
 * through b0.e2_2.l, and tint. When S returns false, only V runs.
 */
package app.player2
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.l

import app.prefs.IconKt
import com.talvito.ellavan.R
import b0.a
import b0.c

class QueuePillIcon(
    val size: Float,
    val kind: Int,
    val tint: Long
) : (b0.u_2, androidx.compose.runtime.u_2, Int) -> Unit {

    override fun invoke(p1: b0.u_2, p2: androidx.compose.runtime.u_2, p3: Int) {
        when (kind) {
            0 -> {
                // The mask 0x11 keeps bits 0 and 4 of p3. p3 = 16 gives 16 and passes false as the
                // second argument, while p3 = 17 gives 17 and passes true.
                if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
                    val painter = IconKt.painterResource(R.drawable.queue_music, p2, 0)
                    x0.l2.a(
                        painter,
                        null,
                        b0.e2_2.l(androidx.compose.ui.Modifier, size),
                        tint,
                        p2,
                        440,
                        0
                    )
                } else {
                    p2.V()
                }
            }
            else -> {
                if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
                    val painter = IconKt.painterResource(R.drawable.lyrics, p2, 0)
                    x0.l2.a(
                        painter,
                        null,
                        b0.e2_2.l(androidx.compose.ui.Modifier, size),
                        tint,
                        p2,
                        440,
                        0
                    )
                } else {
                    p2.V()
                }
            }
        }
    }
}
