/*
 * Supplies the slot content for list screens through one composable lambda whose int kind picks
 * what is emitted: a playlist placeholder (0), an empty-playlist message (1) or empty-episodes
 * message (6), a retry label (2 and any other kind), a loading placeholder layout of nested rows
 * and columns (3), a container with item content (4), or an icon beside a channel label (5). Every
 * branch first asks the composer, from the changed bits, whether it must run, and otherwise skips
 * to the group end. Layout nodes are built by hand: start a reusable node, create or reuse it, set
 * measure policy, locals, key hash and modifier, emit children, then end it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.library2
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import app.constants.Dimens
import app.ui.compose2.UiDefaults
import app.ui.slots.SlotContents
import b0.e2_2
import com.talvito.ellavan.R
import app.prefs.g8_2
import app.prefs.n8_2
import app.prefs.o8_2
import app.prefs.q8_2
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.l2
import app.core3.l9_2
import x0.g
import x0.q

/** Composable slots for list screens (empty messages, button labels, loading placeholder), chosen by [kind]. */
class ScreenSlotLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * No branch uses scope; composerArg and changedArg are cast to the composer and Int, so any
     * other argument types throw ClassCastException before anything is emitted.
     */
    override operator fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u_2
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                // Skipping is possible only when changed and 0x11 equals 16: for changed = 16 the
                // first argument is false and, if the composer agrees, the group is skipped; for
                // changed = 17 or 0 it is true and the content runs. Every branch uses this same
                // test.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    PlaylistResources.Placeholder(0, 1, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = b0.d_2.A(e2_2.d(p1.o_2.b, 1.0f), 32f)
                    val alignment = p1.c_2.B
                    val measurePolicy = b0.y_2.a(b0.j_2.c, alignment, composer, 48)
                    // The key hash and composition-local map are read before the node starts, and
                    // the setters below write them onto that node.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val nodeModifier = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    // When the composer is inserting, a new node is created from the factory;
                    // otherwise the node already in the slot table is reused, so the setters below
                    // update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in a fixed order, measure policy, locals, key hash, then
                    // modifier, and every node in this class repeats that order.
                    v_2.Q(p2.g_2.f, composer, measurePolicy)
                    v_2.Q(p2.g_2.e, composer, locals)
                    v_2.A(composer, keyHash, p2.g_2.g)
                    v_2.M(p2.g_2.h, composer)
                    v_2.Q(p2.g_2.d, composer, nodeModifier)
                    // The message takes its style from the Typography value read through da_2.a, so it
                    // follows that value rather than a fixed style.
                    l9_2.b(q8_2.Z(R.string.empty_playlist, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, (composer.consume(da_2.a) as Typography).g, composer, 0, 0, 131070)
                    // Closes the node opened above; each startReusableNode in this class is paired
                    // with exactly one endNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The else branch emits the same retry label, so any kind outside 0 to 6 lands on this
            // text.
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    l9_2.b(q8_2.Z(R.string.retry, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The value 12 is used three times: in the outer column's modifier, for the
                    // gap after the header row and for the gap between the two buttons, so
                    // changing it changes all three together.
                    val padding = 12f
                    val modifier = p1.o_2.b
                    val paddedModifier = b0.d_2.A(modifier, padding)
                    val columnArrangement = b0.j_2.c
                    val columnAlignment = p1.c_2.A
                    val columnPolicy = b0.y_2.a(columnArrangement, columnAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val columnModifier = p1.a_2.c(composer, paddedModifier)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter references are held in locals because the header row, the text
                    // column and the buttons row all reuse them after the outer column.
                    val setMeasurePolicy = p2.g_2.f
                    v_2.Q(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = p2.g_2.e
                    v_2.Q(setLocals, composer, locals)
                    val setKeyHash = p2.g_2.g
                    v_2.A(composer, keyHash, setKeyHash)
                    val applyKeyHash = p2.g_2.h
                    v_2.M(applyKeyHash, composer)
                    val setModifier = p2.g_2.d
                    v_2.Q(setModifier, composer, columnModifier)

                    // Header row: thumbnail block and text placeholders
                    val rowAlignment = p1.c_2.y
                    val rowArrangement = b0.j_2.a
                    val rowPolicy = b0.z1_2.a(rowArrangement, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = p1.a_2.c(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, rowPolicy)
                    v_2.Q(setLocals, composer, rowLocals)
                    // s.x0_2.p receives the same key hash and the same two setters that the outer
                    // column passed to v_2.A and v_2.M separately.
                    s.x0_2.p(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    v_2.Q(setModifier, composer, rowModifier)
                    // The thumbnail takes the q field of the value read from the x0.w0_2.a
                    // composition local, so it changes with whatever that local provides rather
                    // than a fixed value.
                    b0.d_2.g(composer,
                        v.n_2.f(t1.g_2.c(e2_2.l(modifier, Dimens.ItemThumbnailSize), i0.e_2.b(Dimens.ItemCornerRadius)),
                            (composer.consume(x0.w0_2.a) as x0.v0_2).q, w1.a0_2.b))
                    b0.d_2.g(composer, e2_2.p(modifier, 16f))
                    val textPolicy = b0.y_2.a(b0.j_2.e, columnAlignment, composer, 6)
                    val textKeyHash = composer.compoundKeyHash.hashCode()
                    val textLocals = composer.currentCompositionLocalMap
                    val textModifier = p1.a_2.c(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, textPolicy)
                    v_2.Q(setLocals, composer, textLocals)
                    s.x0_2.p(textKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    v_2.Q(setModifier, composer, textModifier)
                    // Three identical o8_2.d calls with default arguments, then a gap of 8 and a
                    // g8_2.a call given a width of 140, stack inside the text column.
                    o8_2.d(null, 0.0f, null, composer, 0, 7)
                    o8_2.d(null, 0.0f, null, composer, 0, 7)
                    o8_2.d(null, 0.0f, null, composer, 0, 7)
                    b0.d_2.g(composer, e2_2.f(modifier, 8f))
                    g8_2.a(e2_2.p(modifier, 140f), composer, 6)
                    // Closes the text column and then the header row, in the reverse of the order
                    // they were opened.
                    composer.endNode()
                    composer.endNode()
                    b0.d_2.g(composer, e2_2.f(modifier, padding))

                    // Two equally weighted button placeholders
                    val buttonsPolicy = b0.z1_2.a(rowArrangement, p1.c_2.x, composer, 0)
                    val buttonsKeyHash = composer.compoundKeyHash.hashCode()
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsModifier = p1.a_2.c(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(setMeasurePolicy, composer, buttonsPolicy)
                    v_2.Q(setLocals, composer, buttonsLocals)
                    s.x0_2.p(buttonsKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    v_2.Q(setModifier, composer, buttonsModifier)
                    val weight = 1.0f
                    // The weight must be greater than zero and is capped at Float.MAX_VALUE; 1.0
                    // passes both checks unchanged, so each button placeholder gets weight 1.0.
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    g8_2.a(b0.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), composer, 0)
                    b0.d_2.g(composer, e2_2.p(modifier, padding))
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    g8_2.a(b0.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), composer, 0)
                    // Closes the buttons row and then the outer padded column, leaving no node
                    // open.
                    composer.endNode()
                    composer.endNode()
                    // These six n8_2.a calls come after the outer column is closed, so they are
                    // emitted into the caller's layout, not inside the padded column.
                    repeat(6) {
                        n8_2.a(null, null, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The whole slot is delegated to UiDefaults.Container with
                    // SlotContents.itemContent as its content and its three leading arguments left
                    // null.
                    UiDefaults.Container(null, null, null, SlotContents.itemContent, composer, 3072, 7)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Icon, gap of 8 and label are emitted directly into the caller's layout,
                    // since this branch opens no node of its own.
                    val painter = o8_2.H(R.drawable.person, composer, 0)
                    val modifier = p1.o_2.b
                    l2.a(painter, null, e2_2.l(modifier, 20f), 0L, composer, 440, 8)
                    b0.d_2.g(composer, e2_2.l(modifier, 8f))
                    l9_2.b(q8_2.Z(R.string.view_channel, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same layout as kind 1 with only the string changed, and it uses the same
            // Typography-based style.
            6 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = b0.d_2.A(e2_2.d(p1.o_2.b, 1.0f), 32f)
                    val alignment = p1.c_2.B
                    val measurePolicy = b0.y_2.a(b0.j_2.c, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val nodeModifier = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    v_2.Q(p2.g_2.f, composer, measurePolicy)
                    v_2.Q(p2.g_2.e, composer, locals)
                    v_2.A(composer, keyHash, p2.g_2.g)
                    v_2.M(p2.g_2.h, composer)
                    v_2.Q(p2.g_2.d, composer, nodeModifier)
                    l9_2.b(q8_2.Z(R.string.no_episodes, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, (composer.consume(da_2.a) as Typography).g, composer, 0, 0, 131070)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Identical to kind 2, so an unknown kind shows the retry label instead of
                // throwing.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    l9_2.b(q8_2.Z(R.string.retry, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Function3 must return a value, so Unit is returned after whichever branch ran.
        return Unit
    }
}
