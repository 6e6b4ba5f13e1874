/*
 * Resume state for a suspended BlockDatabase.filterAlbums call, with slots for a set, a list, an
 * iterator, the current item, an index and a count.
 */
package app.artist;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuationB extends ContinuationImpl {
    public Object current;
    public Set set;
    public List list;
    public Iterator iterator;
    public xe.d0_2 item;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final BlockDatabase owner;

    public FilterContinuationB(BlockDatabase service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before filterAlbums is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterAlbums(this);
    }
}
