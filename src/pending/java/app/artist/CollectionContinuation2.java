/*
 * Keeps the locals of SyncUtils.collectNames between suspensions: a set, a content source, an
 * iterator with its current PodcastInfo, an int counter, and label and result. Resuming stores the
 * value and re-enters collectNames with this object as its only argument.
 */
package app.artist;

import java.util.Iterator;
import java.util.Set;

import app.models.PodcastInfo;
import app.sources.ContentSource;

// Continuation state for SyncUtils.collectNames.
public final class CollectionContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public Set L$0;
    public ContentSource L$1;
    public Object L$2;
    /**
     * Keeping the iterator itself lets a resumed run continue from the element after L$4 instead
     * of starting over.
     */
    public Iterator L$3;
    public PodcastInfo L$4;
    public int label;
    public final SyncUtils owner;
    public Object result;

    public CollectionContinuation2(SyncUtils syncUtils, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncUtils;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectNames(this);
    }
}
