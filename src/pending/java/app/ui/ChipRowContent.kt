/*
 * Composes a layout node whose children are one selectable chip per entry of chips, in list order,
 * with a modifier built from scroll, inset and size calls. The node is opened by hand on the
 * composer and given its measure policy, composition locals, key hash and modifier. Each chip is
 * then emitted inside one replace group before the node is closed. For each chip, a remembered
 * focus flag drives an animated border colour, and a remembered click action reports the chip's
 * key to onChipSelected.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.p
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.k
import androidx.compose.runtime.t
import androidx.compose.runtime.q

import app.common.LabelText
import app.search.StateUpdater
import app.state.ScreenState
import p1.o_2
import androidx.compose.material3.ColorScheme
import x0.A
import w1.a
import w1.f

/**
 * Horizontally scrollable row of chips; the chip whose key equals [selectedIndex] is
 * shown as selected, and a focused chip gets an animated border.
 */
class ChipRowContent(
    val chips: List<Pair<Any?, String>>,
    val selectedIndex: Int,
    val chipColor: Long,
    val onChipSelected: (Any?) -> Unit
) : (s.k, ScreenState, androidx.compose.runtime.u_2, Int) -> Unit {

    override fun invoke(
        scope: s.k,
        state: ScreenState,
        composer: androidx.compose.runtime.u_2,
        changeFlags: Int
    ) {
        val companion = o_2.b
        val scrollModifier = v.n_2.v(b0.e2_2.d(companion, 1.0f), v.n_2.u(composer), false)
        b0.p2_2.w
        val insets = b0.c_2.e(composer).g
        val sides = b0.d_2.h
        val rowModifier = b0.d_2.K(scrollModifier, b0.m1_2(insets, sides))
        val measurePolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, rowModifier)
        val factory = p2.g_2.b
        // The node must be started before its properties are set below, and endNode at the end of
        // invoke closes it. On first composition the factory creates the node; later passes reuse
        // the existing one.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.k(factory)
        } else {
            composer.useNode()
        }
        // Measure policy, local map, key hash and materialized modifier are written into the node
        // in this order, each through the p2.g_2 setter it is paired with.
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
        composer.startReplaceGroup(1126432447)
        // Slots remembered in this loop are positional and taken in chip order. A chip counts as
        // selected only when its key equals selectedIndex, so a null or non-Int key is never
        // selected. With keys 0, 1, 2 and selectedIndex 1, only the second chip is selected.
        for ((key, label) in chips) {
            b0.d_2.g(composer, b0.e2_2.p(companion, 8f))
            // Remembered once per chip slot and starting false. The same state object is handed to
            // StateUpdater below, which is also remembered only on first composition.
            var focusedState = composer.rememberedValue()
            val empty = androidx.compose.runtime.p_2.a
            if (focusedState === empty) {
                focusedState = androidx.compose.runtime.v_2.H(false)
                composer.updateRememberedValue(focusedState)
            }
            val focused = focusedState as androidx.compose.runtime.MutableState<*>
            val showFocus: Boolean
            // FocusIndication is consulted only while the flag is true. Each branch opens a group
            // with its own key, so the slot layout matches whichever branch ran.
            if (focused.value as Boolean) {
                composer.startReplaceGroup(355866962)
                showFocus = FocusIndication.shouldShowBorder(composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1853024829)
                composer.endReplaceGroup()
                showFocus = false
            }
            val borderColor: Long
            // A shown border targets field A of the theme's ColorScheme and a hidden one targets
            // w1.t_2.f. s.z0_2.a then animates toward whichever target was chosen, and its current
            // value feeds the chip modifier.
            if (showFocus) {
                composer.startReplaceGroup(355868516)
                borderColor = (composer.consume(x0.w0_2.a) as ColorScheme).A
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(355869128)
                composer.endReplaceGroup()
                borderColor = w1.t_2.f
            }
            val animatedBorder = s.z0_2.a(borderColor, null, "chip_focus_border", composer, 384, 10)
            val selected = selectedIndex == key
            val chipColors = x0.z1_2.a(chipColor, composer)
            val cornerRadius = 16f
            val chipShape = i0.e_2.b(cornerRadius)
            var onFocusChanged = composer.rememberedValue()
            if (onFocusChanged === empty) {
                onFocusChanged = StateUpdater(focused, 16)
                composer.updateRememberedValue(onFocusChanged)
            }
            @Suppress("UNCHECKED_CAST")
            val chipModifier = v.n_2.i(
                v.n_2.q(u1.d_2.t(companion, onFocusChanged as (Any?) -> Unit), 3),
                1.5f,
                (animatedBorder.value as w1.t_2).a,
                i0.e_2.b(cornerRadius)
            )
            // The click action is rebuilt when onChipSelected or the chip key changes, so it never
            // keeps an earlier callback or key.
            val onSelect = onChipSelected
            val changed = composer.changed(onSelect) or composer.changedInstance(key)
            var onClick = composer.rememberedValue()
            if (changed || onClick === empty) {
                onClick = ChipClickAction(onSelect, key, 0)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            x0.s0_2.e(
                selected,
                onClick as () -> Unit,
                j1.h_2.d(62168682, LabelText(label, 7), composer),
                chipModifier,
                false,
                null,
                chipShape,
                chipColors,
                null,
                null,
                composer,
                384,
                6,
                2672
            )
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
}
