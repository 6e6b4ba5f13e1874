/*
 * Resume state for a suspended BlockDatabase.filterSongs call. Its slots, a set, a list, an
 * iterator, the current item and entity, and index, size and count, give room to keep loop
 * progress between resumptions.
 */
package app.artist;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuationA extends ContinuationImpl {
    public int label;
    public Object current;
    public Set set;
    public List list;
    public Iterator iterator;
    public xe.c_2 item;
    public ad.b_2 entity;
    public Object value;
    public int index;
    public int size;
    public int count;
    public Object result;
    public final BlockDatabase owner;

    public FilterContinuationA(BlockDatabase service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping the saved step in its low bits, before re-entering
        // filterSongs.
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterSongs(this);
    }
}
