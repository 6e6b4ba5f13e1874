/*
 * Resume state for a suspended BlockDatabase.processBatch call, with slots for an outer and an
 * inner iterator, a name at each level and three lists.
 */
package app.artist;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuationG extends ContinuationImpl {
    public Iterator iterator;
    public String name;
    public List firstList;
    public List secondList;
    public List thirdList;
    public Iterator innerIterator;
    public String innerName;
    public Object result;
    public int label;
    public final BlockDatabase owner;

    public ListContinuationG(BlockDatabase blockDatabase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = blockDatabase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After label's sign bit is set, processBatch is re-entered with a null first argument and
        // this object.
        return this.owner.processBatch(null, this);
    }
}
