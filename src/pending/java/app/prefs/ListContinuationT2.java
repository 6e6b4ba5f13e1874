/*
 * Resume frame for HomeViewModel2.loadPreferredItems that saves one object and three lists over a
 * suspension, then calls the static loadPreferredItems with the owner and itself.
 */
package app.prefs;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuationT2 extends ContinuationImpl {
    public Object L$0;
    public List L$1;
    public List L$2;
    public List L$3;
    public Object result;
    public int label;
    public final HomeViewModel2 this$0;

    public ListContinuationT2(HomeViewModel2 homeViewModel2, ContinuationImpl completion) {
        super(completion);
        this.this$0 = homeViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // This is a static call, so the owning view model is passed explicitly as the first
        // argument.
        return HomeViewModel2.loadPreferredItems(this.this$0, this);
    }
}
