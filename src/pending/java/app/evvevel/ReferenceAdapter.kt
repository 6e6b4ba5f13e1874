/*
 * Implements several bound two-argument function references in one class, with kind choosing which
 * body invoke runs. Each call casts both arguments, and where needed the bound receiver, to the
 * types that branch expects, so pairing a kind with the wrong arguments throws ClassCastException.
 * Kind 0 forwards to EvveVelRepository.load. Kind 1 classifies a descriptor element, and kinds 6
 * and 8 react to focus changes on their receiver node. The other kinds forward their arguments to
 * static functions.
 */
package app.evvevel

import androidx.compose.foundation.lazy.layout.x0_2

import app.flow.o_2

import app.prefs.g8_2
import app.prefs.y6_2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.y_2

import kotlinx.serialization.descriptors.SerialDescriptor

import mi.h0_2

import q3.t_2

import androidx.compose.ui.focus.FocusState
import u1.d0_2

import app.coroutines.k0_2
import app.coroutines.l0_2
import u1.b

/**
 * Bound two-argument function references sharing one class; [kind] selects the referenced function.
 */
class ReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any kind outside 0 to 9 falls through to the else branch, which makes the same call as
        // kind 9.
        return when (kind) {
            0 -> {
                val text = first as String
                val continuation = second as Continuation<Any?>
                // The bound receiver is the repository; the continuation is passed through, and
                // whatever load returns is returned unchanged.
                EvveVelRepository.load(receiver as EvveVelRepository, text, continuation)
            }
            1 -> {
                val descriptor = first as SerialDescriptor
                val index = (second as Number).toInt()
                val marker = receiver as gj.m_2
                // A missing element is an unmarked null when it is required but nullable.
                val unmarkedNull =
                    !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
                // The flag is both stored in the receiver's b and returned; for example, a
                // required element whose descriptor is nullable gives true, while any optional
                // element gives false whatever its nullability.
                marker.b = unmarkedNull
                unmarkedNull
            }
            2 -> l4.a_2.b(first as String, second as String)
            3 -> l4.a_2.a(first as String, second as String)
            4 -> l4.a_2.a(first as String, second as String)
            5 -> l4.a_2.b(first as String, second as String)
            6 -> {
                val previous = first as FocusState
                val current = second as FocusState
                val node = receiver as t_2
                // Nothing happens unless the node's B is set and b() differs between the previous
                // and current state, so repeating the same focus state is a no-op.
                if (node.B) {
                    val focused = (current as d0_2).b()
                    if (focused != (previous as d0_2).b()) {
                        var handle: x0_2? = null
                        if (focused) {
                            // A fresh y_2 holder goes into the o_2 passed to r, and its a is read
                            // back afterwards as the value to keep.
                            val handleRef = y_2(0)
                            p2.l_2.r(node, o_2(10, handleRef, node))
                            val pinned = handleRef.a as x0_2?
                            if (pinned != null) {
                                pinned.a()
                                handle = pinned
                            }
                            node.F = handle
                        } else {
                            // On losing focus the kept value gets b() and F is cleared, so each
                            // a() from a focus gain is paired with one b().
                            node.F?.b()
                            node.F = null
                        }
                    }
                }
                Unit
            }
            7 -> l4.a_2.b(first as String, second as String)
            8 -> {
                val previous = first as FocusState
                val current = second as FocusState
                val node = receiver as l0_2
                if (node.B) {
                    val focused = (current as d0_2).b()
                    if (focused != (previous as d0_2).b()) {
                        // F, when set, is called with the new focused value before any other step
                        // of this branch.
                        node.F?.invoke(focused)
                        if (focused) {
                            h0_2.F(node.G0(), null, null, y6_2(node, null, 18), 3)
                            // The holder pattern matches kind 6, except here the value read back
                            // goes into H, with a() called whenever it is non-null.
                            val handleRef = y_2(0)
                            p2.l_2.r(node, k0_2(0, handleRef, node))
                            val pinned = handleRef.a as x0_2?
                            pinned?.a()
                            node.H = pinned
                            val coordinates = node.I
                            if (coordinates != null && coordinates.a1().B) {
                                node.W0()
                            }
                        } else {
                            node.H?.b()
                            node.H = null
                            node.W0()
                        }
                        // m runs for every real focus change, gained or lost, before any focus
                        // interaction is emitted.
                        p2.l_2.m(node)
                        val interactionSource = node.E
                        if (interactionSource != null) {
                            if (focused) {
                                // A previous focus interaction is closed with androidx.compose.foundation.interaction.FocusInteraction.Unfocus before a new
                                // one is emitted, so at most one stays open.
                                val focus = node.G
                                if (focus != null) {
                                    node.V0(interactionSource, androidx.compose.foundation.interaction.FocusInteraction.Unfocus(focus))
                                    node.G = null
                                }
                                val newFocus = androidx.compose.foundation.interaction.FocusInteraction.Focus()
                                node.V0(interactionSource, newFocus)
                                node.G = newFocus
                            } else {
                                // On losing focus only the open Focus is closed and none is
                                // started, so G is null afterwards.
                                val focus = node.G
                                if (focus != null) {
                                    node.V0(interactionSource, androidx.compose.foundation.interaction.FocusInteraction.Unfocus(focus))
                                    node.G = null
                                }
                            }
                        }
                    }
                }
                Unit
            }
            // The bound receiver goes first, followed by the function argument and then the
            // continuation.
            9 -> g8_2.n(receiver as x8.a0_2, first as Function1<Any?, Any?>, second as Continuation<Any?>)
            else -> g8_2.n(receiver as x8.a0_2, first as Function1<Any?, Any?>, second as Continuation<Any?>)
        }
    }
}
