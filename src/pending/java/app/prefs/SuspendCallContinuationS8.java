/*
 * Resume frame for SearchLoader.load that saves a vi.a_2, a ContentPage and two ints across a
 * suspension, then calls the static load with its owner and itself.
 */
package app.prefs;

import app.content.ContentPage;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuationS8 extends ContinuationImpl {
    public vi.a_2 L$0;
    public ContentPage L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final SearchLoader this$0;

    public SuspendCallContinuationS8(SearchLoader searchLoader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = searchLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loaded = SearchLoader.load(this.this$0, this);
        // A finished result is passed through lowered.Results.box, and the suspended marker goes
        // up unchanged.
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : lowered.Results.box(loaded);
    }
}
