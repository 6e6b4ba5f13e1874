/*
 * Saves one long for HomeViewModel2.loadCachedProfiles across a suspension and calls it again with
 * the owner and this frame on resume.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongContinuationU2 extends ContinuationImpl {
    public long J$0;
    public Object result;
    public int label;
    public final HomeViewModel2 this$0;

    public LongContinuationU2(HomeViewModel2 homeViewModel2, ContinuationImpl completion) {
        super(completion);
        this.this$0 = homeViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks the resume, and the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel2.loadCachedProfiles(this.this$0, this);
    }
}
