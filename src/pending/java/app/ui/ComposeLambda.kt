/*
 * Renders one of many small composable bodies, chosen by an integer variant and packed into a
 * single three-argument function object. Each call unpacks a scope from the first argument, the
 * composer from the second and an Int of dirty flags from the third. It then runs the branch for
 * its variant and returns Unit. Most branches first ask the composer whether to execute and skip
 * to the group end otherwise. The branches for 9, 10, 11 and 21 also build a layout node by hand,
 * and all four follow the same order: start the node, create or reuse it, hand it its settings,
 * emit content, end it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import androidx.compose.runtime.u_2
import com.talvito.ellavan.R
import app.prefs.d8_2
import app.prefs.o8_2
import app.prefs.q8_2
import p1.o_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.l9_2
import androidx.compose.material3.ColorScheme
import b0.a
import x0.f
import x0.q
import w1.a
import w1.b
import w1.c

class ComposeLambda(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The AlbumItem3 argument is neither stored nor read; this constructor only yields variant 25,
     * which opens and closes an empty replace group.
     */
    constructor(albumItem: xe.AlbumItem3) : this(25)

    /**
     * The arguments arrive untyped and each branch casts them, so a scope of the wrong type for
     * the variant fails with a ClassCastException before anything is emitted.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            // These variants emit nothing: when the composer declines to execute, skipToGroupEnd
            // keeps what the group held before, and otherwise the branch simply ends.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 12, 13, 14, 15 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                // The mask 0x11 drives the skip test: with flags 16 the masked value is 16, so the
                // first argument is false and the composer is free to skip; with flags 17 or 0 it
                // is true and the body runs. The lowest bit is passed on separately as the second
                // argument.
                if (!composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            // Variants 9 and 10 share one body and run it with no skip check, so the node is
            // emitted on every call.
            9, 10 -> {
                val (it, composer) = o1 as AnimatedVisibilityScope to o2 as u_2
                o3 as Int
                val alignment = p1.c_2.e
                // The modifier chain wraps b0.e2_2.l(o_2.b, 36) in t1.g_2.c and then v.n_2.f;
                // variant 11 rebuilds the same chain.
                val modifier = v.n_2.f(t1.g_2.c(b0.e2_2.l(o_2.b, 36), i0.e_2.a),
                        w1.t_2.b(w1.t_2.b, 0.6f, 0f, 0f, 0f, 14), w1.a0_2.b)
                val measurePolicy = b0.q_2.d(alignment, false)
                // Long.hashCode folds the 64-bit key into an Int by XOR of its two halves, so a
                // compoundKeyHash of 0x100000002 gives 1 xor 2 = 3.
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, modifier)
                val factory = p2.g_2.b
                // Emits the box layout node before its content
                composer.startReusableNode()
                // When the composer is inserting, no node exists at this position yet, so k
                // receives the factory; otherwise useNode takes the node already there and the
                // calls below update it.
                if (composer.inserting) {
                    composer.k(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, local map, key hash, h entry and materialized modifier are
                // handed over after the node is chosen, so they reach the node just created or
                // reused; each is keyed by a different p2.g_2 member.
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                // Content emitted between the node setup and endNode becomes this node's child;
                // the painter comes from o8_2.H with R.drawable.play.
                x0.l2.a(o8_2.H(R.drawable.play, composer, 0), null, null, w1.t_2.c, composer, 3128, 4)
                // endNode closes the node opened by startReusableNode; dropping either call leaves
                // the composer's nesting unbalanced.
                composer.endNode()
            }
            // Same node as variants 9 and 10, and again with no skip check. Only the child call
            // differs: it passes b0.e2_2.l(companion, 20) where they pass null, and uses the Ints
            // 3512 and 0 in place of 3128 and 4.
            11 -> {
                val (it, composer) = o1 as AnimatedVisibilityScope to o2 as u_2
                o3 as Int
                val alignment = p1.c_2.e
                val companion = o_2.b
                val modifier = v.n_2.f(t1.g_2.c(b0.e2_2.l(companion, 36), i0.e_2.a),
                        w1.t_2.b(w1.t_2.b, 0.6f, 0f, 0f, 0f, 14), w1.a0_2.b)
                val measurePolicy = b0.q_2.d(alignment, false)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, modifier)
                val factory = p2.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                val painter = o8_2.H(R.drawable.play, composer, 0)
                val tint = w1.t_2.c
                x0.l2.a(painter, null, b0.e2_2.l(companion, 20), tint, composer, 3512, 0)
                composer.endNode()
            }
            16 -> {
                val (it, composer) = o1 as b0.b0_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    // Both string resources are fetched through q8_2.Z and given to a_2.o around a
                    // newline. The ColorScheme read from the composition local x0.w0_2.a supplies
                    // its q member. The last Int, 262138, differs from the 262142 used by the
                    // single-label branches.
                    l9_2.b(android.support.v4.media.session.a_2.o(q8_2.Z(R.string.generating_image, composer), "\n",
                            q8_2.Z(R.string.please_wait, composer)), null, (composer.consume(x0.w0_2.a) as ColorScheme).q, null, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    // Variants 17 to 20, 22 to 24 and 26 to 28 share this shape and differ only in
                    // the string resource passed to q8_2.Z.
                    l9_2.b(q8_2.Z(R.string.cancel, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    l9_2.b(q8_2.Z(R.string.share, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    l9_2.b(q8_2.Z(R.string.offline_search_promo_dismiss, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    l9_2.b(q8_2.Z(R.string.offline_search_promo_action, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    // Unlike variants 9 to 11, variant 21 builds its node only inside the execute
                    // path, so a skipped call leaves the previous node untouched.
                    val modifier = b0.e2_2.d(o_2.b, 1.0f)
                    // The measure policy here comes from b0.z1_2.a with b0.j_2.e and p1.c_2.x, in
                    // place of the b0.q_2.d policy that variants 9 to 11 use.
                    val measurePolicy = b0.z1_2.a(b0.j_2.e, p1.c_2.x, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    // Emits the row layout node before its content
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                    androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                    // Unlike the plain labels, this call passes 2 and 1 in two of its Int slots
                    // and the f member of the Typography read from the composition local da_2.a,
                    // with 24960 and 110590 as trailing Ints.
                    l9_2.b(q8_2.Z(R.string.history_duration, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 2,
                            false, 1, 0, null, (composer.consume(da_2.a) as Typography).f, composer, 0, 24960, 110590)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    l9_2.b(q8_2.Z(R.string.later, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    l9_2.b(q8_2.Z(R.string.install, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    l9_2.b(q8_2.Z(R.string.download_and_install, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    // The start and end calls must stay paired under the same key; the group holds
                    // no content, so executing leaves an empty replace group at this position.
                    composer.startReplaceGroup(-952292945)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    l9_2.b(q8_2.Z(R.string.skip_duplicates, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    l9_2.b(q8_2.Z(R.string.add_anyway, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val (it, composer) = o1 as b0.b2_2 to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    // android.R.string.cancel is the platform's string, not the app's own
                    // R.string.cancel that variant 17 uses.
                    l9_2.b(q8_2.Z(android.R.string.cancel, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any variant not listed above lands here, so an unknown value casts its arguments
                // to androidx.compose.foundation.lazy.LazyItemScope and fails with a ClassCastException if they are of another type.
                val (it, composer) = o1 as androidx.compose.foundation.lazy.LazyItemScope to o2 as u_2
                val dirtyFlags = o3 as Int
                if (composer.shouldExecute((dirtyFlags and 0x11) != 16, dirtyFlags and 1)) {
                    // The text comes from q8_2.Z like the other labels. The call also passes a
                    // font size from d8_2.H and a modifier from b0.d_2.C(o_2.b, 20, 0.0f, 2), with
                    // 48 and 262124 as its Ints.
                    val text = q8_2.Z(R.string.playlist_add_local_to_synced_note, composer)
                    // 12 sp
                    val fontSize = d8_2.H(4294967296L, 12.0f)
                    l9_2.b(text, b0.d_2.C(o_2.b, 20, 0.0f, 2), 0L, null, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 48, 0, 262124)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch that completes ends here; nothing emitted is returned, so callers get Unit
        // whatever the variant.
        return Unit
    }
}
