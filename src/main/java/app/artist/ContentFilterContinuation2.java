/*
 * Keeps the locals of UpdateChecker.loadFilteredItems across suspension: a repository, search
 * options, a filter config and a set, plus label and result. invokeSuspend stores the new value,
 * sets the top bit of label and calls the owner again with null for all three inputs.
 */
package app.artist;

import com.talvito.ellavan.utils.ContentFilterConfig;

import java.util.Set;

import app.genre.MusicRepository;
import app.genre.SearchOptions;

// Continuation state for UpdateChecker.loadFilteredItems.
public final class ContentFilterContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MusicRepository L$0;
    public SearchOptions L$1;
    public ContentFilterConfig L$2;
    public Set L$3;
    public int label;
    /**
     * The UpdateChecker that invokeSuspend re-enters; it is set once in the constructor.
     */
    public final UpdateChecker owner;
    public Object result;

    public ContentFilterContinuation2(UpdateChecker updateChecker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateChecker;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFilteredItems(null, null, null, this);
    }
}
