/*
 * Coroutine bodies that move a float animatable by delta. invoke builds a fresh copy through
 * create, keeping the animatable, delta and classId, and runs its invokeSuspend. invokeSuspend
 * issues a single call on the animatable and may suspend on it. For classId 0 the target is delta
 * run through n3.f_2 with the theme's animation spec. For the other classIds the target is the
 * current value plus delta. The label field records whether that call has been issued.
 */
@file:Suppress("NOTHING_TO_OVERRIDE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package app.ui

import app.theme.ThemeColors
import app.prefs.r8_2

// classId 0 animates to delta as a target; 1 and 2 snap to the current value plus delta
class FloatAnimationJob(
    val animatable: t.b_2,
    val delta: Float,
    completion: ph.c_2?,
    val classId: Int
) : rh.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 before the animatable call and 1 after it. Resuming with any other value throws.
     */
    @JvmField
    var label = 0

    override fun create(input: Any?, completion: ph.c_2): ph.c_2 {
        // Copies keep their classId, so each copy runs the same branch of invokeSuspend as the job
        // it came from. Any id other than 0 and 1 becomes 2.
        when (classId) {
            0 -> {
                val delta = this.delta
                return FloatAnimationJob(animatable, delta, completion, 0)
            }
            1 -> {
                val delta = this.delta
                return FloatAnimationJob(animatable, delta, completion, 1)
            }
            else -> {
                val delta = this.delta
                return FloatAnimationJob(animatable, delta, completion, 2)
            }
        }
    }

    /**
     * p1 must be a CoroutineScope and p2 a completion. All three branches do the same thing:
     * create a copy and start it with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = classId
        val scope = p1 as kotlinx.coroutines.CoroutineScope
        val completion = p2 as ph.c_2
        when (id) {
            0 -> return (create(scope, completion) as FloatAnimationJob).invokeSuspend(Unit)
            1 -> return (create(scope, completion) as FloatAnimationJob).invokeSuspend(Unit)
            else -> return (create(scope, completion) as FloatAnimationJob).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (classId) {
            0 -> {
                val suspended = qh.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r8_2.K(result)
                } else {
                    r8_2.K(result)
                    // Here delta itself, passed through n3.f_2, is the target, not an offset from
                    // the current value.
                    val target = n3.f_2(delta)
                    val spec = ThemeColors.animationSpec
                    // The label is set before the call. A resumed run then skips straight to
                    // return Unit and does not issue the animation again.
                    label = 1
                    if (t.b_2.b(this.animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = qh.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r8_2.K(result)
                } else {
                    r8_2.K(result)
                    val animatable = this.animatable
                    // The relative target is computed from the value read when the job starts. At
                    // 10f with delta -5f, the target is 5f. Branches 1 and 2 are identical.
                    val target = (animatable.d() as Number).toFloat() + delta
                    label = 1
                    if (animatable.f(target, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = qh.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r8_2.K(result)
                } else {
                    r8_2.K(result)
                    val animatable = this.animatable
                    val target = (animatable.d() as Number).toFloat() + delta
                    label = 1
                    if (animatable.f(target, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
