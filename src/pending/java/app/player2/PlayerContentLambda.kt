/*
 * Renders one of three composable bodies, chosen by kind, through a four-argument function type
 * whose third argument is the Composer. Kind 0 paints a gradient from a list of colors, or emits
 * nothing for an empty list. Kind 1 and every other kind build the same skeleton row: a rounded
 * block, an 8f gap, then a column of two bars. The placeholder bodies drive the Composer node
 * protocol by hand: start a reusable node, create or reuse it, apply the measure policy, locals,
 * hash and modifier, emit the children, then end the nodes in reverse order. The padding field
 * feeds the first modifier of every body.
 */
package app.player2
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import app.artist.Dimens
import app.core.Gradient
import x0.q
import w1.a
import w1.b

/**
 * The second argument must be a List for kind 0. The third must always be a Composer. The fourth
 * must be an Int for any other kind. A value of the wrong type fails the cast with a
 * ClassCastException. The first argument is never read.
 */
class PlayerContentLambda(
    private val kind: Int,
    private val padding: Float
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            // item and composerArg are cast unchecked. Passing a non-List item with kind 0 throws
            // before anything is composed.
            0 -> colorsBackground(item as List<*>, composerArg as Composer)
            1 -> placeholderRow(composerArg as Composer, changed as Int)
            else -> defaultPlaceholderRow(composerArg as Composer, changed as Int)
        }
        return Unit
    }

    /**
     * Both branches open a replace group, and each branch has its own key. When the list goes from
     * empty to non-empty, the old group content is replaced rather than matched against the other
     * branch.
     */
    private fun colorsBackground(list: List<*>, composer: Composer) {
        if (list.isEmpty()) {
            // The group stays empty, so an empty color list draws nothing but still keeps the
            // group start and end balanced.
            composer.startReplaceGroup(2134704150)
        } else {
            composer.startReplaceGroup(-2135751198)
            val modifier = t1.g_2.a(b0.e2_2.c, padding)
            // ColorsHelper turns the list into stops, which are spread into Gradient.fromStops.
            // The list's order decides the gradient's order.
            val stops = ColorsHelper.toColorStops(list)
            b0.q_2.a(
                v.n_2.f(
                    v.n_2.e(modifier, Gradient.fromStops(*stops)),
                    w1.t_2.b(w1.t_2.b, 0.2f, 0.0f, 0.0f, 0.0f, 14),
                    w1.a0_2.b
                ),
                composer,
                0
            )
        }
        // This closes whichever of the two groups was opened above. Removing it would leave the
        // slot table unbalanced.
        composer.endReplaceGroup()
    }

    // Skeleton row: a rounded block followed by two short bars stacked in a column
    @OptIn(InternalComposeApi::class)
    private fun placeholderRow(composer: Composer, effect: Int) {
        // The masked flags are bit 0 and bit 7. The body may be skipped only when they equal
        // exactly 128, meaning bit 7 is set and bit 0 is clear. For example, changed = 0x80 gives
        // 128, so the first argument is false and the composer may skip. changed = 0x81 gives 129,
        // so the body runs.
        if (composer.shouldExecute((effect and 0x81) != 128, effect and 1)) {
            val base = Modifier
            // padding sets the outer row's size through b0.e2_2.p. The 8f spacing is then applied
            // to that modifier.
            val rowWidth = b0.e2_2.p(base, padding)
            val spacing = 8f
            val rowMod = b0.d_2.A(rowWidth, spacing)
            val rowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.y, composer, 48)
            // Long.hashCode folds the 64-bit key into an Int by XOR-ing its high and low halves.
            // That Int is what the node-hash setter at v_2.A receives.
            val rowHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val rowScope = composer.currentCompositionLocalMap
            val rowMods = p1.a_2.c(composer, rowMod)
            val factory = p2.g_2.b
            // startReusableNode must come before createNode or useNode. The matching endNode is
            // the second of the two at the end of this branch.
            composer.startReusableNode()
            // A new node is created only while the composer is inserting new content. On
            // recomposition, the existing node is reused and only updated by the setters below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setters run after the node exists and in this order: policy, composition locals,
            // key hash, init, then modifier.
            val setPolicy = p2.g_2.f
            v_2.Q(setPolicy, composer, rowPolicy)
            val setScope = p2.g_2.e
            v_2.Q(setScope, composer, rowScope)
            val setHash = p2.g_2.g
            v_2.A(composer, rowHash, setHash)
            val initNode = p2.g_2.h
            v_2.M(initNode, composer)
            val setModifier = p2.g_2.d
            v_2.Q(setModifier, composer, rowMods)
            val itemHeight = Dimens.listItemHeight
            val barHeight = 16f
            // The block's height is the list item height minus the 16f bar height. For example, a
            // listItemHeight of 72 gives a block 56 tall. The shape comes from i0.e_2.b(4).
            val circleModifier1 = t1.g_2.c(b0.e2_2.l(base, itemHeight - barHeight), i0.e_2.b(4))
            val skeletonColor1 = x0.w0_2.a
            // The fill color is field q of the value provided for x0.w0_2.a. The same local is
            // read again for each bar below.
            val textColor = (composer.consume(skeletonColor1) as x0.v0_2).q
            val longNone = w1.a0_2.b
            b0.q_2.a(v.n_2.f(circleModifier1, textColor, longNone), composer, 0)
            // The 8f spacing modifier separates the block from the column of bars.
            b0.d_2.g(composer, b0.e2_2.p(base, spacing))
            val columnMod = b0.e2_2.b
            // The column node repeats the row's node sequence, but its measure policy comes from
            // b0.y_2.a with flags 6.
            val map = b0.y_2.a(b0.j_2.e, p1.c_2.A, composer, 6)
            val mapHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val mapScope = composer.currentCompositionLocalMap
            val mapMods = p1.a_2.c(composer, columnMod)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            v_2.Q(setPolicy, composer, map)
            v_2.Q(setScope, composer, mapScope)
            // For the column, s.x0_2.p takes the hash, the hash setter and the init function
            // together. This replaces the separate v_2.A and v_2.M calls used for the row.
            s.x0_2.p(mapHash, composer, setHash, composer, initNode)
            v_2.Q(setModifier, composer, mapMods)
            // The first bar is barHeight (16f) tall and 120f wide. The second bar, below an 8f
            // gap, is 12f tall and 80f wide.
            b0.q_2.a(
                v.n_2.f(b0.e2_2.p(b0.e2_2.f(base, barHeight), 120f), (composer.consume(skeletonColor1) as x0.v0_2).q, longNone),
                composer,
                0
            )
            b0.d_2.g(composer, b0.e2_2.f(base, spacing))
            b0.q_2.a(
                v.n_2.f(b0.e2_2.p(b0.e2_2.f(base, 12f), 80f), (composer.consume(skeletonColor1) as x0.v0_2).q, longNone),
                composer,
                0
            )
            // The inner column node closes first and the outer row node second. The order must
            // mirror the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        } else {
            // When skipping, the content emitted in the previous composition is kept unchanged.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds the same skeleton as placeholderRow, step for step, with the same sizes and color
     * source. It is the body for any kind other than 0 and 1, so a change to one row's layout must
     * be made in both methods to keep them alike.
     */
    @OptIn(InternalComposeApi::class)
    private fun defaultPlaceholderRow(composer: Composer, effect: Int) {
        // The skip test is the same as in placeholderRow: the body may be skipped only when bits 0
        // and 7 of changed mask to exactly 128.
        if (composer.shouldExecute((effect and 0x81) != 128, effect and 1)) {
            val base = Modifier
            val rowWidth = b0.e2_2.p(base, padding)
            val spacing = 8f
            val rowMod = b0.d_2.A(rowWidth, spacing)
            val rowPolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.y, composer, 48)
            val rowHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val rowScope = composer.currentCompositionLocalMap
            val rowMods = p1.a_2.c(composer, rowMod)
            val factory = p2.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = p2.g_2.f
            v_2.Q(setPolicy, composer, rowPolicy)
            val setScope = p2.g_2.e
            v_2.Q(setScope, composer, rowScope)
            val setHash = p2.g_2.g
            // The key hash is folded to an Int by Long.hashCode, as in placeholderRow, before it
            // is set on the node.
            v_2.A(composer, rowHash, setHash)
            val initNode = p2.g_2.h
            v_2.M(initNode, composer)
            val setModifier = p2.g_2.d
            v_2.Q(setModifier, composer, rowMods)
            val itemHeight = Dimens.listItemHeight
            val barHeight = 16f
            val circleModifier1 = t1.g_2.c(b0.e2_2.l(base, itemHeight - barHeight), i0.e_2.b(4))
            val skeletonColor1 = x0.w0_2.a
            val textColor = (composer.consume(skeletonColor1) as x0.v0_2).q
            val longNone = w1.a0_2.b
            b0.q_2.a(v.n_2.f(circleModifier1, textColor, longNone), composer, 0)
            b0.d_2.g(composer, b0.e2_2.p(base, spacing))
            val columnMod = b0.e2_2.b
            val map = b0.y_2.a(b0.j_2.e, p1.c_2.A, composer, 6)
            val mapHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val mapScope = composer.currentCompositionLocalMap
            val mapMods = p1.a_2.c(composer, columnMod)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            v_2.Q(setPolicy, composer, map)
            v_2.Q(setScope, composer, mapScope)
            s.x0_2.p(mapHash, composer, setHash, composer, initNode)
            v_2.Q(setModifier, composer, mapMods)
            b0.q_2.a(
                v.n_2.f(b0.e2_2.p(b0.e2_2.f(base, barHeight), 120f), (composer.consume(skeletonColor1) as x0.v0_2).q, longNone),
                composer,
                0
            )
            b0.d_2.g(composer, b0.e2_2.f(base, spacing))
            b0.q_2.a(
                v.n_2.f(b0.e2_2.p(b0.e2_2.f(base, 12f), 80f), (composer.consume(skeletonColor1) as x0.v0_2).q, longNone),
                composer,
                0
            )
            // The column node closes before the row node, matching the two starts above.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
