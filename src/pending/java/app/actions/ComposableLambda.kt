/*
 * Builds small Compose UI pieces and picks one of them by an integer fixed when the object is
 * constructed. The single invoke method switches on that index. Most branches check the changed
 * flags in p2 through p1.S(...) and either emit their content or call p1.V(). The content is a
 * text label from a string resource, a zero-size spacer, a full-size background box, or a circular
 * progress indicator or title text inside a box or row node built inline. Many indices share an
 * identical body. The only state is the immutable index, so repeated calls on one instance always
 * take the same branch.
 */
package app.actions
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.p
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.g0
import androidx.compose.runtime.k
import androidx.compose.runtime.q0
import androidx.compose.runtime.T

import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import com.talvito.ellavan.R
import effects.ModifierEffects
import functions.SuspendFunction3
import graphics.Color2
import graphics.ColorKt
import layout.ArrangementKt
import layout.BoxLayouts
import layout.Dimensions
import layout.Layouts
import layout.RowLayouts
import app.core3.AppColors
import app.core3.AppColorsKey
import app.core3.LocalColors
import material.ProgressIndicator
import app.core3.TextColors
import app.core3.TextKt
import app.coroutines.ClickableModifier
import node.NodeSetters
import res.StringResources
import shapes.ChipStates
import ui.Alignment
import ui.ModifierCompanion
import ui.ModifierUtils

