/*
 * Composes a banner driven by state.expanded. The expanded value feeds two calls to s.w_2.c: the
 * second uses enter and exit transitions built from remembered offset functions, with content that
 * receives backgroundColor, state and a remembered float state. After that, an effect built from
 * state and the FocusManager is passed to v_2.g together with the expanded value. backgroundColor
 * is replaced from the current ColorScheme unless the caller's defaults are kept. The function
 * stores a restart lambda built from the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e

import androidx.compose.material3.ColorScheme
object UpdateBanner {

    val defaultProvider = androidx.compose.runtime.f0_2(nd.r0_2(19))

    fun show(modifier: p1.r_2, state: ExpandableState, backgroundColor: Long, composer: androidx.compose.runtime.u_2, changed: Int) {
        var backgroundColor = backgroundColor
        val expanded = state.expanded
        composer.startRestartGroup(1562921437)
        // modifier contributes 4 if changed or 2 if not, state contributes 32 or 16, and 0x80 is
        // always set.
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or 0x80
        // Skipping needs the masked value to be 146 = 128 + 16 + 2. With changed = 0 and neither
        // argument changed, dirty is 146 and the body is skipped. A changed modifier gives dirty =
        // 148, masked to 144, so the body runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.startDefaults()
            val flags: Int
            // Low bit set with valid defaults means the caller's values stand, so backgroundColor
            // keeps the passed value. Otherwise the passed backgroundColor is discarded and
            // replaced.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // Both branches clear the 0x380 bits, including the always-set 0x80, so only the
                // lower parameter bits survive in flags.
                flags = dirty and 0x380.inv()
            } else {
                // Default background colour from the current colour scheme
                backgroundColor = x0.w0_2.g(composer.consume(x0.w0_2.a) as ColorScheme, x0.g4_2.a)
                flags = dirty and 0x380.inv()
            }
            composer.endDefaults()
            val focusManager = composer.consume(q2.l1_2.i) as androidx.compose.ui.focus.FocusManager
            val empty = androidx.compose.runtime.p_2.a
            var rememberedScope = composer.rememberedValue()
            // Remembered without keys, so the same value is kept for as long as this call stays in
            // the composition.
            if (rememberedScope === empty) {
                rememberedScope = androidx.compose.runtime.v_2.r(composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
            var rememberedFloat = composer.rememberedValue()
            if (rememberedFloat === empty) {
                // A float state starting at 0.0F, created once and passed into the banner content
                // through qd.s_2.
                rememberedFloat = androidx.compose.runtime.v_2.D(0.0F)
                composer.updateRememberedValue(rememberedFloat)
            }
            val floatState = rememberedFloat as androidx.compose.runtime.t2_2
            s.w_2.c((expanded as androidx.compose.runtime.a3_2).getValue() as Boolean, null, s.m0_2.e(t.c_2.s(300, 6, null), 2),
                s.m0_2.f(t.c_2.s(300, 6, null), 2), null, j1.h_2.d(-682364235, ce.o2_2(state, 6), composer), composer,
                200064, 18)
            val visible = (expanded as androidx.compose.runtime.a3_2).getValue() as Boolean
            val enterSpec = t.c_2.s(300, 6, null)
            // Both offset functions are created once, so the transitions rebuilt on each pass
            // reuse the same function instances.
            var enterOffset = composer.rememberedValue()
            if (enterOffset === empty) {
                enterOffset = oe.o_2(18)
                composer.updateRememberedValue(enterOffset)
            }
            @Suppress("UNCHECKED_CAST")
            val enterOffsetFunction = enterOffset as (Any?) -> Int
            val slideIn = s.l0_2(1, enterOffsetFunction)
            val enterTransition = s.r0_2(s.h1_2(null, s.f1_2(slideIn, enterSpec), null, null, null, 125))
            val exitSpec = t.c_2.s(300, 6, null)
            var exitOffset = composer.rememberedValue()
            if (exitOffset === empty) {
                exitOffset = oe.o_2(18)
                composer.updateRememberedValue(exitOffset)
            }
            @Suppress("UNCHECKED_CAST")
            val exitOffsetFunction = exitOffset as (Any?) -> Int
            val slideOut = s.l0_2(3, exitOffsetFunction)
            s.w_2.c(visible, modifier, enterTransition, s.s0_2(s.h1_2(null, s.f1_2(slideOut, exitSpec), null, null, null, 125)),
                null, j1.h_2.d(800457964, qd.s_2(backgroundColor, state, floatState, 0), composer), composer, (flags shl 3) and 0x70 or 0x30000, 16)
            val effectKey = (expanded as androidx.compose.runtime.a3_2).getValue() as Boolean
            // With changed = 0 and a changed state, dirty holds 32, so flags and 0x70 is 32 and
            // the effect is rebuilt. A different FocusManager instance also rebuilds it.
            val effectInvalid = ((flags and 0x70) == 32) or composer.changedInstance(focusManager)
            var effect = composer.rememberedValue()
            if (effectInvalid || effect === empty) {
                effect = androidx.lifecycle.q_2(state, focusManager, null, 16)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.runtime.v_2.g(effect as Function2<Any?, Any?, Any?>, composer, effectKey)
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the scope
        // receives j0.a_2, built from modifier, state, the current backgroundColor (possibly the
        // default just computed) and the original changed flags.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.d = j0.a_2(modifier, state, backgroundColor, changed, 2)
        }
    }
}
