/*
 * Emits one of two layout nodes from a two-argument composable lambda. Kind 0 is a scrolling
 * column around the content, and kind 1 is a box whose modifier is composed from a MotionState.
 * The constructor used fixes kind and decides what modifier and options hold, and invoke casts
 * them back on that basis. Both branches go through the same NodeSetters sequence before running
 * content.
 */
package app.core3

import composables.ComposableContent
import factories.ModifierFactory
import interaction.ScrollModifier
import interaction.ScrollPosition
import keys.CompositeKeys
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnScopeObject
import layout.Spacing
import motion.MotionState
import nodes.NodeSetters
import ui.Alignments
import ui.ModifierTools
import ui.Modifiers
import ui.UiModifier

class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * The column constructor sets this to 0 and the box constructor sets it to 1. invoke treats
     * any value other than 0 as the box.
     */
    val kind: Int
    /**
     * Holds a UiModifier for kind 0 or a MotionState for kind 1. options likewise holds a
     * ScrollPosition or a ContentReceiver.
     */
    val modifier: Any?
    val options: Any?
    val content: ComposableContent

    constructor(modifier: UiModifier, options: ScrollPosition, content: ComposableContent) {
        kind = 0
        this.modifier = modifier
        this.options = options
        this.content = content
    }

    constructor(state: MotionState, content: ComposableContent, options: ContentReceiver) {
        kind = 1
        this.modifier = state
        this.content = content
        this.options = options
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> with(p1 as androidx.compose.runtime.u_2) {
                // Flag values 0 and 3 pass true as the second argument to S, and 2 passes false.
                // If the S check fails, only V() runs.
                val flags = (p2 as Number).toInt()
                if (S(flags and 1, (flags and 3) != 2)) {
                    // The chain is built in this order: padding with
                    // SheetDefaults.verticalPadding, then insetPadding, then scrolling bound to
                    // the ScrollPosition.
                    val modifier = Spacing.paddingAxes(modifier as UiModifier, 0.0F, SheetDefaults.verticalPadding, 1)
                    val scrolled = ScrollModifier.scroll(
                        Spacing.insetPadding(modifier),
                        options as ScrollPosition, true
                    )
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, this, 0)
                    val hashCode = T.hashCode()
                    val locals = l()
                    val materialized = ModifierTools.materialize(this, scrolled)
                    val factory = NodeSetters.constructor
                    g0()
                    if (S) {
                        k(factory)
                    } else {
                        q0()
                    }
                    // Policy, locals, key hash and modifier are applied after the create-or-reuse
                    // branch and before content. That way the content composes into a node that is
                    // already configured.
                    androidx.compose.runtime.v_2.Q(NodeSetters.setMeasurePolicy, this, measurePolicy)
                    androidx.compose.runtime.v_2.Q(NodeSetters.setLocals, this, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only when S is true or P() differs from hashCode, so
                    // an unchanged hash is not written again.
                    if (S || P() != hashCode) {
                        CompositeKeys.update(hashCode, this, hashCode, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.Q(NodeSetters.setModifier, this, materialized)
                    content.invoke(ColumnScopeObject.instance, this, 6)
                    p(true)
                } else V()
            }
            else -> with(p1 as androidx.compose.runtime.u_2) {
                val flags = (p2 as Number).toInt()
                if (S(flags and 1, (flags and 3) != 2)) {
                    val state = modifier as MotionState
                    // The box modifier comes from ModifierTools.composed over the empty modifier,
                    // with a ModifierFactory wrapping the MotionState.
                    val factory = ModifierFactory(state, 4)
                    val modifier = ModifierTools.composed(Modifiers.empty, factory)
                    val receiver = options as ContentReceiver
                    val measurePolicy = Boxes.measurePolicy(Alignments.boxAlignment, false)
                    val hashCode = T.hashCode()
                    val locals = l()
                    val materialized = ModifierTools.materialize(this, modifier)
                    val nodeFactory = NodeSetters.constructor
                    g0()
                    if (S) {
                        k(nodeFactory)
                    } else {
                        q0()
                    }
                    androidx.compose.runtime.v_2.Q(NodeSetters.setMeasurePolicy, this, measurePolicy)
                    androidx.compose.runtime.v_2.Q(NodeSetters.setLocals, this, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (S || P() != hashCode) {
                        CompositeKeys.update(hashCode, this, hashCode, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.Q(NodeSetters.setModifier, this, materialized)
                    // Content gets the ContentReceiver as its scope, whereas kind 0 passes the
                    // shared column scope.
                    content.invoke(receiver, this, 6)
                    p(true)
                } else V()
            }
        }
        return Unit
    }
}