// Each index selects one composable body; p1 is the composer, p2 the changed flags.
class ComposableLambda(val index: Int) : SuspendFunction3<Any?, Any?, Any?, Any> {
    /**
     * The receiver argument is never read. p1 is cast to u_2 in every branch, so a value of
     * another type throws ClassCastException before anything is emitted. p2 is cast to Int only in
     * branches that read it, which means indices 21 and 27 accept any p2.
     */
    override fun invoke(receiver: Any?, p1: Any?, p2: Any?): Any {
        when(index){
            // Indices 0, 8, 9, 10 and 26 share this body. It has no content and only decides
            // whether p1.V() is called.
            0 -> { p1 as u_2
                // Example of the second argument to S: changed = 16 gives 16 and 0x11 = 16, so it
                // is false. changed = 17 gives 17, which is not 16, so it is true. changed = 0
                // gives 0, which is also true.
                val changed = p2 as Int
                // Nothing to draw; only skip when the inputs are unchanged.
                if (!p1.S(changed and 1, (changed and 0x11) != 16)) {
                    p1.V()
                }
            }
            1 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // The box is stretched to the full width with fraction 1.0f. The measure
                    // policy uses boxAlignment, with false as its second argument.
                    val alignment = Alignment.boxAlignment
                    val modifier = Dimensions.fillWidth(ModifierCompanion.empty, 1.0f)
                    val measurePolicy = BoxLayouts.measurePolicy(alignment, false)
                    // The key hash, the value from p1.l() and the materialized modifier are all
                    // computed before p1.g0(). The setters below only consume them.
                    val keyHash = p1.T.hashCode()
                    val localMap = p1.l()
                    // Materializing takes p1 along with the plain fillWidth modifier. The result
                    // is what setModifier stores on the node.
                    val materialized = ModifierUtils.materialize(p1, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Emit the box node inline: create or reuse it, then set its properties.
                    p1.g0()
                    // This reads the property p1.S, not the two-argument S(...) call used above.
                    // It selects between k(nodeFactory) and q0().
                    if (p1.S) {
                        p1.k(factory)
                    } else {
                        p1.q0()
                    }
                    // The setters run in a fixed order: measure policy, local map, composite key
                    // hash, finishNode, and the modifier last. Branch 27 and the row in the else
                    // branch repeat this exact sequence.
                    v_2.Q(NodeSetters.setMeasurePolicy, p1, measurePolicy)
                    v_2.Q(NodeSetters.setLocalMap, p1, localMap)
                    v_2.A(p1, keyHash, NodeSetters.setCompositeKeyHash)
                    v_2.M(NodeSetters.finishNode, p1)
                    v_2.Q(NodeSetters.setModifier, p1, materialized)
                    // The indicator call sits after every node setter and before p1.p(true). Every
                    // inline-node branch in this class keeps that order. All style arguments are
                    // left as null or zero here, with 63 as the final flags.
                    ProgressIndicator.circular(null, 0L, 0.0f, 0L, 0, 0.0f, p1, 0, 63)
                    p1.p(true)
                } else {
                    p1.V()
                }
            }
            2 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // The text branches differ only in their string resource and, for 21 and the
                    // else branch, in their styling. The platform cancel string is shared by
                    // indices 2, 11, 15, 17 and 22.
                    TextKt.text(StringResources.stringResource(android.R.string.cancel, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            3 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // search_online is used by index 3 and by no other branch.
                    TextKt.text(StringResources.stringResource(R.string.search_online, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            4 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // The platform ok string is shared by indices 4, 6, 12 and 23.
                    TextKt.text(StringResources.stringResource(android.R.string.ok, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            5 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // reset appears only at index 5. It takes the same default text arguments as
                    // the other plain labels.
                    TextKt.text(StringResources.stringResource(R.string.reset, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            6 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(android.R.string.ok, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            7 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // report_cancel appears only at index 7.
                    TextKt.text(StringResources.stringResource(R.string.report_cancel, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            8 -> { p1 as u_2
                val changed = p2 as Int
                if (!p1.S(changed and 1, (changed and 0x11) != 16)) {
                    p1.V()
                }
            }
            9 -> { p1 as u_2
                val changed = p2 as Int
                if (!p1.S(changed and 1, (changed and 0x11) != 16)) {
                    p1.V()
                }
            }
            10 -> { p1 as u_2
                val changed = p2 as Int
                if (!p1.S(changed and 1, (changed and 0x11) != 16)) {
                    p1.V()
                }
            }
            11 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(android.R.string.cancel, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            12 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(android.R.string.ok, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            13 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // cast_download is shared by indices 13 and 18.
                    TextKt.text(StringResources.stringResource(R.string.cast_download, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            14 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // retry is shared by indices 14 and 16.
                    TextKt.text(StringResources.stringResource(R.string.retry, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            15 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(android.R.string.cancel, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            16 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(R.string.retry, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            17 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(android.R.string.cancel, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            18 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(R.string.cast_download, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            19 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // Indices 19, 20 and 24 emit a spacer sized 0 from the empty modifier. It only
                    // occupies a slot in the layout.
                    Layouts.spacer(p1, Dimensions.size(ModifierCompanion.empty, 0))
                } else {
                    p1.V()
                }
            }
            20 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    Layouts.spacer(p1, Dimensions.size(ModifierCompanion.empty, 0))
                } else {
                    p1.V()
                }
            }
            21 -> { p1 as u_2
                // Index 21 has no skip check and never reads p2, so it emits the text on every
                // call. The color comes from the value at LocalColors.local cast to TextColors,
                // and the style from AppColorsKey.local cast to AppColors. Either cast throws if
                // those locals hold another type. Its int arguments 2, false, 1 differ from the
                // plain labels.
                TextKt.text(StringResources.stringResource(R.string.error_playing, p1), null, (p1.j(LocalColors.local) as TextColors).errorColor, null, 0L, null,
                    null, 0L, null, 0L, 2, false, 1, 0, null, (p1.j(AppColorsKey.local) as AppColors).captionStyle, p1, 0, 24960, 110586)
            }
            22 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(android.R.string.cancel, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            23 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.text(StringResources.stringResource(android.R.string.ok, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, p1, 0, 0, 262142)
                } else {
                    p1.V()
                }
            }
            24 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    Layouts.spacer(p1, Dimensions.size(ModifierCompanion.empty, 0))
                } else {
                    p1.V()
                }
            }
            25 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    // Indices 25 and 28 share this body: a box whose modifier is fillMax with
                    // Color2.backgroundColor and ColorKt.backgroundShape applied through
                    // background.
                    BoxLayouts.box(ClickableModifier.background(Dimensions.fillMax, Color2.backgroundColor, ColorKt.backgroundShape), p1, 6)
                } else {
                    p1.V()
                }
            }
            26 -> { p1 as u_2
                val changed = p2 as Int
                if (!p1.S(changed and 1, (changed and 0x11) != 16)) {
                    p1.V()
                }
            }
            27 -> { p1 as u_2
                // Like index 21, this branch has no S(...) check and never reads p2. It emits its
                // node on every invocation.
                val alignment = Alignment.boxAlignment
                val shape = ChipStates.shape
                val empty = ModifierCompanion.empty
                // The modifier starts empty, goes through withShapeAndAlpha with ChipStates.shape
                // and p1, and is then passed to Layouts.adjusted with 14.
                val modifier = Layouts.adjusted(ModifierEffects.withShapeAndAlpha(empty, shape, p1, 0), 14)
                val measurePolicy = BoxLayouts.measurePolicy(alignment, false)
                val keyHash = p1.T.hashCode()
                val localMap = p1.l()
                val materialized = ModifierUtils.materialize(p1, modifier)
                val factory = NodeSetters.nodeFactory
                // Emit the box node inline: create or reuse it, then set its properties.
                p1.g0()
                if (p1.S) {
                    p1.k(factory)
                } else {
                    p1.q0()
                }
                v_2.Q(NodeSetters.setMeasurePolicy, p1, measurePolicy)
                v_2.Q(NodeSetters.setLocalMap, p1, localMap)
                v_2.A(p1, keyHash, NodeSetters.setCompositeKeyHash)
                v_2.M(NodeSetters.finishNode, p1)
                v_2.Q(NodeSetters.setModifier, p1, materialized)
                val progressColor = Color2.progressColor
                // The track color is derived from progressColor by copy, with 0.15f as its first
                // float and zeros after it. The two colors therefore come from the same base
                // value.
                val trackColor = Color2.copy(progressColor, 0.15f, 0.0f, 0.0f, 0.0f, 14)
                // Unlike index 1, this indicator gets an explicit size modifier of 36, the
                // progress and track colors, and 3.5f. The value 3510 is passed in the flags slot
                // where index 1 passes 0.
                ProgressIndicator.circular(Dimensions.size(empty, 36), progressColor, 3.5f, trackColor, 1, 0.0f, p1, 3510, 32)
                p1.p(true)
            }
            28 -> { p1 as u_2
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    BoxLayouts.box(ClickableModifier.background(Dimensions.fillMax, Color2.backgroundColor, ColorKt.backgroundShape), p1, 6)
                } else {
                    p1.V()
                }
            }
            else -> { p1 as u_2
                // Any index not matched above lands here, for example 29 or -1. An unexpected
                // index therefore produces the sleep timer row rather than an error.
                val changed = p2 as Int
                if (p1.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Dimensions.fillWidth(ModifierCompanion.empty, 1.0f)
                    // The row uses rowArrangement and rowAlignment with flags 6. It is built
                    // inline with the same create-or-reuse and setter sequence as the boxes.
                    val measurePolicy = RowLayouts.measurePolicy(ArrangementKt.rowArrangement, Alignment.rowAlignment, p1, 6)
                    val keyHash = p1.T.hashCode()
                    val localMap = p1.l()
                    val materialized = ModifierUtils.materialize(p1, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Emit the row node inline: create or reuse it, then set its properties.
                    p1.g0()
                    if (p1.S) {
                        p1.k(factory)
                    } else {
                        p1.q0()
                    }
                    v_2.Q(NodeSetters.setMeasurePolicy, p1, measurePolicy)
                    v_2.Q(NodeSetters.setLocalMap, p1, localMap)
                    v_2.A(p1, keyHash, NodeSetters.setCompositeKeyHash)
                    v_2.M(NodeSetters.finishNode, p1)
                    v_2.Q(NodeSetters.setModifier, p1, materialized)
                    // The title reads titleStyle from the AppColors value at AppColorsKey.local,
                    // with 2, false and 1 in the same positions as index 21.
                    TextKt.text(StringResources.stringResource(R.string.sleep_timer, p1), null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false,
                        1, 0, null, (p1.j(AppColorsKey.local) as AppColors).titleStyle, p1, 0, 24960, 110590)
                    p1.p(true)
                } else {
                    p1.V()
                }
            }
        }
        // Every branch that completes without a cast failure reaches this line. The result is
        // Unit, whichever index was chosen.
        return Unit
    }
}
