/*
 * Resume state for BlockDatabase.loadFilters, with slots for a database, a value and an index
 * besides result and label.
 */
package app.artist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuationH extends ContinuationImpl {
    public BlockDatabase database;
    public Object value;
    public int index;
    public Object result;
    public int label;
    public final BlockDatabase owner;

    public ServiceContinuationH(BlockDatabase service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static loadFilters, passing the owner and this object.
        return BlockDatabase.loadFilters(this.owner, this);
    }
}
