/*
 * Supplies three composable content lambdas chosen by mode, each emitting into the composer passed
 * as its second argument and returning Unit. Modes 0 and 1 build a layout node by hand. They start
 * a reusable node, create it from a factory when inserting or reuse it otherwise, write measure
 * policy, composition locals, key hash and modifier into it, and end the node. The other mode
 * emits its items straight into the caller's scope. The signedIn flag, fixed at construction,
 * selects strings or colours in every mode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.settings
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import com.talvito.ellavan.R
import app.prefs.o8_2
import app.prefs.q8_2
import app.core3.l9_2
import b0.a
import x0.a
import x0.w
import w1.a
import w1.b

// Mode 0 draws the login button content, mode 1 the info overlay, any other mode the library button content.
internal class LoginComposables(
    val signedIn: Boolean,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Arguments arrive untyped and each branch casts them. Mode 0 and the default expect a b0.b2_2
     * receiver, and mode 1 expects an AnimatedVisibilityScope, so the wrong receiver for a mode
     * throws ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        when (mode) {
            0 -> {
                val scope = receiver as b0.b2_2
                val composer = composerArg as androidx.compose.runtime.u_2
                val intValue = changed as Int
                // The first argument is false only when bit 4 of the changed mask is set and bit 0
                // is clear. Changed 16 gives 16 and 0x11 = 16, so false, while 17 gives 17, so
                // true. With false the composer may skip the body and take the skipToGroupEnd
                // branch below.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = p1.o_2.b
                    val fillModifier = b0.e2_2.d(modifier, 1.0F)
                    val verticalAlignment: androidx.compose.ui.Alignment.Vertical = p1.c_2.y
                    val measurePolicy = b0.z1_2.a(b0.j_2.a, verticalAlignment, composer, 54)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifierWithComposer = p1.a_2.c(composer, fillModifier)
                    p2.h_2.p.javaClass
                    val factory: p2.f_2 = p2.g_2.b
                    // startReusableNode must be closed by the endNode at the end of this block. In
                    // between, the node is either created from the factory while inserting or
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    // These writes must come after the create-or-reuse step so they target the
                    // node just started.
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, compositionLocalMap)
                    androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, modifierWithComposer)
                    val painter = o8_2.H(R.drawable.google_webview, composer, 0)
                    val iconSize = b0.e2_2.l(modifier, 24)
                    x0.l2.a(painter, null, iconSize, 0L, composer, 440, 8)
                    b0.d_2.g(composer, b0.e2_2.p(modifier, 12))
                    val id: Int
                    val groupKey: Int
                    // Each branch pairs its string id with its own group key, so the signed-in and
                    // signed-out labels are kept apart by key in the composer.
                    if (signedIn) {
                        groupKey = -1635438560
                        id = R.string.action_logout
                    } else {
                        groupKey = -1635436500
                        id = R.string.login_with_google_webview
                    }
                    val text = n1.r_2.e(composer, groupKey, id, composer, false)
                    l9_2.b(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Unlike mode 0, this branch has no skip check on the changed flags, so its body runs
            // on each invocation.
            1 -> {
                val scope = receiver as androidx.compose.animation.AnimatedVisibilityScope
                val composer = composerArg as androidx.compose.runtime.u_2
                val intValue = changed as Int
                val fillModifier = b0.e2_2.c
                // Signed-in uses w1.t_2.b as is. Signed-out passes that same value with 0.6 as the
                // first float argument, so the two states get different tints from one base.
                val tint = if (signedIn) w1.t_2.b else w1.t_2.b(w1.t_2.b, 0.6F, 0.0F, 0.0F, 0.0F, 14)
                val animated = v.n_2.f(
                    fillModifier,
                    tint,
                    i0.e_2.b(app.constants.ThemeColors.cornerRadius)
                )
                val measurePolicy = b0.q_2.d(p1.c_2.a, false)
                val hashCode = composer.compoundKeyHash.hashCode()
                val compositionLocalMap = composer.currentCompositionLocalMap
                val modifierWithComposer = p1.a_2.c(composer, animated)
                p2.h_2.p.javaClass
                val factory: p2.f_2 = p2.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, compositionLocalMap)
                androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, modifierWithComposer)
                val painter2 = o8_2.H(R.drawable.info, composer, 0)
                // The icon colour is read from the composition local x0.w0_2.a during composition,
                // so it follows whatever value is provided above this content.
                val textColor = (composer.consume(x0.w0_2.a) as x0.v0_2).w
                val alignment: androidx.compose.ui.Alignment = p1.c_2.e
                val modifier = b0.v_2.a.a(p1.o_2.b, alignment)
                x0.l2.a(painter2, null, modifier, textColor, composer, 56, 0)
                composer.endNode()
                return Unit
            }
            else -> {
                // Default branch: it has the same skip check as mode 0 but opens no node of its
                // own, so its items go directly into the calling scope.
                val scope = receiver as b0.b2_2
                val composer = composerArg as androidx.compose.runtime.u_2
                val intValue = changed as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val signedIn = this.signedIn
                    val painter = o8_2.H(if (signedIn) R.drawable.favorite else R.drawable.favorite_border, composer, 0)
                    val tint: Long
                    if (signedIn) {
                        // Both colour reads sit in replace groups with distinct keys, so flipping
                        // signedIn replaces the group instead of reusing the other branch's slots.
                        // Signed-in reads x0.w0_2.a and signed-out reads x0.g1_2.a.
                        composer.startReplaceGroup(-924911775)
                        tint = (composer.consume(x0.w0_2.a) as x0.v0_2).a
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-924908095)
                        tint = (composer.consume(x0.g1_2.a) as w1.t_2).a
                        composer.endReplaceGroup()
                    }
                    val modifier = p1.o_2.b
                    val iconSize = b0.e2_2.l(modifier, 20)
                    x0.l2.a(painter, null, iconSize, tint, composer, 440, 0)
                    b0.d_2.g(composer, b0.e2_2.l(modifier, 8))
                    val id = if (signedIn) R.string.remove_from_library else R.string.add_to_library
                    val label = q8_2.Z(id, composer)
                    l9_2.b(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
