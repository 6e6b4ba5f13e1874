/*
 * Suspension frame for HomeViewModel2.hasLocalItems, kept under the field name repository; on
 * resumption it saves the outcome, sets bit 31 of labelBits and calls hasLocalItems with itself.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveGroupsContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final HomeViewModel2 repository;

    public SaveGroupsContinuation(HomeViewModel2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        return repository.hasLocalItems(this);
    }
}
