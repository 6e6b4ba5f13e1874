package app.player2;

import app.prefs.ResultChecks;
import app.db.entities.GlanceElement;

/**
 * Two effect bodies share this class: kind 0 cancels a job on hide, and any other kind mirrors a
 * download flag into state.
 */
public final class StateSyncCoroutine extends rh.i_2 implements ai.e_2 {
    public final int kind;
    public final androidx.compose.runtime.d1_2 jobState;
    public final androidx.compose.runtime.d1_2 visibleState;

    public StateSyncCoroutine(androidx.compose.runtime.d1_2 visibleState, androidx.compose.runtime.d1_2 jobState, ph.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.visibleState = visibleState;
        this.jobState = jobState;
    }

    @Override
    public final ph.c_2 create(Object obj, ph.c_2 continuation) {
        switch (this.kind) {
            case 0:
                // The copy keeps the same kind, so a restart runs the same body.
                return new StateSyncCoroutine(this.visibleState, this.jobState, continuation, 0);
            default:
                return new StateSyncCoroutine(this.visibleState, this.jobState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((StateSyncCoroutine) create((mi.e0_2) obj, (ph.c_2) obj2)).invokeSuspend(lh.a0_2.a);
            default:
                return ((StateSyncCoroutine) create((mi.e0_2) obj, (ph.c_2) obj2)).invokeSuspend(lh.a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                qh.a_2 coroutineSingletons = qh.a_2.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                androidx.compose.runtime.j3 visible = this.visibleState;
                androidx.compose.runtime.d1_2 mutableState = this.jobState;
                // Once hidden, cancel the running job and forget it
                if (!((Boolean) visible.getValue()).booleanValue()) {
                    // A null job is allowed and leaves only the reset to null.
                    mi.l1_2 job = (mi.l1_2) mutableState.getValue();
                    if (job != null) {
                        job.cancel(null);
                    }
                    mutableState.setValue(null);
                }
                break;
            default:
                qh.a_2 coroutineSingletons2 = qh.a_2.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                GlanceElement downloadLine = (GlanceElement) this.visibleState.getValue();
                // A missing line counts as not downloaded, so the state holds false rather than
                // null.
                this.jobState.setValue(Boolean.valueOf(downloadLine != null && downloadLine.entity.downloaded));
                break;
        }
        return lh.a0_2.a;
    }
}
