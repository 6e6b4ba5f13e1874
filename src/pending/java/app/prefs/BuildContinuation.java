/*
 * Suspension frame for PageState.loadCurrent, called again with only this frame when resumed.
 */
package app.prefs;

import app.genre.SearchOptions;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildContinuation extends ContinuationImpl {
    /**
     * index and options are not touched here; they are slots held for whoever fills them.
     */
    public int index;
    public SearchOptions options;
    public Object result;
    public int labelBits;
    public final PageState owner;

    public BuildContinuation(PageState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        return owner.loadCurrent(this);
    }
}
