/*
 * Implements one three-argument function whose behaviour depends on kind, so a single class serves
 * as several composable content lambdas and one layout measure lambda, all using the stored
 * action. Kinds 0 to 8 cast the second argument to the composer and the third to an Int, then emit
 * UI that passes action to the component they build. Any other kind treats the arguments as a
 * measure scope, a measurable and constraints. Kinds 0, 1, 5, 7 and 8 skip their body when the
 * flags report no change, kind 6 returns a modifier instead of Unit, and the fallback returns a
 * measure result.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.search
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.B

import app.settings.ButtonMapperScreensKt
import app.ui.DetailComponents
import app.ui.UiComponentsKt
import app.ui.UiLambdas
import app.widgets.FilterChipContent
import b0.b2_2
import b0.e2_2
import com.talvito.ellavan.R
import app.prefs.o8_2
import app.prefs.q8_2
import s.x0_2
import app.coroutines.d1_2
import app.coroutines.w0_2
import app.coroutines.z0_2
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.g6_2
import app.core3.i2_2
import app.core3.l2
import app.core3.l9_2
import app.core3.y2_2
import app.core3.z1_2
import b0.a
import x0.h
import x0.p
import z.c
import n2.C
import n3.a
import n3.c
import n3.r0
import w1.a
import w1.b
import w1.c

/**
 * kind never changes after construction; a value outside 0 to 8 selects the measure branch, which
 * calls action and reads its result as a size.
 */
