/*
 * Keeps a vi.a_2, a ContentPage and two ints while HomeViewModel5.loadFeed is suspended. On resume
 * it stores the outcome and re-enters loadFeed with the owner and itself.
 */
package app.prefs;

import app.content.ContentPage;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuationW6 extends ContinuationImpl {
    public vi.a_2 L$0;
    public ContentPage L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final HomeViewModel5 this$0;

    public SuspendCallContinuationW6(HomeViewModel5 homeViewModel5, ContinuationImpl completion) {
        super(completion);
        this.this$0 = homeViewModel5;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loadFeed = HomeViewModel5.loadFeed(this.this$0, this);
        // If loadFeed suspends again, its marker is returned as it is; otherwise the value is
        // handed to lowered.Results.box.
        return loadFeed == CoroutineSingletons.COROUTINE_SUSPENDED ? loadFeed : lowered.Results.box(loadFeed);
    }
}
