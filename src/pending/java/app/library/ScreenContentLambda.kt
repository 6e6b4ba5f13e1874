/*
 * Packs twenty-nine numbered behaviors and a fallback into one three-argument function object that
 * switches on kind at every call. Most branches take a composer and a changed bitmask from the
 * second and third arguments. They let the composer decide whether to run, and otherwise skip to
 * the end of the current group. Kinds 1, 4 and 5 take a measure scope, a measurable and
 * constraints instead, measure once and report a size with a placement. Kind 0 alone returns a
 * computed value, and kinds 21 and 24 open layout nodes directly on the composer, so their start
 * and end calls must stay paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.library
import androidx.compose.runtime.P
import androidx.compose.runtime.c0
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import com.talvito.ellavan.R
import app.ui.DetailComponents
import app.ui.compose2.UiDefaults
import app.innertube.SlotLambda
import yc.ThemeColors
import app.library2.ChartScreens
import x0.G
import x0.a
import x0.g
import x0.k
import x0.q
import x0.s_3
import n2.C
import n3.a
import n3.r0

// Composable content and layout lambdas of the screens, selected by [kind].
class ScreenContentLambda(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The argument types are fixed per kind but unchecked until the casts run, so passing
     * arguments of the wrong shape for a kind fails with a ClassCastException at the first cast.
     * Any kind outside 0 to 28, including negatives, falls into the else branch and renders the
     * same row as kind 8.
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> {
            // The first argument must be a boxed Int here. The count is passed twice, once as its
            // own argument and once wrapped in formatArgs, so a count of 3 arrives both as 3 and
            // as arrayOf(3).
            val count = first as Int
            val formatArgs = arrayOf<Any?>(count)
            val composer = second as androidx.compose.runtime.u_2
            // The replace group with this fixed key brackets the lookup as one unit.
            // startReplaceGroup and endReplaceGroup must stay paired or the group structure
            // becomes unbalanced.
            composer.startReplaceGroup(1373541919)
            val text = je.q8_2.P(R.plurals.n_song, count, formatArgs, composer)
            composer.endReplaceGroup()
            // The resolved text is the branch result, so kind 0 is usable where a value is
            // expected rather than emitted content.
            text
        }
        1 -> {
            val measureScope = first as androidx.compose.ui.layout.MeasureScope
            // Measures the child exactly once, using the constraints value from the third argument
            // unchanged.
            val placeable = (second as n2.p0_2).C((third as n3.a_2).a)
            val width = placeable.a
            val height = placeable.b
            val rulers = SlotLambda(12)
            val placement = androidx.compose.foundation.lazy.layout.p_2(placeable, 13)
            // The child's measured width and height become this layout's size without adjustment,
            // and the placement built from the placeable decides where the child goes.
            measureScope.c0(width, height, mh.s_2.a, rulers, placement)
        }
        2 -> {
            // Kinds 2, 9, 10 and 16 receive a real parameter in the first slot, so they must fold
            // that parameter's change state into the flags themselves.
            val data = first as x0.a8_2
            val composer = second as androidx.compose.runtime.u_2
            var changed = third as Int
            // The bits under mask 6 are zero when the caller did not know whether the parameter
            // changed. In that case the composer is asked, and 4 is recorded for changed or 2 for
            // unchanged. Example: changed = 16 becomes 18 when data is equal and 20 when it
            // differs.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(data)) 4 else 2)
            }
            // Masking with 0x13 keeps bit 1, the parameter bits and bit 16, and only the value 18
            // yields false: parameter unchanged, bit 16 set, bit 1 clear. From the example above,
            // 18 and 0x13 is 18, so false is passed, while 20 and 0x13 is 16, so true is passed.
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val shape = i0.e_2.b(12f)
                val colorsLocal = x0.w0_2.a
                // The data and a 12f shape are passed with the G, q, a and s_3 colors read from
                // the same local and an explicit 0L. Only changed and 0xe is forwarded, so the
                // data's change bits carry through while bit 1 and bit 16 are dropped.
                x0.l8_2.c(
                    data, null, shape,
                    (composer.consume(colorsLocal) as x0.v0_2).G,
                    (composer.consume(colorsLocal) as x0.v0_2).q,
                    (composer.consume(colorsLocal) as x0.v0_2).a,
                    0L,
                    (composer.consume(colorsLocal) as x0.v0_2).s_3,
                    composer, changed and 0xe, 134
                )
            } else {
                // When the composer decides not to run, skipToGroupEnd moves past the content
                // emitted before so it stays in place. This else arm recurs in every composable
                // kind and keeps the group structure balanced.
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            // With no real first parameter, only bit 1 and bit 16 matter (mask 0x11). Example:
            // changed = 16 gives 16, the one case passing false; 17 gives 17 and 0 gives 0, both
            // passing true. The second argument is 1 only when bit 1 is set.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val text = je.q8_2.Z(R.string.density_restart_message, composer)
                // The style comes from the typography local's k field and the color from the
                // colors local's s_3. The final mask differs from the 262142 used by the plain
                // labels, which supply neither color nor style.
                val textStyle = (composer.consume(x0.da_2.a) as x0.ca_2).k
                x0.l9_2.b(
                    text, null, (composer.consume(x0.w0_2.a) as x0.v0_2).s_3, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, textStyle, composer, 0, 0, 131066
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val measureScope = first as androidx.compose.ui.layout.MeasureScope
            val measurable = second as n2.p0_2
            val constraints = third as n3.a_2
            // The value read from the scope is doubled into spanWidth. It goes into the
            // constraints given to the child and is then subtracted from the measured width, while
            // height passes through. Example: a read value of 8 makes spanWidth 16, so a child
            // measured 116 wide reports a width of 100.
            val sizeMultiplier = measureScope.r0(y0.b_2.a)
            val constraintsValue = constraints.a
            val spanWidth = sizeMultiplier * 2
            val sizesToPlace = measurable.C(n3.b_2.i(constraintsValue, spanWidth, 0))
            val height = sizesToPlace.b
            val width = sizesToPlace.a - spanWidth
            // The placement gets the undoubled read value together with 1, where kind 5 passes 0.
            val placement = y0.a_2(sizeMultiplier, 1, sizesToPlace)
            measureScope.u0(width, height, mh.s_2.a, placement)
        }
        5 -> {
            val measureScope = first as androidx.compose.ui.layout.MeasureScope
            val measurable = second as n2.p0_2
            val constraints = third as n3.a_2
            // Same arithmetic as kind 4 on the other axis: the doubled value fills the
            // constraints' second offset slot and is taken off the height, while width passes
            // through. Example: a read value of 6 and a measured height of 52 report a height of
            // 40.
            val spanMultiplier = measureScope.r0(y0.b_2.b)
            val constraintsValue = constraints.a
            val spanHeight = spanMultiplier * 2
            val sizesToPlace2 = measurable.C(n3.b_2.i(constraintsValue, 0, spanHeight))
            val height = sizesToPlace2.b - spanHeight
            val width = sizesToPlace2.a
            val placement = y0.a_2(spanMultiplier, 0, sizesToPlace2)
            measureScope.u0(width, height, mh.s_2.a, placement)
        }
        6 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Label built from the platform cancel string, with every other slot null, zero or
                // false. Kinds 14, 19 and 27 repeat this exactly, so changing one cancel label
                // does not change the others.
                x0.l9_2.b(
                    je.q8_2.Z(android.R.string.cancel, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Same as kind 6 but with the platform ok string. Kinds 13, 15 and 28 repeat it
                // exactly and must be edited separately.
                x0.l9_2.b(
                    je.q8_2.Z(android.R.string.ok, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Music-note row with the empty playlist message, a null last argument and 4 in
                // the third slot. Kind 12 and the else branch are built the same way.
                DetailComponents.InfoRow(
                    R.drawable.music_note, 0, 4, composer,
                    je.q8_2.Z(R.string.playlist_is_empty, composer), null
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val itemScope = first as androidx.compose.foundation.lazy.LazyItemScope
            val composer = second as androidx.compose.runtime.u_2
            var changed = third as Int
            // Same change tracking as kind 2, applied to the item scope because the scope feeds
            // the row's modifier.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(itemScope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                // Unlike kind 8, this row gets 0 as its third argument. It also gets a modifier
                // built from the item scope through androidx.compose.foundation.lazy.LazyItemScope.a, where kind 8 passes null.
                DetailComponents.InfoRow(
                    R.drawable.music_note, 0, 0, composer,
                    je.q8_2.Z(R.string.playlist_is_empty, composer),
                    d0.c_2s.a(itemScope, p1.o_2.b)
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val itemScope = first as androidx.compose.foundation.lazy.LazyItemScope
            val composer = second as androidx.compose.runtime.u_2
            var changed = third as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(itemScope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                // Same shape as kind 9 but with the search icon and the no-results message. The
                // item scope is tracked for changes because it builds the modifier.
                DetailComponents.InfoRow(
                    R.drawable.search, 0, 0, composer,
                    je.q8_2.Z(R.string.no_results_found, composer),
                    d0.c_2s.a(itemScope, p1.o_2.b)
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Emits a single element whose modifier is built from the base modifier and 16f,
                // and nothing else.
                b0.d_2.g(composer, b0.e2_2.f(p1.o_2.b, 16f))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Slow-motion video icon with the no-downloaded-videos message, otherwise built
                // exactly like kind 8.
                DetailComponents.InfoRow(
                    R.drawable.slow_motion_video, 0, 4, composer,
                    je.q8_2.Z(R.string.no_downloaded_videos, composer), null
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Platform ok label, identical to kinds 7, 15 and 28.
                x0.l9_2.b(
                    je.q8_2.Z(android.R.string.ok, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Platform cancel label, identical to kinds 6, 19 and 27.
                x0.l9_2.b(
                    je.q8_2.Z(android.R.string.cancel, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                x0.l9_2.b(
                    je.q8_2.Z(android.R.string.ok, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val itemScope = first as androidx.compose.foundation.lazy.LazyItemScope
            val composer = second as androidx.compose.runtime.u_2
            var changed = third as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(itemScope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                // Identical to kind 9 in every argument, so the two kinds render the same row.
                DetailComponents.InfoRow(
                    R.drawable.music_note, 0, 0, composer,
                    je.q8_2.Z(R.string.playlist_is_empty, composer),
                    d0.c_2s.a(itemScope, p1.o_2.b)
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            // Kinds 17 and 18 emit nothing when the composer runs them. Their only effect is
            // skipping to the group end when it does not.
            if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                x0.l9_2.b(
                    je.q8_2.Z(android.R.string.cancel, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Delegates to the chart placeholder with flag values 0 and 1 and a null last
                // argument.
                ChartScreens.ChartPlaceholder(0, 1, composer, null)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val baseModifier = p1.o_2.b
                // The column's modifier is built from the base modifier with 1.0f and then 32f.
                // The measure policy combines the arrangement, the horizontal alignment and the
                // flag value 48.
                val columnModifier = b0.d_2.A(b0.e2_2.d(baseModifier, 1.0f), 32f)
                val horizontalAlignment = p1.c_2.B
                // Column node holding the title and description
                val measurePolicy = b0.y_2.a(b0.j_2.c, horizontalAlignment, composer, 48)
                // The key hash, the local map and the materialized modifier are read before
                // startReusableNode. They therefore come from the enclosing group and are then
                // written onto the new node.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = p1.a_2.c(composer, columnModifier)
                val nodeFactory = p2.g_2.b
                composer.startReusableNode()
                // A node is created from the factory only while the composer is inserting; on
                // recomposition the existing node is reused instead. Either path keeps the node
                // stack in step with the composition.
                if (composer.inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The measure policy, locals, key hash and modifier are written in this order,
                // between opening the node and emitting its children. The M call after the key
                // hash takes no value.
                androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                androidx.compose.runtime.v_2.A(composer, keyHash, p2.g_2.g)
                androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materializedModifier)
                // The title and the description become this column's children: they are emitted
                // after the node is set up and before endNode closes it.
                val title = je.q8_2.Z(R.string.empty_playlist, composer)
                val typographyLocal = x0.da_2.a
                x0.l9_2.b(
                    title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typographyLocal) as x0.ca_2).g, composer, 0, 0, 131070
                )
                // The returned string is shown as the description. The call receives the base
                // modifier, 8f and the resource id.
                val description = n1.r_2.n(baseModifier, 8f, composer, R.string.empty_playlist_desc, composer)
                val descriptionStyle = (composer.consume(typographyLocal) as x0.ca_2).k
                x0.l9_2.b(
                    description, null, (composer.consume(x0.w0_2.a) as x0.v0_2).s_3, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, descriptionStyle, composer, 0, 0, 131066
                )
                // Closes the only node this branch opens. Each startReusableNode needs exactly one
                // endNode.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                UiDefaults.LoadingIndicator(2, 6, composer, null)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                x0.l9_2.b(
                    je.q8_2.Z(R.string.retry, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // The 12f value is used twice: as the outer column's padding and as the gap
                // between the two button placeholders.
                val dp = 12f
                val baseModifier = p1.o_2.b
                val paddedModifier = b0.d_2.A(baseModifier, dp)
                val topArrangement = b0.j_2.c
                val startAlignment = p1.c_2.A
                // Outer column
                val columnPolicy = b0.y_2.a(topArrangement, startAlignment, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = p1.a_2.c(composer, paddedModifier)
                val nodeFactory = p2.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = p2.g_2.f
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, columnPolicy)
                val setLocals = p2.g_2.e
                androidx.compose.runtime.v_2.Q(setLocals, composer, columnLocals)
                // The key hash is boxed to Int? before it is handed to the setter.
                val boxedKeyHash: Int? = columnKeyHash
                val setKeyHash = p2.g_2.g
                androidx.compose.runtime.v_2.A(composer, boxedKeyHash, setKeyHash)
                val keyHashCheck = p2.g_2.h
                androidx.compose.runtime.v_2.M(keyHashCheck, composer)
                val setModifier = p2.g_2.d
                androidx.compose.runtime.v_2.Q(setModifier, composer, columnModifier)
                val centerVertically = p1.c_2.y
                val startArrangement = b0.j_2.a
                // Header row: thumbnail and text placeholders
                val rowPolicy = b0.z1_2.a(startArrangement, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = p1.a_2.c(composer, baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, rowPolicy)
                androidx.compose.runtime.v_2.Q(setLocals, composer, rowLocals)
                // For the inner nodes, one call takes both the key hash setter and its check. It
                // replaces the separate A and M calls used for the outer column.
                s.x0_2.p(rowKeyHash, composer, setKeyHash, composer, keyHashCheck)
                androidx.compose.runtime.v_2.Q(setModifier, composer, rowModifier)
                // Thumbnail placeholder: the base modifier is sized by ThemeColors.thumbnailSize,
                // combined with a shape built from ThemeColors.thumbnailCornerRadius, and given
                // the colors local's q value.
                b0.d_2.g(
                    composer,
                    v.n_2.f(
                        t1.g_2.c(
                            b0.e2_2.l(baseModifier, ThemeColors.thumbnailSize),
                            i0.e_2.b(ThemeColors.thumbnailCornerRadius)
                        ),
                        (composer.consume(x0.w0_2.a) as x0.v0_2).q, w1.a0_2.b
                    )
                )
                // A 16f element separates the thumbnail from the text column inside the header
                // row.
                b0.d_2.g(composer, b0.e2_2.p(baseModifier, 16f))
                val textColumnPolicy = b0.y_2.a(b0.j_2.e, startAlignment, composer, 6)
                val textColumnKeyHash = composer.compoundKeyHash.hashCode()
                val textColumnLocals = composer.currentCompositionLocalMap
                val textColumnModifier = p1.a_2.c(composer, baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, textColumnPolicy)
                androidx.compose.runtime.v_2.Q(setLocals, composer, textColumnLocals)
                s.x0_2.p(textColumnKeyHash, composer, setKeyHash, composer, keyHashCheck)
                androidx.compose.runtime.v_2.Q(setModifier, composer, textColumnModifier)
                // Three identical calls, all children of the text column, each passing null, 0.0f,
                // null and the same flags 0 and 7.
                je.o8_2.d(null, 0.0f, null, composer, 0, 7)
                je.o8_2.d(null, 0.0f, null, composer, 0, 7)
                je.o8_2.d(null, 0.0f, null, composer, 0, 7)
                composer.endNode()
                composer.endNode()
                // An 8f element between the header row and the button row, still inside the outer
                // column.
                b0.d_2.g(composer, b0.d_2.A(baseModifier, 8f))
                // Row of two weighted button placeholders
                val buttonRowPolicy = b0.z1_2.a(startArrangement, p1.c_2.x, composer, 0)
                val buttonRowKeyHash = composer.compoundKeyHash.hashCode()
                val buttonRowLocals = composer.currentCompositionLocalMap
                val buttonRowModifier = p1.a_2.c(composer, baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, buttonRowPolicy)
                androidx.compose.runtime.v_2.Q(setLocals, composer, buttonRowLocals)
                s.x0_2.p(buttonRowKeyHash, composer, setKeyHash, composer, keyHashCheck)
                androidx.compose.runtime.v_2.Q(setModifier, composer, buttonRowModifier)
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // Both placeholders get weight 1 with the fill flag set and a 12f element between
                // them, so they split the row's remaining width equally.
                je.g8_2.a(b0.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), composer, 0)
                b0.d_2.g(composer, b0.e2_2.p(baseModifier, dp))
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                je.g8_2.a(b0.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), composer, 0)
                composer.endNode()
                composer.endNode()
                // Six list placeholders emitted after the outer column has closed, as its siblings
                // rather than its children.
                repeat(6) {
                    je.n8_2.a(null, null, composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Emits an icon from the play drawable, an element sized by x0.q_2.g, then the
                // play label. Kind 26 builds the same sequence with shuffle.
                val painter = je.o8_2.H(R.drawable.play, composer, 0)
                val iconSize = x0.q_2.f
                val baseModifier = p1.o_2.b
                // The icon's modifier is the base modifier sized by x0.q_2.f, passed with 0L and
                // the flags 56 and 8.
                x0.l2.a(painter, null, b0.e2_2.l(baseModifier, iconSize), 0L, composer, 56, 8)
                b0.d_2.g(composer, b0.e2_2.l(baseModifier, x0.q_2.g))
                x0.l9_2.b(
                    je.q8_2.Z(R.string.play, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Same sequence as kind 25, with the shuffle drawable and the shuffle string.
                val painter = je.o8_2.H(R.drawable.shuffle, composer, 0)
                val iconSize = x0.q_2.f
                val baseModifier = p1.o_2.b
                x0.l2.a(painter, null, b0.e2_2.l(baseModifier, iconSize), 0L, composer, 56, 8)
                b0.d_2.g(composer, b0.e2_2.l(baseModifier, x0.q_2.g))
                x0.l9_2.b(
                    je.q8_2.Z(R.string.shuffle, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Platform cancel label, the fourth copy alongside kinds 6, 14 and 19.
                x0.l9_2.b(
                    je.q8_2.Z(android.R.string.cancel, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Platform ok label, the fourth copy alongside kinds 7, 13 and 15.
                x0.l9_2.b(
                    je.q8_2.Z(android.R.string.ok, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = second as androidx.compose.runtime.u_2
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Fallback for every kind outside 0 to 28. It renders the same empty-playlist row
                // as kind 8, so an unexpected kind shows content instead of failing.
                DetailComponents.InfoRow(
                    R.drawable.music_note, 0, 4, composer,
                    je.q8_2.Z(R.string.playlist_is_empty, composer), null
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
