/*
 * Resumable state for ReleasesRepository.getReleases. It keeps the suspended call's locals in its
 * int, mutex and string fields, and on resumption it re-enters getReleases with itself as the
 * continuation.
 */
package app.evvevel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.MutexOwner;

public final class FlowCollectSource extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public MutexOwner L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ReleasesRepository this$0;

    public FlowCollectSource(ReleasesRepository releasesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = releasesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resumption of this frame rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getReleases(this);
    }
}
