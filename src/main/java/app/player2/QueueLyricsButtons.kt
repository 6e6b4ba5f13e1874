/*
 * Draws one of two labelled buttons inside a b0.b2_2 scope: kind 0 shows the queue_music icon with
 * the queue string, and any other kind shows the lyrics icon with the lyrics string. Both branches
 * emit the same layout node, built from b0.z1_2.a with arrangement b0.j_2.e and alignment
 * p1.c_2.y, holding a 20f icon and a label, both tinted with color, separated by a 6f piece. The
 * branches are copies, so a layout change must be made in both.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player2
import androidx.compose.runtime.p
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import com.talvito.ellavan.R
import app.prefs.o8_2
import app.prefs.q8_2
import app.core3.l9_2
import b0.a

class QueueLyricsButtons(
    val color: Long,
    val kind: Int,
) : ai.f_2 {

    override fun invoke(buttonScope: Any?, composer: Any?, changed: Any?): Any? {
        // Only 0 selects the queue button; every other value, including negatives, falls to the
        // lyrics branch.
        when (kind) {
            0 -> {
                buttonScope as b0.b2_2
                val composerImpl = composer as androidx.compose.runtime.u_2
                val flags = changed as Int
                // Bits 0x11 of changed carry the caller's skip hint: with changed = 16 the mask
                // gives 16, the first argument is false and the composer may jump to the group
                // end; with changed = 0 or 17 the first argument is true and the body is composed.
                if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val centerVertically = p1.c_2.y
                    val arrangement = b0.j_2.e
                    val companion = p1.o_2.b
                    val modifier = b0.e2_2.d(companion, 1.0f)
                    val measurePolicy = b0.z1_2.a(arrangement, centerVertically, composerImpl, 54)
                    // These values are captured before startReusableNode and written into the node
                    // by the setters that follow.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composerImpl, modifier)
                    val factory = p2.g_2.b
                    composerImpl.startReusableNode()
                    // On first composition a new node is created from factory; on recomposition
                    // the existing node is reused and the setters below update it in place.
                    if (composerImpl.inserting) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are applied only after the
                    // node is created or reused, so these calls must stay after the inserting
                    // check.
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composerImpl, localMap)
                    androidx.compose.runtime.v_2.A(composerImpl, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composerImpl)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composerImpl, materialized)
                    // The icon resource and label string are the only differences from the lyrics
                    // branch below.
                    val icon = o8_2.H(R.drawable.queue_music, composerImpl, 0)
                    val iconModifier = b0.e2_2.l(companion, 20f)
                    val tint = this.color
                    x0.l2.a(icon, null, iconModifier, tint, composerImpl, 440, 0)
                    // b0.d_2.g with a 6f modifier sits between the icon and the label.
                    b0.d_2.g(composerImpl, b0.e2_2.p(companion, 6f))
                    l9_2.b(q8_2.Z(R.string.queue, composerImpl), v.n_2.h(companion, 0f, 63), tint, null, 0L, null,
                        null, 0L, l3.k(3), 0L, 2, false, 1, 0, null, null, composerImpl, 48, 24960, 240632)
                    // endNode closes the node opened by startReusableNode; the two must stay
                    // paired on this path.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
            else -> {
                buttonScope as b0.b2_2
                val composerImpl = composer as androidx.compose.runtime.u_2
                val flags = changed as Int
                if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val centerVertically = p1.c_2.y
                    val arrangement = b0.j_2.e
                    val companion = p1.o_2.b
                    val modifier = b0.e2_2.d(companion, 1.0f)
                    val measurePolicy = b0.z1_2.a(arrangement, centerVertically, composerImpl, 54)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composerImpl, modifier)
                    val factory = p2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composerImpl, localMap)
                    androidx.compose.runtime.v_2.A(composerImpl, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composerImpl)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composerImpl, materialized)
                    val image = o8_2.H(R.drawable.lyrics, composerImpl, 0)
                    val iconModifier = b0.e2_2.l(companion, 20f)
                    val tint = this.color
                    x0.l2.a(image, null, iconModifier, tint, composerImpl, 440, 0)
                    b0.d_2.g(composerImpl, b0.e2_2.p(companion, 6f))
                    l9_2.b(q8_2.Z(R.string.lyrics, composerImpl), v.n_2.h(companion, 0f, 63), tint, null, 0L, null,
                        null, 0L, l3.k(3), 0L, 2, false, 1, 0, null, null, composerImpl, 48, 24960, 240632)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return lh.a0_2.a
            }
        }
    }
}
