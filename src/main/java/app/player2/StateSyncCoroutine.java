/*
 * Coroutine body that syncs one Compose state from another in a single pass, without suspending.
 * Kind 0 cancels and clears the Job held in jobState when visibleState reads false. Any other kind
 * reads a GlanceElement from visibleState and writes into jobState whether that element is present
 * and local. invoke builds a fresh copy through create and runs it straight away, so each launch
 * starts from the same two states.
 */
package app.player2;

import app.prefs.ResultChecks;
import app.db.entities.GlanceElement;

public final class StateSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the branch in create, invoke and invokeSuspend; 0 is the job-cancel branch, and any
     * other value is the local-flag branch.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState jobState;
    public final androidx.compose.runtime.MutableState visibleState;

    /**
     * Arity 2 matches the scope and continuation arguments that invoke receives.
     */
    public StateSyncCoroutine(androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState jobState, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.visibleState = visibleState;
        this.jobState = jobState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Copies are built with kind 0 or 1 only, so any non-zero kind rebuilds as kind 1.
                return new StateSyncCoroutine(this.visibleState, this.jobState, continuation, 0);
            default:
                return new StateSyncCoroutine(this.visibleState, this.jobState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Neither branch has a suspension point, so this returns the finished result
                // rather than the suspended marker.
                return ((StateSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(lh.a0_2.a);
            default:
                return ((StateSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(lh.a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                androidx.compose.runtime.State visible = this.visibleState;
                androidx.compose.runtime.MutableState mutableState = this.jobState;
                // Once hidden, cancel the running job and forget it
                if (!((Boolean) visible.getValue()).booleanValue()) {
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) mutableState.getValue();
                    if (job != null) {
                        job.cancel(null);
                    }
                    mutableState.setValue(null);
                }
                break;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                GlanceElement downloadLine = (GlanceElement) this.visibleState.getValue();
                // Writes true only for a present element whose entity is local; a null element
                // writes false rather than null.
                this.jobState.setValue(Boolean.valueOf(downloadLine != null && downloadLine.entity.isLocal));
                break;
        }
        return lh.a0_2.a;
    }
}
