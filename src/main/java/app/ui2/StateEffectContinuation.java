/*
 * Runs a one-shot coroutine that reads a Boolean MutableState and, only when it holds true, passes
 * a FocusRequester to u1.y_2.a. invoke builds a fresh instance through create and runs its body at
 * once. Every copy shares the same state and requester objects. The body has no suspension point,
 * so one call reads the state once and then finishes. The value is read when the body runs, not
 * when the instance is made, so a change made in between is seen.
 */
package app.ui2;

import app.prefs.r8_2;

/**
 * A SuspendLambda of arity 2, matching the scope and continuation pair that invoke takes.
 */
public final class StateEffectContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Variant id; every variant runs the same body
    public final int classId;
    /**
     * Passed on unchanged to every copy; the body uses it only when shouldFocus reads true.
     */
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    /**
     * Must hold a Boolean: a null value fails the unboxing with NullPointerException, and any
     * other type fails the cast with ClassCastException.
     */
    public final androidx.compose.runtime.MutableState shouldFocus;

    /**
     * Arguments come in requester-then-state order, the same order create uses. Swapping them
     * would not compile, because the two types differ.
     */
    public StateEffectContinuation(androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState shouldFocus, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.shouldFocus = shouldFocus;
        this.focusRequester = focusRequester;
    }

    /**
     * Builds the copy that invoke runs. obj is ignored, and only the two shared references and the
     * variant id carry over, together with the new continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.MutableState shouldFocus = this.shouldFocus;
                androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
                StateEffectContinuation stateEffectContinuation = new StateEffectContinuation(focusRequester, shouldFocus, continuation, 0);
                return stateEffectContinuation;
            case 1:
                androidx.compose.runtime.MutableState shouldFocus2 = this.shouldFocus;
                androidx.compose.ui.focus.FocusRequester focusRequester2 = this.focusRequester;
                StateEffectContinuation stateEffectContinuation2 = new StateEffectContinuation(focusRequester2, shouldFocus2, continuation, 1);
                return stateEffectContinuation2;
            case 2:
                androidx.compose.runtime.MutableState shouldFocus3 = this.shouldFocus;
                androidx.compose.ui.focus.FocusRequester focusRequester3 = this.focusRequester;
                StateEffectContinuation stateEffectContinuation3 = new StateEffectContinuation(focusRequester3, shouldFocus3, continuation, 2);
                return stateEffectContinuation3;
            case 3:
                androidx.compose.runtime.MutableState shouldFocus4 = this.shouldFocus;
                androidx.compose.ui.focus.FocusRequester focusRequester4 = this.focusRequester;
                StateEffectContinuation stateEffectContinuation4 = new StateEffectContinuation(focusRequester4, shouldFocus4, continuation, 3);
                return stateEffectContinuation4;
            case 4:
                androidx.compose.runtime.MutableState shouldFocus5 = this.shouldFocus;
                androidx.compose.ui.focus.FocusRequester focusRequester5 = this.focusRequester;
                StateEffectContinuation stateEffectContinuation5 = new StateEffectContinuation(focusRequester5, shouldFocus5, continuation, 4);
                return stateEffectContinuation5;
            case 5:
                androidx.compose.runtime.MutableState shouldFocus6 = this.shouldFocus;
                androidx.compose.ui.focus.FocusRequester focusRequester6 = this.focusRequester;
                StateEffectContinuation stateEffectContinuation6 = new StateEffectContinuation(focusRequester6, shouldFocus6, continuation, 5);
                return stateEffectContinuation6;
            // Ids 0 to 5 are kept as they are. 6 and any other value, including a negative one,
            // come back as 6, so an id of 9 becomes 6.
            default:
                androidx.compose.runtime.MutableState shouldFocus7 = this.shouldFocus;
                androidx.compose.ui.focus.FocusRequester focusRequester7 = this.focusRequester;
                StateEffectContinuation stateEffectContinuation7 = new StateEffectContinuation(focusRequester7, shouldFocus7, continuation, 6);
                return stateEffectContinuation7;
        }
    }

    /**
     * Casts obj to CoroutineScope and obj2 to Continuation, so a wrong type throws
     * ClassCastException before the state is read. Whatever invokeSuspend returns is dropped, and
     * Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The copy, not this instance, runs the body, so this instance can be invoked
                // again and each call reads the state afresh.
                StateEffectContinuation stateEffectContinuation = (StateEffectContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = lh.a0_2.a;
                stateEffectContinuation.invokeSuspend(unit);
                return unit;
            case 1:
                StateEffectContinuation stateEffectContinuation2 = (StateEffectContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = lh.a0_2.a;
                stateEffectContinuation2.invokeSuspend(unit2);
                return unit2;
            case 2:
                StateEffectContinuation stateEffectContinuation3 = (StateEffectContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit3 = lh.a0_2.a;
                stateEffectContinuation3.invokeSuspend(unit3);
                return unit3;
            case 3:
                StateEffectContinuation stateEffectContinuation4 = (StateEffectContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit4 = lh.a0_2.a;
                stateEffectContinuation4.invokeSuspend(unit4);
                return unit4;
            case 4:
                StateEffectContinuation stateEffectContinuation5 = (StateEffectContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit5 = lh.a0_2.a;
                stateEffectContinuation5.invokeSuspend(unit5);
                return unit5;
            case 5:
                StateEffectContinuation stateEffectContinuation6 = (StateEffectContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit6 = lh.a0_2.a;
                stateEffectContinuation6.invokeSuspend(unit6);
                return unit6;
            default:
                StateEffectContinuation stateEffectContinuation7 = (StateEffectContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit7 = lh.a0_2.a;
                stateEffectContinuation7.invokeSuspend(unit7);
                return unit7;
        }
    }

    /**
     * obj is the resume value, and invoke passes Unit. The state is held through its read-only
     * State type because the body only reads it and never sets it back to false, so the flag stays
     * as the caller left it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = lh.a0_2.a;
        androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
        androidx.compose.runtime.State state = this.shouldFocus;
        switch (this.classId) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Checks the resume value before the state is read, so if this throws, the
                // requester is never used.
                r8_2.K(obj);
                // A false value falls through to the break below, and the coroutine ends with no
                // effect.
                if (((Boolean) state.getValue()).booleanValue()) {
                    u1.y_2.a(focusRequester);
                    break;
                }
                break;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                if (((Boolean) state.getValue()).booleanValue()) {
                    u1.y_2.a(focusRequester);
                    break;
                }
                break;
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                if (((Boolean) state.getValue()).booleanValue()) {
                    u1.y_2.a(focusRequester);
                    break;
                }
                break;
            case 3:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                if (((Boolean) state.getValue()).booleanValue()) {
                    u1.y_2.a(focusRequester);
                    break;
                }
                break;
            case 4:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                if (((Boolean) state.getValue()).booleanValue()) {
                    u1.y_2.a(focusRequester);
                    break;
                }
                break;
            case 5:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                // The test is written out in each of the seven branches, so any change to it must
                // be repeated in all of them to keep the variants alike.
                if (((Boolean) state.getValue()).booleanValue()) {
                    u1.y_2.a(focusRequester);
                    break;
                }
                break;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended7 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                // Here as in every branch, the read happens once; no loop or suspension waits for
                // the state to turn true later.
                if (((Boolean) state.getValue()).booleanValue()) {
                    u1.y_2.a(focusRequester);
                    break;
                }
                break;
        }
        // Unit is returned in every branch, whether or not the requester was passed on.
        return unit;
    }
}
