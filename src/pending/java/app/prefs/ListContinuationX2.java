/*
 * Keeps a SeedSource, a List and a flag for HomeViewModel2.loadSeedItems while it is suspended,
 * and re-enters that static method with the owner and itself.
 */
package app.prefs;

import app.data.SeedSource;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuationX2 extends ContinuationImpl {
    public SeedSource L$0;
    public List L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final HomeViewModel2 this$0;

    public ListContinuationX2(HomeViewModel2 homeViewModel2, ContinuationImpl completion) {
        super(completion);
        this.this$0 = homeViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets the resume flag without losing the step.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel2.loadSeedItems(this.this$0, this);
    }
}
