/*
 * Suspension frame for PageState.loadPage that reruns it with 0 as the first argument and itself
 * when resumed.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadGroupsContinuation extends ContinuationImpl {
    /**
     * pageIndex, count, index and total are int slots this class never reads.
     */
    public int pageIndex;
    public int count;
    public int index;
    public int total;
    public Object result;
    public int labelBits;
    public final PageState owner;

    public ReadGroupsContinuation(PageState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        return owner.loadPage(0, this);
    }
}
