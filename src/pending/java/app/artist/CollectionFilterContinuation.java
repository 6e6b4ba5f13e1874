/*
 * State carried by SyncUtils.resolveEntries across suspension: three ints, two lists, a
 * collection, an iterator, a DownloadManager and two untyped values, with label and result.
 * invokeSuspend saves the value, flags label with the sign bit and calls resolveEntries with only
 * this object.
 */
package app.artist;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.models.DownloadManager;

// Continuation state for SyncUtils.resolveEntries.
public final class CollectionFilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Object L$0;
    public List L$1;
    public List L$2;
    public Collection L$3;
    /**
     * The iterator survives suspension, so the walk goes on from where it stopped rather than from
     * the first entry.
     */
    public Iterator L$4;
    public DownloadManager L$5;
    public Object L$6;
    public int label;
    public final SyncUtils owner;
    public Object result;

    public CollectionFilterContinuation(SyncUtils syncUtils, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncUtils;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveEntries(this);
    }
}
