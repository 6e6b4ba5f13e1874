/*
 * Routes a one-argument callback to one of thirty branches chosen by the fixed code a, with b as
 * the captured state and o as the call argument. Most branches launch a coroutine that carries an
 * enum choice. The others cancel, resume or reset the state, forward a query, apply a matrix, set
 * a flag, or turn volume key events into steps on a target. Each branch casts b and o to the types
 * it expects, so a mismatched code and state fail with a ClassCastException only when invoke runs.
 */
package androidx.compose.runtime
import e2.a

import android.view.KeyEvent
import app.cast.VolumeKeyAction
import app.cast.VolumeKeyTarget
import kotlinx.coroutines.launch
import w1.a
import e2.a

/**
 * a is fixed when the object is built, but b is a var, so the state can be replaced later. invoke
 * reads b again on every call.
 */
class g_2(var b: Any?, val a: Int) : (Any?) -> Any? {

    /**
     * The no-argument form selects branch 20 with a null state, so calling it does nothing.
     */
    constructor() : this(null, 20)

    /**
     * Every branch returns Unit except branch 22, which returns a Boolean. Any code not listed,
     * including negative codes and codes above 28, falls to the else branch.
     */
    override fun invoke(o: Any?): Any? {
        // a picks the branch; b holds the state, which each branch casts to its own type, and o is
        // the call argument.
        when (a) {
            0 -> {
                (b as j_2).cancel()
                return Unit
            }
            1 -> {
                (b as oc.z_2).cancel(false)
                return Unit
            }
            2 -> {
                val query = o as zc.v1_2
                // The state goes to the argument's own a field, so in this branch the call is made
                // on o rather than on b.
                query.a.e(b as ad.x_2)
                return Unit
            }
            // This branch ignores o and always passes 0 to a on the state.
            3 -> {
                (b as e2.a_2).a(0)
                return Unit
            }
            4 -> {
                // The holder's c and d are read when launch is called, so replacing them later
                // does not reach a coroutine that has already started.
                val choice = o as Enum<*>
                val holder = b as ce.d1_2
                // In branches 4 to 18 and 23 onward, the chosen enum value is passed with holder.c
                // and holder.d to a coroutine launched on holder.b. The call returns without
                // waiting for it.
                holder.b.launch(block = ce.c1_2(holder.c, holder.d, choice))
                return Unit
            }
            5 -> {
                val choice = o as Enum<*>
                val holder = b as ce.i1_2
                // As in every launch branch, only the block is passed, so the coroutine runs in
                // the holder scope's own context with the default start.
                holder.b.launch(block = ce.h1_2(holder.c, holder.d, choice))
                return Unit
            }
            6 -> {
                val choice = o as Enum<*>
                val holder = b as ce.m1_2
                holder.b.launch(block = ce.l1_2(holder.c, holder.d, choice))
                return Unit
            }
            7 -> {
                val choice = o as Enum<*>
                val holder = b as ce.p1_2
                holder.b.launch(block = ce.o1_2(holder.c, holder.d, choice))
                return Unit
            }
            8 -> {
                val choice = o as Enum<*>
                val holder = b as ce.t1_2
                holder.b.launch(block = ce.s1_2(holder.c, holder.d, choice))
                return Unit
            }
            9 -> {
                val choice = o as Enum<*>
                val holder = b as ce.x1_2
                holder.b.launch(block = ce.w1_2(holder.c, holder.d, choice))
                return Unit
            }
            10 -> {
                val choice = o as Enum<*>
                val holder = b as ce.b2_2
                holder.b.launch(block = ce.a2_2(holder.c, holder.d, choice))
                return Unit
            }
            11 -> {
                val choice = o as Enum<*>
                val holder = b as ce.o3_2
                holder.b.launch(block = ce.n3_2(holder.c, holder.d, choice))
                return Unit
            }
            12 -> {
                val choice = o as Enum<*>
                val holder = b as ce.f4_2
                holder.b.launch(block = ce.e4_2(holder.c, holder.d, choice))
                return Unit
            }
            13 -> {
                val choice = o as Enum<*>
                val holder = b as ce.d5_2
                holder.b.launch(block = ce.c5_2(holder.c, holder.d, choice))
                return Unit
            }
            14 -> {
                val choice = o as Enum<*>
                val holder = b as ce.s5_2
                holder.b.launch(block = ce.r5_2(holder.c, holder.d, choice))
                return Unit
            }
            15 -> {
                val choice = o as Enum<*>
                val holder = b as fe.f_2
                holder.b.launch(block = fe.e_2(holder.c, holder.d, choice))
                return Unit
            }
            16 -> {
                val choice = o as Enum<*>
                val holder = b as fe.j_2
                holder.b.launch(block = fe.i_2(holder.c, holder.d, choice))
                return Unit
            }
            17 -> {
                val choice = o as Enum<*>
                val holder = b as ge.f_2
                holder.b.launch(block = ge.e_2(holder.c, holder.d, choice))
                return Unit
            }
            18 -> {
                val choice = o as Enum<*>
                val holder = b as ge.u_2
                holder.b.launch(block = ge.t_2(holder.c, holder.d, choice))
                return Unit
            }
            19 -> {
                // Only the a field of the wrapper is used here, as the matrix.
                val matrix = (o as w1.f0_2).a
                val node = b as n2.w_2
                // The matrix is applied only when j() on the node returns true; otherwise the call
                // is a no-op.
                if (node.j()) {
                    // The same node is passed both to the lookup h and to B, together with the
                    // matrix.
                    n2.z_2.h(node).B(node, matrix)
                }
                return Unit
            }
            20 -> {
                // A non-Boolean o fails this cast even when the state is null.
                val flag = o as Boolean
                // A null state is allowed and leaves nothing updated.
                val state = b as j2.d0_2?
                if (state != null) {
                    // The flag is written as given, so a later call with the opposite value
                    // replaces it.
                    state.d = flag
                }
                return Unit
            }
            21 -> {
                (b as mi.n_2<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            22 -> {
                // o is a wrapper whose a field holds the platform KeyEvent.
                val event: KeyEvent = (o as h2.b_2).a
                // Without a target, the event is reported as unhandled.
                val target = b as VolumeKeyTarget?
                var handled: Boolean
                if (target != null) {
                    val keyCode = event.keyCode
                    val action = event.action
                    // Activity and lock state are read once, before the key is classified, and are
                    // not checked again while acting on it.
                    val active = target.isActive()
                    val locked = target.isLocked
                    // Volume keys step the target up or down on press; their release is swallowed.
                    val keyAction: VolumeKeyAction
                    // Other keys, an inactive target or a locked target map to Ignore, so the
                    // event is left for others.
                    if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN || !active || locked) {
                        keyAction = VolumeKeyAction.Ignore
                    } else if (action != KeyEvent.ACTION_DOWN) {
                        // For example, KEYCODE_VOLUME_UP with ACTION_UP on an active, unlocked
                        // target passes the first test, fails the ACTION_DOWN test and becomes
                        // Consume, so nothing steps but handled stays true.
                        keyAction = VolumeKeyAction.Consume
                    } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        keyAction = VolumeKeyAction.StepUp
                    } else {
                        keyAction = VolumeKeyAction.StepDown
                    }
                    // handled starts true and is cleared only for Ignore, so StepUp, StepDown and
                    // Consume all report the event as handled.
                    handled = true
                    if (keyAction == VolumeKeyAction.StepUp) {
                        // Each ACTION_DOWN event moves the target by exactly one step. A held key
                        // that repeats its down events steps once per event.
                        target.step(1)
                    } else if (keyAction == VolumeKeyAction.StepDown) {
                        target.step(-1)
                    } else if (keyAction != VolumeKeyAction.Consume) {
                        if (keyAction != VolumeKeyAction.Ignore) {
                            // This is reached only if keyAction holds a VolumeKeyAction other than
                            // the four handled above.
                            throw androidx.fragment.app.y_2(0)
                        }
                        handled = false
                    }
                } else {
                    handled = false
                }
                // true tells the caller the event was handled and should not be processed further.
                return handled
            }
            23 -> {
                val choice = o as Enum<*>
                val holder = b as qd.k5_2
                holder.b.launch(block = qd.j5_2(holder.c, holder.d, choice))
                return Unit
            }
            24 -> {
                val choice = o as Enum<*>
                val holder = b as qd.o5
                holder.b.launch(block = qd.n5_2(holder.c, holder.d, choice))
                return Unit
            }
            25 -> {
                val choice = o as Enum<*>
                val holder = b as qd.s5_2
                holder.b.launch(block = qd.r5_2(holder.c, holder.d, choice))
                return Unit
            }
            26 -> {
                val choice = o as Enum<*>
                val holder = b as sd.z0_2
                holder.b.launch(block = sd.y0_2(holder.c, holder.d, choice))
                return Unit
            }
            27 -> {
                val choice = o as Enum<*>
                val holder = b as td.x_2
                holder.b.launch(block = td.w_2(holder.c, holder.d, choice))
                return Unit
            }
            28 -> {
                val choice = o as Enum<*>
                val holder = b as td.b0_2
                holder.b.launch(block = td.a0_2(holder.c, holder.d, choice))
                return Unit
            }
            else -> {
                // Any code not matched above lands here, so b must be a td.w0_2 and o an enum
                // constant.
                val choice = o as Enum<*>
                val holder = b as td.w0_2
                holder.b.launch(block = td.v0_2(holder.c, holder.d, choice))
                return Unit
            }
        }
    }
}
