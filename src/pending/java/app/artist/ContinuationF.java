/*
 * Resume state for a suspended BlockDatabase.refreshFilters call: result takes the resumed value
 * and label the saved step.
 */
package app.artist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final BlockDatabase owner;

    public ContinuationF(BlockDatabase blockDatabase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = blockDatabase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with its sign bit before refreshFilters is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshFilters(this);
    }
}