class PlayerComposables(val kind: Int, val action: () -> Unit) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each branch casts the untyped arguments before doing anything else, so a wrong argument type
     * throws ClassCastException before any UI is emitted.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val rectangleShape = w1.a0_2.b
        // This is the sentinel that rememberedValue yields when nothing is stored yet; kinds 5 and
        // 6 compare against it by identity.
        val empty = androidx.compose.runtime.p_2.a
        val modifierCompanion = p1.o_2.b
        when (kind) {
            0 -> {
                arg1 as b2_2
                val composer = arg2 as androidx.compose.runtime.u_2
                val changed = arg3 as Int
                // This is the Compose skip check: when the masked flags report unchanged inputs
                // and shouldExecute declines, the else branch must call skipToGroupEnd to keep the
                // group balanced.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    DetailComponents.ClickableItem(action, null, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                arg1 as b0.b0_2
                val composer = arg2 as androidx.compose.runtime.u_2
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column holding the accessibility notice and the setup button
                    val modifier = b0.d_2.A(modifierCompanion, 24)
                    val measurePolicy = b0.y_2.a(b0.j_2.i(16), p1.c_2.A, composer, 6)
                    // These values are gathered before the node starts and handed to it by the v_2
                    // calls below, which must stay between startReusableNode and endNode.
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composer, modifier)
                    val constructor = p2.g_2.b
                    composer.startReusableNode()
                    // On first composition a node is created from constructor; on recomposition
                    // the existing node is reused.
                    if (composer.inserting) {
                        composer.k(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                    androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                    // The style comes from the Typography provided through the composition local
                    // da_2.a, so the text follows the surrounding theme.
                    l9_2.b(q8_2.Z(R.string.button_setup_accessibility_required, composer), null, 0L, null, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, (composer.consume(da_2.a) as Typography).h, composer, 0, 0, 131070)
                    val buttonModifier = e2_2.d(modifierCompanion, 1.0f)
                    val buttonContent = ButtonMapperScreensKt.setupButtonContent
                    g6_2.a(action, buttonModifier, false, null, null, null, null, null, buttonContent, composer, 805306416, 508)
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                arg1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = arg2 as androidx.compose.runtime.u_2
                // Kinds 2 to 4 never check the flags, so their content is emitted on every
                // invocation.
                arg3 as Int
                val modifier = b0.d_2.A(modifierCompanion, 16)
                val content = j1.h_2.d(1987861538, UiLambdas(18), composer)
                i2_2.a(action, modifier, null, 0L, 0L, null, content, composer, 12582960, 124)
                return Unit
            }
            3 -> {
                arg1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = arg2 as androidx.compose.runtime.u_2
                arg3 as Int
                // Round translucent button with a play icon
                val alignment = p1.c_2.e
                // The chain is applied from modifierCompanion outward: e2_2.l with 36 first, then
                // the shape step, then the step taking the 0.6 colour and rectangleShape, with
                // action going to the outermost call.
                val modifier = v.n_2.m(v.n_2.f(t1.g_2.c(e2_2.l(modifierCompanion, 36), i0.e_2.a),
                        w1.t_2.b(w1.t_2.b, 0.6f, 0.0f, 0.0f, 0.0f, 14), rectangleShape), false, null, action, 15)
                val measurePolicy = b0.q_2.d(alignment, false)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, modifier)
                val constructor = p2.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                l2.a(o8_2.H(R.drawable.play, composer, 0), null, null, w1.t_2.c, composer, 3128, 4)
                composer.endNode()
                return Unit
            }
            4 -> {
                arg1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = arg2 as androidx.compose.runtime.u_2
                arg3 as Int
                // Round translucent button with an edit icon
                val alignment = p1.c_2.e
                // This is the same chain as kind 3 plus a b0.d_2.A step with 0 between the colour
                // step and the click step.
                val modifier = v.n_2.m(b0.d_2.A(v.n_2.f(t1.g_2.c(e2_2.l(modifierCompanion, 36), i0.e_2.a),
                        w1.t_2.b(w1.t_2.b, 0.6f, 0.0f, 0.0f, 0.0f, 14), rectangleShape), 0), false, null, action, 15)
                val measurePolicy = b0.q_2.d(alignment, false)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, modifier)
                val constructor = p2.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                val painter = o8_2.H(R.drawable.edit, composer, 0)
                val tint = w1.t_2.c
                // Unlike kind 3, which passes null, the edit icon gets its own modifier from
                // e2_2.l with 20.
                l2.a(painter, null, e2_2.l(modifierCompanion, 20), tint, composer, 3512, 0)
                composer.endNode()
                return Unit
            }
            5 -> {
                arg1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = arg2 as androidx.compose.runtime.u_2
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The click wrapper is rebuilt only when action changed or nothing is
                    // remembered yet; otherwise the stored instance is reused, so the modifier
                    // receives the same lambda across recompositions.
                    val actionChanged = composer.changed(action)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === empty) {
                        onClick = androidx.datastore.preferences.core.a_2(7, action)
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier = v.n_2.m(modifierCompanion, false, null, onClick as () -> Unit, 15)
                    y2_2.a(UiComponentsKt.itemHeadline, modifier, null, UiComponentsKt.itemSupporting, null, null, 0.0f, 0.0f, composer, 24582, 492)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // This kind returns a modifier: arg1 is only type-checked, and the result starts
                // from p1.o_2.b.
                arg1 as p1.r_2
                val composer = arg2 as androidx.compose.runtime.u_2
                arg3 as Int
                // Each replace group is closed before returning, and the two inner branches use
                // different keys, so switching indication replaces the group's slots rather than
                // reusing them.
                composer.startReplaceGroup(-756081143)
                val indication = composer.consume(z0_2.a) as w0_2
                var interactionSource: z.l_2? = null
                // For a d1_2 indication nothing is remembered and null is passed on; the empty
                // group keeps both paths structurally alike.
                if (indication is d1_2) {
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1604549624)
                    val remembered = composer.rememberedValue()
                    // When nothing is remembered yet, x0_2.m(composer) supplies the source;
                    // otherwise the stored one is reused.
                    interactionSource = (if (remembered === empty) x0_2.m(composer) else remembered) as z.l_2
                    composer.endReplaceGroup()
                }
                val clickable = v.n_2.k(p1.o_2.b, interactionSource, indication, true, null, null, action)
                composer.endReplaceGroup()
                return clickable
            }
            7 -> {
                arg1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = arg2 as androidx.compose.runtime.u_2
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val colors = z1_2.a((composer.consume(x0.w0_2.a) as x0.v0_2).p, composer)
                    val shape = i0.e_2.b(16)
                    val modifier = e2_2.d(b0.d_2.B(modifierCompanion, 12, 8), 1.0f)
                    val label = FilterChipContent.label
                    val leadingIcon = FilterChipContent.leadingIcon
                    // Besides the themed colours read through x0.w0_2.a, action is the only
                    // argument that varies between uses of this kind.
                    x0.s0_2.e(true, action, label, modifier, false, leadingIcon, shape, colors, null, null, composer, 200070, 0, 3664)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                arg1 as b2_2
                val composer = arg2 as androidx.compose.runtime.u_2
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    DetailComponents.showButton(q8_2.Z(R.string.ok, composer), action, null, false, false, composer, 0, 28)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Measures the content with its height capped by the supplied size
                val measureScope = arg1 as androidx.compose.ui.layout.MeasureScope
                val measurable = arg2 as n2.p0_2
                val constraints = arg3 as n3.a_2
                // action is called on each measure pass, so the limit is read fresh every time the
                // child is measured.
                val maxSize = ((action as () -> Any?).invoke() as n3.f_2).a
                val packed = constraints.a
                // When n3.f_2.c matches maxSize against Float.NaN, 0 is used instead of
                // measureScope.r0(maxSize); either value then goes through n3.b_2.f together with
                // the packed incoming constraints.
                val maxHeight = n3.b_2.f(if (!n3.f_2.c(maxSize, Float.NaN)) measureScope.r0(maxSize) else 0, packed)
                // The child is measured once, with maxHeight passed into constraints rebuilt from
                // constraints.a.
                val placeable = measurable.C(n3.a_2.a(constraints.a, 0, 0, 0, maxHeight, 7))
                val width = placeable.a
                val height = placeable.b
                val placementBlock = androidx.compose.foundation.lazy.layout.p_2(placeable, 15)
                // The layout takes exactly the child's measured width and height and reports no
                // alignment lines.
                return measureScope.u0(width, height, emptyMap(), placementBlock)
            }
        }
    }
}
