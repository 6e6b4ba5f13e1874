/*
 * Resume frame for HomeViewModel2.saveProfileCache that keeps one List across a suspension and
 * re-enters saveProfileCache with itself.
 */
package app.prefs;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuationY2 extends ContinuationImpl {
    /**
     * A List held here outlives the suspension, so saveProfileCache can use it again after
     * resuming.
     */
    public List L$0;
    public Object result;
    public int label;
    public final HomeViewModel2 this$0;

    public ListContinuationY2(HomeViewModel2 homeViewModel2, ContinuationImpl completion) {
        super(completion);
        this.this$0 = homeViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveProfileCache(null, this);
    }
}
