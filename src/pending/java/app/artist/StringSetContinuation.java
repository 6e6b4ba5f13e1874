/*
 * Holds the locals of SyncUtils.filterItems across suspension: a string, a set, four lists or
 * collections, an iterator, an untyped value and four ints, plus label and result. invokeSuspend
 * records the value, sets the top bit of label and calls filterItems with nulls for its three
 * inputs.
 */
package app.artist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Continuation state for SyncUtils.filterItems.
public final class StringSetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public String L$0;
    public Set L$1;
    public Object L$2;
    public ArrayList L$3;
    public List L$4;
    public Collection L$5;
    public List L$6;
    /**
     * Keeping the iterator means a resumed run goes on from its current position rather than
     * filtering the items again.
     */
    public Iterator L$7;
    public int label;
    public final SyncUtils owner;
    public Object result;

    public StringSetContinuation(SyncUtils syncUtils, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncUtils;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterItems(null, null, null, this);
    }
}
