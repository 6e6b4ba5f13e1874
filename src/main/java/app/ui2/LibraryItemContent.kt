/*
 * Renders one of several Compose bodies for library lists and grids, chosen by kind on every call:
 * empty-state placeholders for the kid-zone, artist and podcast lists, a count line for albums or
 * channels, and a subscribe button label. Every branch casts the second argument to the composer
 * and the third to the changed-flags Int, and first decides from those flags whether it may skip.
 * state is read only inside a branch that executes. Its value must have the type that branch casts
 * to (a String, a List or a nullable Artist), or the cast throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2
import androidx.compose.runtime.P
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.k
import androidx.compose.runtime.B

import androidx.compose.runtime.j3
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import app.db.entities.Artist
import app.db.entities.subscription
import app.ui.EmptyPlaceholder
import com.talvito.ellavan.R
import b0.a
import x0.f
import x0.i
import x0.w
import w1.a

/**
 * Item bodies for the library lists and grids. [kind] picks the body and [state]
 * holds the value it reads (search query, item list or artist).
 */
class LibraryItemContent(
    @JvmField val state: j3,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each call runs exactly one branch and returns Unit. Any kind outside 0 to 7 falls to the
     * channel count branch at the end.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? = when (kind) {
        0 -> {
            val lazyRenderScope = o1 as e0.k
            val composer = o2 as u_2
            var changed = o3 as Int
            // Bits 1–2 of changed describe the scope argument. When the caller left them zero, the
            // composer is asked, and they become 4 if the scope changed or 2 if it did not.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(lazyRenderScope)) 4 else 2)
            }
            // The first argument is false only when changed masked with 0x13 equals 18, meaning
            // scope bits 2 plus bit 4 with bit 0 clear. For example, changed 18 gives false, while
            // 20 (scope changed) or 19 (bit 0 set) give true. When shouldExecute returns false the
            // group is skipped.
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val groupKey: Int
                val textRes: Int
                // An empty query means the list itself is empty, otherwise the search found nothing.
                if ((state.value as String).isEmpty()) {
                    // Each outcome pairs its own group key with its text resource, and both go to
                    // the text call in the placeholder below.
                    groupKey = -1105037449
                    textRes = R.string.kid_zone_empty
                } else {
                    groupKey = -1104929259
                    textRes = R.string.no_results_found
                }
                // The placeholder gets the kid-zone drawable, the text built from the chosen key
                // and resource, and a modifier derived from the scope.
                EmptyPlaceholder(R.drawable.kid_zone, 0, 0, composer, n1.r_2.e(composer, groupKey, textRes, composer, false), e0.ks.a(lazyRenderScope, p1.o_2.b))
            } else {
                // Skipping leaves in place what this group emitted on the previous composition.
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Same as kind 0, but the scope is a LazyItemScope and the modifier comes from a different
        // helper; the group keys differ as well.
        1 -> {
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
            val composer = o2 as u_2
            var changed = o3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(lazyItemScope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val groupKey: Int
                val textRes: Int
                if ((state.value as String).isEmpty()) {
                    groupKey = 932006189
                    textRes = R.string.kid_zone_empty
                } else {
                    groupKey = 932114379
                    textRes = R.string.no_results_found
                }
                EmptyPlaceholder(R.drawable.kid_zone, 0, 0, composer, n1.r_2.e(composer, groupKey, textRes, composer, false), d0.c_2s.a(lazyItemScope, p1.o_2.b))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Artist counterpart of kind 0: an empty query shows the artist-empty text, anything else
        // the no-results text, both under the artist drawable.
        2 -> {
            val lazyRenderScope = o1 as e0.k
            val composer = o2 as u_2
            var changed = o3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(lazyRenderScope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val groupKey: Int
                val textRes: Int
                if ((state.value as String).isEmpty()) {
                    groupKey = 239589375
                    textRes = R.string.library_artist_empty
                } else {
                    groupKey = 239711267
                    textRes = R.string.no_results_found
                }
                EmptyPlaceholder(R.drawable.artist, 0, 0, composer, n1.r_2.e(composer, groupKey, textRes, composer, false), e0.ks.a(lazyRenderScope, p1.o_2.b))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 2 again, for a LazyItemScope.
        3 -> {
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
            val composer = o2 as u_2
            var changed = o3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(lazyItemScope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val groupKey: Int
                val textRes: Int
                if ((state.value as String).isEmpty()) {
                    groupKey = 143431433
                    textRes = R.string.library_artist_empty
                } else {
                    groupKey = 143553325
                    textRes = R.string.no_results_found
                }
                EmptyPlaceholder(R.drawable.artist, 0, 0, composer, n1.r_2.e(composer, groupKey, textRes, composer, false), d0.c_2s.a(lazyItemScope, p1.o_2.b))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Podcast empty state for a LazyItemScope; kind 5 is the same for the other scope type.
        4 -> {
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
            val composer = o2 as u_2
            var changed = o3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(lazyItemScope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val groupKey: Int
                val textRes: Int
                if ((state.value as String).isEmpty()) {
                    groupKey = -1783837064
                    textRes = R.string.library_podcast_empty
                } else {
                    groupKey = -1783714211
                    textRes = R.string.no_results_found
                }
                EmptyPlaceholder(R.drawable.podcast, 0, 0, composer, n1.r_2.e(composer, groupKey, textRes, composer, false), d0.c_2s.a(lazyItemScope, p1.o_2.b))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val lazyRenderScope = o1 as e0.k
            val composer = o2 as u_2
            var changed = o3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(lazyRenderScope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val groupKey: Int
                val textRes: Int
                if ((state.value as String).isEmpty()) {
                    groupKey = 1728808436
                    textRes = R.string.library_podcast_empty
                } else {
                    groupKey = 1728931289
                    textRes = R.string.no_results_found
                }
                EmptyPlaceholder(R.drawable.podcast, 0, 0, composer, n1.r_2.e(composer, groupKey, textRes, composer, false), e0.ks.a(lazyRenderScope, p1.o_2.b))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Shows how many albums state holds, so state must be a List. The size is read twice, once
        // as the plural quantity and once as the format argument, so 3 albums give quantity 3 and
        // argument 3.
        6 -> {
            val lazyRenderScope = o1 as e0.k
            val composer = o2 as u_2
            val changed = o3 as Int
            // No scope bits are checked here. The flags masked with 0x11 equal 16 only when bit 4
            // is set and bit 0 is clear, the one case where skipping is allowed.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val verticalAlignment = p1.c_2.y
                val modifier = b0.d_2.C(p1.o_2.b, 16f, 0.0f, 2)
                // Row node: measure policy, composition locals, key hash and modifier.
                val measurePolicy = b0.z1_2.a(b0.j_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, modifier)
                val nodeFactory = p2.g_2.b
                // startReusableNode opens the node that endNode closes at the end of this block.
                // On first composition (inserting) the node is created from nodeFactory; otherwise
                // the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.useNode()
                }
                // These writes target the node opened above, so they must stay after it is created
                // or reused and before endNode.
                v_2.Q(p2.g_2.f, composer, measurePolicy)
                v_2.Q(p2.g_2.e, composer, localMap)
                v_2.A(composer, compositeKeyHash, p2.g_2.g)
                v_2.M(p2.g_2.h, composer)
                v_2.Q(p2.g_2.d, composer, materialized)
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                b0.d_2.g(composer, b0.k1_2(1.0f, true))
                val text = je.q8_2.P(R.plurals.n_album, (state.value as List<*>).size, arrayOf<Any>((state.value as List<*>).size), composer)
                // Style and color are consumed from the composer at this point, so the text
                // follows whatever values those locals currently provide.
                val style = (composer.consume(x0.da_2.a) as x0.ca_2).i
                x0.l9_2.b(text, null, (composer.consume(x0.w0_2.a) as x0.v0_2).f, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, style, composer, 0, 0, 131066)
                // Closes the node opened by startReusableNode; the text above becomes its child.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Subscribe button label. state must be an Artist or null, and a null artist or one whose
        // subscription is null counts as not subscribed, giving the subscribe text.
        7 -> {
            val buttonScope = o1 as b0.b2_2
            val composer = o2 as u_2
            val changed = o3 as Int
            // Same skip rule as kind 6, since the button scope is never compared.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val subscribed = (state.value as Artist?)?.subscription != null
                val text = je.q8_2.Z(if (subscribed) R.string.subscribed else R.string.subscribe, composer)
                val color: Long
                if (!subscribed) {
                    // Each color branch opens its own replace group with a distinct key, and
                    // endReplaceGroup closes whichever one opened. A change in subscription state
                    // therefore swaps the group instead of reusing the other branch's contents.
                    composer.startReplaceGroup(-1106228488)
                    color = (composer.consume(x0.w0_2.a) as x0.v0_2).w
                } else {
                    composer.startReplaceGroup(-1106227558)
                    color = (composer.consume(x0.g1_2.a) as w1.t_2).a
                }
                composer.endReplaceGroup()
                x0.l9_2.b(text, null, color, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    262138)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Channel count row: like kind 6 but with a different modifier, no weight step and the
            // channel plural. It is reached by every kind other than 0 to 7.
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
            val composer = o2 as u_2
            val changed = o3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val verticalAlignment = p1.c_2.y
                val modifier = b0.d_2.B(b0.e2_2.d(p1.o_2.b, 1.0f), 16f, 4)
                val measurePolicy = b0.z1_2.a(b0.j_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.a_2.c(composer, modifier)
                val nodeFactory = p2.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.useNode()
                }
                v_2.Q(p2.g_2.f, composer, measurePolicy)
                v_2.Q(p2.g_2.e, composer, localMap)
                v_2.A(composer, compositeKeyHash, p2.g_2.g)
                v_2.M(p2.g_2.h, composer)
                v_2.Q(p2.g_2.d, composer, materialized)
                // For an empty list both the plural quantity and the format argument are 0.
                val text = je.q8_2.P(R.plurals.n_channel, (state.value as List<*>).size, arrayOf<Any>((state.value as List<*>).size), composer)
                val style = (composer.consume(x0.da_2.a) as x0.ca_2).i
                x0.l9_2.b(text, null, (composer.consume(x0.w0_2.a) as x0.v0_2).f, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, style, composer, 0, 0, 131066)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
