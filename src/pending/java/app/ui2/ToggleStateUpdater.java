package app.ui2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import app.artist.PlayerState;
import app.prefs.r8_2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Three call sites share this coroutine body, chosen by caseIndex; all three branches compute
 * visibility the same way.
 */
public final class ToggleStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final MutableState loadingState;
    public final MutableState playerState;
    public final MutableState visibleState;

    public ToggleStateUpdater(MutableState loadingState, MutableState playerState, MutableState visibleState, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.loadingState = loadingState;
        this.playerState = playerState;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new ToggleStateUpdater(this.loadingState, this.playerState, this.visibleState, continuation, 0);
            case 1:
                return new ToggleStateUpdater(this.loadingState, this.playerState, this.visibleState, continuation, 1);
            default:
                return new ToggleStateUpdater(this.loadingState, this.playerState, this.visibleState, continuation, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                return ((ToggleStateUpdater) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.a);
            case 1:
                return ((ToggleStateUpdater) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.a);
            default:
                return ((ToggleStateUpdater) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                // Visible while loading, or while the player has a positive count and is not
                // finished. Example: loading false, count 3, finished false gives true; loading
                // false, count 0 gives false.
                this.visibleState.setValue(Boolean.valueOf(!(!((Boolean) this.loadingState.getValue()).booleanValue() && (((PlayerState) this.playerState.getValue()).count <= 0 || ((PlayerState) this.playerState.getValue()).finished))));
                // This repeats the rule from the line above, so visibility is false whenever
                // loading is false and the player is finished or count is 0. A negative count is
                // hidden by the line above but not by this check.
                if (!((Boolean) this.loadingState.getValue()).booleanValue() && (((PlayerState) this.playerState.getValue()).finished || ((PlayerState) this.playerState.getValue()).count == 0)) {
                    this.visibleState.setValue(Boolean.FALSE);
                }
                return Unit.a;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                // This value is read but never used here.
                float f = HomeScreen.outerPadding;
                this.visibleState.setValue(Boolean.valueOf(!(!((Boolean) this.loadingState.getValue()).booleanValue() && (((PlayerState) this.playerState.getValue()).count <= 0 || ((PlayerState) this.playerState.getValue()).finished))));
                if (!((Boolean) this.loadingState.getValue()).booleanValue() && (((PlayerState) this.playerState.getValue()).finished || ((PlayerState) this.playerState.getValue()).count == 0)) {
                    this.visibleState.setValue(Boolean.FALSE);
                }
                return Unit.a;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(obj);
                this.visibleState.setValue(Boolean.valueOf(!(!((Boolean) this.loadingState.getValue()).booleanValue() && (((PlayerState) this.playerState.getValue()).count <= 0 || ((PlayerState) this.playerState.getValue()).finished))));
                if (!((Boolean) this.loadingState.getValue()).booleanValue() && (((PlayerState) this.playerState.getValue()).finished || ((PlayerState) this.playerState.getValue()).count == 0)) {
                    this.visibleState.setValue(Boolean.FALSE);
                }
                return Unit.a;
            }
        }
    }
}
