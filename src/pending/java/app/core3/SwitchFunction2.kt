/*
 * Supplies four composable content lambdas keyed by kind. Each one reads flag bits from p2 and
 * then either emits nodes or calls V(). Kinds 0 and 1 emit a row hosting the content of a
 * PaddedRow or a LabeledRow. Kind 2 emits a box with a remembered semantics block and hosts the
 * composable held in a state object. Any other kind emits a clipped ripple indicator box tied to
 * target. The row and box branches share one sequence: materialize the modifier, create or reuse
 * the node, apply policy, locals, key hash and modifier, then run the content.
 */
package app.core3

import actions.SemanticsAction
import blocks.SemanticsBlock
import drawing.Clipping
import hosts.ContentHost
import interaction.IndicationModifier
import keys.CompositeKeys
import layout.Arrangements
import layout.Boxes
import layout.RowPolicies
import layout.RowScopeObject
import layout.SizeModifiers
import layout.Spacing
import measure.LayoutIds
import nodes.NodeSetters
import semantics.SemanticsModifiers
import tokens.IndicatorTokens
import ui.Alignments
import ui.ModifierTools
import ui.Modifiers

class SwitchFunction2(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Covers the casts of the semantics block and of the state's value to Function1 and Function2
     * over Any?. Those type arguments are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            with(p1 as androidx.compose.runtime.u_2) {
                // Flag values 0 and 3 pass true as the second S argument and 2 passes false. The
                // low bit is passed as the first argument.
                val flags = (p2 as Number).toInt()
                val row = target as PaddedRow
                if (S(flags and 1, (flags and 3) != 2)) {
                    // The chain is built inside out: fill the full width, add row.padding, bound
                    // the height with RowDefaults.minHeight, then attach semantics from
                    // SemanticsBlock(22).
                    val modifier = SemanticsModifiers.semantics(
                        SizeModifiers.heightIn(
                            Spacing.padding(
                                SizeModifiers.fillWidth(Modifiers.empty, 1.0F),
                                row.padding
                            ),
                            0.0F,
                            RowDefaults.minHeight,
                            1
                        ),
                        false,
                        SemanticsBlock(22)
                    )
                    // Children are spaced by RowDefaults.spacing, whereas kind 1 uses the plain
                    // row arrangement.
                    val arrangement = Arrangements.spacedBy(RowDefaults.spacing)
                    val alignment = Alignments.rowAlignment
                    val content = row.content
                    val measurePolicy = RowPolicies.rowPolicy(arrangement, alignment, this, 54)
                    val hashCode = T.hashCode()
                    val locals = l()
                    val materialized = ModifierTools.materialize(this, modifier)
                    val factory = NodeSetters.constructor
                    g0()
                    if (S) {
                        k(factory)
                    } else {
                        q0()
                    }
                    // Policy, locals, key hash and modifier are applied after the create-or-reuse
                    // branch and before content runs.
                    androidx.compose.runtime.v_2.Q(NodeSetters.setMeasurePolicy, this, measurePolicy)
                    androidx.compose.runtime.v_2.Q(NodeSetters.setLocals, this, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (S || P() != hashCode) {
                        CompositeKeys.update(hashCode, this, hashCode, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.Q(NodeSetters.setModifier, this, materialized)
                    content.invoke(RowScopeObject.instance, this, 6)
                    p(true)
                } else V()
            }
            Unit
        }
        1 -> {
            with(p1 as androidx.compose.runtime.u_2) {
                val flags = (p2 as Number).toInt()
                if (S(flags and 1, (flags and 3) != 2)) {
                    val arrangement = Arrangements.rowArrangement
                    val alignment = Alignments.rowAlignment
                    val content = (target as LabeledRow).content
                    val measurePolicy = RowPolicies.rowPolicy(arrangement, alignment, this, 54)
                    val hashCode = T.hashCode()
                    val locals = l()
                    // Kind 1 materializes the empty modifier, so unlike kind 0 it adds no padding,
                    // height bound or semantics.
                    val materialized = ModifierTools.materialize(this, Modifiers.empty)
                    val factory = NodeSetters.constructor
                    g0()
                    if (S) {
                        k(factory)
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
                    content.invoke(RowScopeObject.instance, this, 6)
                    p(true)
                } else V()
            }
            Unit
        }
        2 -> {
            with(p1 as androidx.compose.runtime.u_2) {
                val flags = (p2 as Number).toInt()
                if (S(flags and 1, (flags and 3) != 2)) {
                    // Remembered semantics block, created once per composition slot
                    var block = P()
                    // A new SemanticsAction(23) is built and passed to n0 only when P() returned
                    // p_2.a by identity. Otherwise the returned object is used as the block.
                    if (block === androidx.compose.runtime.p_2.a) {
                        block = SemanticsAction(23)
                        n0(block)
                    }
                    val modifier = SemanticsModifiers.semantics(
                        Modifiers.empty,
                        false,
                        block as Function1<Any?, Any?>
                    )
                    // The composable hosted in the box is whatever the target's value holds when
                    // this runs. It is cast to Function2 and passed to ContentHost.emit.
                    val state: androidx.compose.runtime.j3 = target as androidx.compose.runtime.d1_2
                    val measurePolicy = Boxes.measurePolicy(Alignments.boxAlignment, false)
                    val hashCode = T.hashCode()
                    val locals = l()
                    val materialized = ModifierTools.materialize(this, modifier)
                    val factory = NodeSetters.constructor
                    g0()
                    if (S) {
                        k(factory)
                    } else {
                        q0()
                    }
                    androidx.compose.runtime.v_2.Q(NodeSetters.setMeasurePolicy, this, measurePolicy)
                    androidx.compose.runtime.v_2.Q(NodeSetters.setLocals, this, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // As in the other branches, the key hash is written only when S is true or P()
                    // no longer equals hashCode.
                    if (S || P() != hashCode) {
                        CompositeKeys.update(hashCode, this, hashCode, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.Q(NodeSetters.setModifier, this, materialized)
                    ContentHost.emit(0, state.value as Function2<Any?, Any?, Any?>, this, true)
                } else V()
            }
            Unit
        }
        else -> {
            with(p1 as androidx.compose.runtime.u_2) {
                val flags = (p2 as Number).toInt()
                if (S(flags and 1, (flags and 3) != 2)) {
                    // The modifier first tags the layout id "indicatorRipple", then clips to the
                    // themed rippleShape. It then adds an indication tied to target, using a
                    // ripple from RippleFactory.
                    Boxes.box(
                        IndicationModifier.indication(
                            Clipping.clip(
                                LayoutIds.withId(Modifiers.empty, "indicatorRipple"),
                                ShapeTheme.shapeFor(IndicatorTokens.rippleShape, this)
                            ), target as y0.k0_2, RippleFactory.create(0.0F, 7, false)
                        ), this, 0
                    )
                } else V()
            }
            Unit
        }
    }
}
