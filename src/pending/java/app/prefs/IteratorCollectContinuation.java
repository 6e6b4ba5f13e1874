/*
 * Keeps the place of a loop in PlayerEventHandler.processExpiredItems across a suspension and
 * re-enters that method with itself when resumed.
 */
package app.prefs;

import app.media.VerticalImageMediaOrAd;
import app.search.PlayerEventHandler;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorCollectContinuation extends ContinuationImpl {
    public PlaylistUploadConfig $playlistUploadConfig$inlined;
    public VerticalImageMediaOrAd adItem;
    /**
     * The live iterator is kept here so its position survives the suspension. The current item and
     * I$0 are saved alongside it.
     */
    public Iterator collection;
    public int I$0;
    public Object result;
    public int label;
    public final PlayerEventHandler this$0;

    public IteratorCollectContinuation(PlayerEventHandler playerEventHandler, Continuation completion) {
        super(completion);
        this.this$0 = playerEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit by OR marks the resume without losing the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processExpiredItems(null, this);
    }
}
