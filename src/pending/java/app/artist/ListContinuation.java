/*
 * Saves the state of SyncUtils.syncEpisodesAndPodcasts between suspensions: four ints, two array
 * lists, an iterator with its current SongItem and an untyped value, plus label and result.
 * invokeSuspend saves the value and calls the method again with only this object.
 */
package app.artist;

import java.util.ArrayList;
import java.util.Iterator;

import com.obdenix.innertube.models.SongItem;

// Continuation state for SyncUtils.syncEpisodesAndPodcasts.
public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object L$0;
    public ArrayList L$1;
    public ArrayList L$2;
    /**
     * Holding the iterator and the current SongItem lets a resumed run carry on with the next song
     * instead of starting over.
     */
    public Iterator L$3;
    public SongItem L$4;
    public int label;
    public final SyncUtils owner;
    public Object result;

    public ListContinuation(SyncUtils syncUtils, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncUtils;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncEpisodesAndPodcasts(this);
    }
}
