/*
 * Suspension frame for SearchViewModel3.searchRemote that reruns it with a null first argument and
 * itself once resumed.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    /**
     * Spare slot for a SearchViewModel3; nothing in this class reads or writes it.
     */
    public SearchViewModel3 repository;
    public Object result;
    public int labelBits;
    public final SearchViewModel3 owner;

    public UpdateContinuation(SearchViewModel3 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        return owner.searchRemote(null, this);
    }
}
