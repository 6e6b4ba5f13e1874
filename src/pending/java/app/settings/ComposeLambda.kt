/*
 * Implements a three-argument function object whose behaviour depends on kind. Kind 0 shows one
 * step using the dpad_setup strings: a progress line built from stepIndex and stepCount, then a
 * row with the step's direction icon beside its label and two hint texts. Any other kind treats
 * payload as a text style and returns a modifier whose height bounds come from measured sample
 * text. In that branch, each measured value is recomputed only when a change check reports true or
 * its slot reads back the empty sentinel.
 */
package app.settings
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.P
import androidx.compose.runtime.n0
import androidx.compose.runtime.c0
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.g0
import androidx.compose.runtime.k
import androidx.compose.runtime.q0
import androidx.compose.runtime.T

import app.core3.StringResources
import app.paging.Direction
import com.talvito.ellavan.R
import x0.a
import x0.g
import x0.k
import x0.l
import x0.m
import x0.s_3
import a3.a
import e3.e
import n3.U

/**
 * payload, stepIndex and stepCount mean different things per kind. For kind 0 they are a
 * Direction, a zero-based step number and a total. Otherwise they are a text style, a minimum line
 * count and a maximum line count.
 */
class ComposeLambda(
    private val payload: Any?,
    private val stepIndex: Int,
    private val stepCount: Int,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * receiver is never read. Both branches cast composerArg to the same composer type, and only
     * kind 0 reads changedArg.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val step = payload as Direction
                val c = composerArg as androidx.compose.runtime.u_2
                val changed = changedArg as Int
                // The check passes the low bit of changed and whether changed and 0x11 differ from
                // 16. For changed = 0x10 it passes 0 and false; for 0x11 it passes 1 and true.
                // When it fails, only V() runs and nothing below is emitted.
                if (app.receiver.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.o_2.b
                    val paddedModifier = b0.d_2.A(modifier, 24f)
                    val verticalArrangement = b0.j_2.c
                    val horizontalAlignment = p1.c_2.A
                    // The outer column, the row and the inner text column each repeat one
                    // sequence. Each builds a policy, key hash, local map and modifier chain,
                    // calls g0, picks k(constructor) or q0 on S, and then hands those values to
                    // the p2.g_2 setters.
                    val columnPolicy = b0.y_2.a(verticalArrangement, horizontalAlignment, c, 0)
                    val keyHash = app.receiver.T.hashCode()
                    val localMap = c.l()
                    val modifierChain = p1.a_2.c(c, paddedModifier)
                    val constructor = p2.g_2.b
                    c.g0()
                    if (app.receiver.S) {
                        c.k(constructor)
                    } else {
                        c.q0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, c, columnPolicy)
                    val setLocalMap = p2.g_2.e
                    androidx.compose.runtime.v_2.Q(setLocalMap, c, localMap)
                    val setKeyHash = p2.g_2.g
                    androidx.compose.runtime.v_2.A(c, keyHash, setKeyHash)
                    val applyNode = p2.g_2.h
                    androidx.compose.runtime.v_2.M(applyNode, c)
                    val setModifier = p2.g_2.d
                    androidx.compose.runtime.v_2.Q(setModifier, c, modifierChain)
                    // The progress line uses a one-based step number. For stepIndex 0 and
                    // stepCount 4, the format arguments are 1 and 4.
                    val progressText = StringResources.a0(R.string.dpad_setup_step_progress, arrayOf<Any>(stepIndex + 1, stepCount), c)
                    val typographyLocal = x0.da_2.a
                    val progressStyle = (c.j(typographyLocal) as x0.ca_2).m
                    val colorLocal = x0.w0_2.a
                    // The progress line and both hints take a colour from the same colour local:
                    // field a for progress, s_3 for the hints. The step label passes 0L in that
                    // position. Each text takes a different typography field.
                    x0.l9_2.b(progressText, null, (c.j(colorLocal) as x0.v0_2).a, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, progressStyle, c, 0, 0, 131066)
                    b0.d_2.g(c, b0.e2_2.f(modifier, 12f))
                    val rowAlignment = p1.c_2.y
                    val rowArrangement = b0.j_2.i(16f)
                    val rowModifier = b0.e2_2.d(modifier, 1.0f)
                    val rowPolicy = b0.z1_2.a(rowArrangement, rowAlignment, c, 54)
                    val rowKeyHash = app.receiver.T.hashCode()
                    val rowLocalMap = c.l()
                    val rowModifierChain = p1.a_2.c(c, rowModifier)
                    c.g0()
                    if (app.receiver.S) {
                        c.k(constructor)
                    } else {
                        c.q0()
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, c, rowPolicy)
                    androidx.compose.runtime.v_2.Q(setLocalMap, c, rowLocalMap)
                    // The row and the text column hand the key hash and applyNode to s.x0_2.p in
                    // one call, where the outer column used separate A and M calls.
                    s.x0_2.p(rowKeyHash, c, setKeyHash, c, applyNode)
                    androidx.compose.runtime.v_2.Q(setModifier, c, rowModifierChain)
                    // The step's icon comes first in the row, given 56f, and the text column
                    // follows it.
                    IconSet.directionIcon(step, b0.e2_2.l(modifier, 56f), c, 48)
                    val textColumnPolicy = b0.y_2.a(verticalArrangement, horizontalAlignment, c, 0)
                    val textColumnKeyHash = app.receiver.T.hashCode()
                    val textColumnLocalMap = c.l()
                    val textColumnModifierChain = p1.a_2.c(c, modifier)
                    c.g0()
                    if (app.receiver.S) {
                        c.k(constructor)
                    } else {
                        c.q0()
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, c, textColumnPolicy)
                    androidx.compose.runtime.v_2.Q(setLocalMap, c, textColumnLocalMap)
                    s.x0_2.p(textColumnKeyHash, c, setKeyHash, c, applyNode)
                    androidx.compose.runtime.v_2.Q(setModifier, c, textColumnModifierChain)
                    // The texts appear top to bottom as step label, listening hint and auto hint.
                    x0.l9_2.b(StringResources.Z(step.labelRes, c), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (c.j(typographyLocal) as x0.ca_2).g, c, 0, 0, 131070)
                    val listeningHint = StringResources.Z(R.string.dpad_setup_listening_hint, c)
                    val listeningHintStyle = (c.j(typographyLocal) as x0.ca_2).k
                    x0.l9_2.b(listeningHint, null, (c.j(colorLocal) as x0.v0_2).s_3, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, listeningHintStyle, c, 0, 0, 131066)
                    val autoHint = StringResources.Z(R.string.dpad_setup_auto_hint, c)
                    val autoHintStyle = (c.j(typographyLocal) as x0.ca_2).l
                    x0.l9_2.b(autoHint, null, (c.j(colorLocal) as x0.v0_2).s_3, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, autoHintStyle, c, 0, 0, 131066)
                    v0.a_2.d(c, true, true, true)
                } else {
                    app.receiver.V()
                }
                return Unit
            }

            else -> {
                // Limits the height to between stepIndex and stepCount lines of text in the given style
                val textStyle = payload as a3.s0_2
                val c = composerArg as androidx.compose.runtime.u_2
                // The branch opens with c0 and a fixed key, and both exits below end with
                // p(false), so every path makes exactly one of each call.
                c.c0(408240218)
                j0.s0_2.y(stepIndex, stepCount)
                var result: p1.r_2 = p1.o_2.b
                // With minimum 1 and maximum Int.MAX_VALUE no bound applies. The branch then
                // measures nothing and returns the starting modifier p1.o_2.b unchanged.
                if (stepIndex == 1 && stepCount == Int.MAX_VALUE) {
                    c.p(false)
                } else {
                    val density = c.j(q2.l1_2.h) as n3.c_2
                    val fontFamilyResolver = c.j(q2.l1_2.k) as androidx.compose.ui.text.font.FontFamily.Resolver
                    val layoutDirection = c.j(q2.l1_2.n) as androidx.compose.ui.unit.LayoutDirection
                    // Every cached value follows one pattern. The change checks are combined with
                    // non-short-circuit or, so all of them run on every call. The value is
                    // recomputed and passed to n0 only if a check is true or P() returns the empty
                    // sentinel.
                    val styleChanged = c.f(textStyle) or c.d(layoutDirection.ordinal)
                    var resolvedStyleSlot = app.receiver.P()
                    val empty = androidx.compose.runtime.p_2.a
                    if (styleChanged || resolvedStyleSlot == empty) {
                        resolvedStyleSlot = a3.h0_2.i(textStyle, layoutDirection)
                        c.n0(resolvedStyleSlot)
                    }
                    val resolvedStyle = resolvedStyleSlot as a3.s0_2
                    val typefaceKeysChanged = c.f(fontFamilyResolver) or c.f(resolvedStyle)
                    var typefaceSlot = app.receiver.P()
                    if (typefaceKeysChanged || typefaceSlot == empty) {
                        val spanStyle = resolvedStyle.a
                        val fontFamily = spanStyle.f
                        // Missing weight, style or synthesis in the span style fall back to fixed
                        // defaults before the resolver is asked for a typeface.
                        val fontWeight = spanStyle.c ?: e3.s_2.e
                        val fontStyle = spanStyle.d?.a ?: 0
                        val fontSynthesis = spanStyle.e?.a ?: 65535
                        typefaceSlot = (fontFamilyResolver as e3.k).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                        c.n0(typefaceSlot)
                    }
                    val typefaceState = typefaceSlot as androidx.compose.runtime.j3
                    val typeface = typefaceState.getValue()
                    val oneLineKeysChanged = c.f(density) or c.f(fontFamilyResolver) or c.f(textStyle) or c.d(layoutDirection.ordinal)
                    // The current typeface is part of the keys, so a change in it redoes both
                    // measurements.
                    val oneLineChanged = c.f(typeface) or oneLineKeysChanged
                    var oneLineSlot = app.receiver.P()
                    if (oneLineChanged || oneLineSlot == empty) {
                        // One line of the sample text j0.h1_2.a is measured, and the low 32 bits
                        // of the returned Long are kept as an Int.
                        oneLineSlot = (j0.h1_2.a(resolvedStyle, density, fontFamilyResolver, j0.h1_2.a, 1) and 0xffffffffL).toInt()
                        c.n0(oneLineSlot)
                    }
                    val oneLineHeight = (oneLineSlot as Number).toInt()
                    val typeface2 = typefaceState.getValue()
                    val resolversChanged = c.f(density) or c.f(fontFamilyResolver)
                    val twoLinesChanged = c.f(textStyle) or resolversChanged or c.d(layoutDirection.ordinal) or c.f(typeface2)
                    var twoLinesSlot = app.receiver.P()
                    if (twoLinesChanged || twoLinesSlot == empty) {
                        val sampleText = j0.h1_2.a
                        // Two lines of the same sample are measured so that their difference
                        // isolates the step added by each extra line.
                        twoLinesSlot = (j0.h1_2.a(resolvedStyle, density, fontFamilyResolver, sampleText + "\n" + sampleText, 2) and 0xffffffffL).toInt()
                        c.n0(twoLinesSlot)
                    }
                    val lineHeight = (twoLinesSlot as Number).toInt() - oneLineHeight
                    val minHeight: Int? = if (stepIndex == 1) null else (stepIndex - 1) * lineHeight + oneLineHeight
                    val maxHeight: Int? = if (stepCount == Int.MAX_VALUE) null else (stepCount - 1) * lineHeight + oneLineHeight
                    // Present bounds pass through density.U, and an absent bound is passed as
                    // Float.NaN in its place.
                    result = b0.e2_2.g(
                        result,
                        if (minHeight != null) density.U(minHeight) else Float.NaN,
                        if (maxHeight != null) density.U(maxHeight) else Float.NaN
                    )
                    c.p(false)
                }
                return result
            }
        }
    }
}
