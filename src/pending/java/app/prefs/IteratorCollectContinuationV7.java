/*
 * Frame for CacheCleanup.cleanStale that keeps a loop's iterator, its current element and an int
 * through a suspension, then calls cleanStale again with itself.
 */
package app.prefs;

import app.media.VerticalImageMediaOrAd;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorCollectContinuationV7 extends ContinuationImpl {
    public PlaylistCreationActivity $this_collectExpiredItemsForCleanup;
    public VerticalImageMediaOrAd artist;
    /**
     * Saving the iterator object, not an index, keeps its position across the pause.
     */
    public Iterator collection;
    public int I$0;
    public Object result;
    public int label;
    public final CacheCleanup this$0;

    public IteratorCollectContinuationV7(CacheCleanup cacheCleanup, Continuation completion) {
        super(completion);
        this.this$0 = cacheCleanup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit flags the resume, and the low bits hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cleanStale(null, this);
    }
}
