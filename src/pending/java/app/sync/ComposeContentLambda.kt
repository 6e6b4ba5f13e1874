/*
 * Runs one of seven composable bodies through a single two-argument function object, chosen by
 * switchId when invoke is called. Each constructor fills six untyped slots, a Boolean and an Int
 * in its own parameter order, and two of them fix switchId to 1 or 5. invoke then casts the slots
 * back to the types its branch needs. Branch 0 emits a layout node itself and then adds track menu
 * content. Every other branch forwards the slots to one composable, along with the composer and
 * v_2.U(flags or 1).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.sync
import androidx.compose.runtime.k

import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import app.anchor.Anchor
import app.draw.Handle
import app.graphics.PaddingValues
import app.interaction.Scroll
import app.material.CardContent
import app.core3.Divider
import app.material.Holder
import app.material.ItemListAction
import app.material.ModalStyle
import app.material.ModalWrapper
import app.material.Painter
import app.material.ProgressSlider
import app.material.SettingsDialogHost
import app.material.SliderPalette
import app.material.SliderState
import app.material.Stroke
import app.node.Nodes
import app.runtime.Content
import app.selection.PlaylistState
import app.shape.Shape
import app.ui.ComposedModifiers
import app.ui.Modifier
import app.ui.ModifierCompanion
import app.input.AnnotatedText
import app.ui.compose.Input
import app.unit.Density
import n3.U

class ComposeContentLambda : Function2<Any?, Any?, Any> {
    /**
     * Selects the invoke branch: 0 to 5 each have their own case, and any other value falls to the
     * CardContent branch.
     */
    val switchId: Int
    /**
     * The slots first to sixth hold whatever the chosen branch casts them to; a slot holding the
     * wrong type makes invoke throw ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    val fifth: Any?
    val sixth: Any?
    val flags: Int

    /**
     * The caller picks switchId, so the slots passed here must suit the casts of that branch.
     */
    constructor(
        first: Content,
        second: Function<*>,
        third: Any?,
        fourth: Function2<*, *, *>,
        flag: Boolean,
        fifth: Any?,
        sixth: Any?,
        flags: Int,
        switchId: Int,
    ) {
        this.switchId = switchId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.fifth = fifth
        this.sixth = sixth
        this.flags = flags
    }

    /**
     * Fixes switchId to 5; the parameter types line up with the casts in the ModalWrapper branch.
     */
    constructor(
        first: Content,
        flag: Boolean,
        second: Function0<*>,
        third: Modifier,
        fourth: Function2<*, *, *>,
        fifth: PaddingValues,
        sixth: ModalStyle,
        flags: Int,
    ) {
        this.switchId = 5
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.flags = flags
    }

    /**
     * Fully untyped variant with a caller-chosen switchId; nothing here checks that the slots fit
     * that branch, so a mismatch shows up only as a cast failure in invoke.
     */
    constructor(
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        flags: Int,
        switchId: Int,
    ) {
        this.switchId = switchId
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.flags = flags
    }

    /**
     * Fixes switchId to 1; the parameter types line up with the casts in the ProgressSlider
     * branch.
     */
    constructor(
        first: Anchor,
        second: Function0<*>,
        third: Handle,
        fourth: Handle,
        fifth: Modifier,
        flag: Boolean,
        sixth: Holder,
        flags: Int,
    ) {
        this.switchId = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.flag = flag
        this.sixth = sixth
        this.flags = flags
    }

    /**
     * p1 must be the composer (u_2); p2 is cast to Int and read only in branch 0. Every branch
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (switchId) {
            0 -> {
                val d1 = first as PlaylistState
                val e1 = second as PlaylistSource
                val f1 = third as Function1<Any?, Any?>
                val r = fourth as AnnotatedText
                val v = fifth as Input
                val w2 = sixth as Density
                val composer = p1 as u_2
                val intValue = p2 as Int
                var z1 = true
                // For p2 = 2, (2 and 3) equals 2, so the first argument is false; for p2 = 3 it is
                // true and the second argument is 1. When shouldExecute returns false, the else
                // branch skips to the group end and nothing below runs.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // f0 is the value that the SetCompose setter writes into the node below.
                    val f0 = BrowseCategoryClick(e1, f1, r, v, w2, flags)
                    // The key hash and the current locals map are read before the node starts, so
                    // the setters can store them on it.
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val q1 = composer.currentCompositionLocalMap
                    val r1 = ComposedModifiers.composed(composer, ModifierCompanion.Companion)
                    // Emits the layout node, creating it on first composition and reusing it afterwards.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(Nodes.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // All setters run between starting and ending the node, so they apply to this
                    // node and not to its parent.
                    v_2.Q(Nodes.SetCompose, composer, f0)
                    v_2.Q(Nodes.SetLocals, composer, q1)
                    v_2.A(composer, hashCode, Nodes.SetHash)
                    v_2.M(Nodes.SetModifier, composer)
                    v_2.Q(Nodes.SetModifierValue, composer, r1)
                    composer.endNode()
                    // z1 stays true only when the state is not PlaybackMode.None, a controller
                    // exists, it is playing and flag is true; a playing controller with flag false
                    // gives false.
                    val m0 = e1.state()
                    val m01 = PlaybackMode.None
                    val b1 = flag
                    if (m0 != m01 && e1.controller() != null) {
                        // controller() is called again here, so the !! holds only while it keeps
                        // returning the non-null value just checked.
                        val w = e1.controller()!!
                        if (!w.isPlaying() || !b1) {
                            z1 = false
                        }
                    } else {
                        z1 = false
                    }
                    // TrackMenu is always emitted; only its Boolean argument varies.
                    TrackMenu(d1, z1, composer, 0)
                    // Both branches open a replace group under different keys, so the single
                    // endReplaceGroup below always has a group to close, and the TrackMenuAction
                    // content is tracked apart from the empty case.
                    if (e1.state() == PlaybackMode.Cursor && b1) {
                        composer.startReplaceGroup(-714666198)
                        TrackMenuAction(d1, composer, 0)
                    } else {
                        composer.startReplaceGroup(-747377894)
                    }
                    // Closes the node opened by g0 above; it must pair with composer.endNode() or
                    // the node tree is left unbalanced.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val d1 = first as Anchor
                val e1 = second as Function0<Any?>
                val f1 = third as Handle
                val r = fourth as Handle
                val v = fifth as Modifier
                val w2 = sixth as Holder
                val composer = p1 as u_2
                // The low bit of flags is forced on before v_2.U, so flags = 6 passes v_2.U(7).
                // Each later branch repeats this step.
                val i = v_2.U(flags or 1)
                // flag goes sixth here; its position differs from branch to branch.
                ProgressSlider(d1, e1, f1, r, v, flag, w2, composer, i)
                return Unit
            }

            2 -> {
                val d1 = first as Function0<Any?>
                val e1 = second as Modifier
                val f1 = third as PaddingValues
                val r = fourth as Stroke
                val v = fifth as Scroll
                val w2 = sixth as Content
                val composer = p1 as u_2
                val i = v_2.U(flags or 1)
                Divider(d1, e1, flag, f1, r, v, w2, composer, i)
                return Unit
            }

            3 -> {
                val d1 = first as Content
                val e1 = second as Function0<Any?>
                val f1 = third as Modifier
                val r = fourth as Function2<Any?, Any?, Any?>
                val v = fifth as Painter
                val w2 = sixth as Shape
                val composer = p1 as u_2
                val i = v_2.U(flags or 1)
                // flag is passed fifth, after the Function2 slot.
                SettingsDialogHost(d1, e1, f1, r, flag, v, w2, composer, i)
                return Unit
            }

            4 -> {
                val d1 = first as Content
                val e1 = second as Content
                val f1 = third as Content
                val r = fourth as Function2<Any?, Any?, Any?>
                val v = fifth as Function0<Any?>
                val w2 = sixth as Function0<Any?>
                val composer = p1 as u_2
                val i = v_2.U(flags or 1)
                ItemListAction(d1, e1, f1, r, flag, v, w2, composer, i)
                return Unit
            }

            5 -> {
                val d1 = first as Content
                val e1 = second as Function0<Any?>
                val f1 = third as Modifier
                val r = fourth as Function2<Any?, Any?, Any?>
                val v = fifth as PaddingValues
                val w2 = sixth as ModalStyle
                val composer = p1 as u_2
                val i = v_2.U(flags or 1)
                // flag comes second, right after the Content slot.
                ModalWrapper(d1, flag, e1, f1, r, v, w2, composer, i)
                return Unit
            }

            else -> {
                // Reached for switchId 6 or any value outside 0 to 5.
                val d1 = first as SliderState
                val e1 = second as Modifier
                val f1 = third as SliderPalette
                val r = fourth as Scroll
                val v = fifth as Content
                val w2 = sixth as Content
                val composer = p1 as u_2
                val i = v_2.U(flags or 1)
                CardContent(d1, e1, flag, f1, r, v, w2, composer, i)
                return Unit
            }
        }
    }
}
