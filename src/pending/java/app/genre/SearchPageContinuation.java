/*
 * Holds the state of a suspended MusicRepository.searchPage call: filters, query, token, a
 * RequestLock, a page number, the resumed result and the step label.
 */
package app.genre;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.RequestLock;

public final class SearchPageContinuation extends ContinuationImpl {
    public SearchOptions filters;
    public String query;
    public String token;
    public RequestLock request;
    public int page;
    public Object result;
    public int label;
    public final MusicRepository owner;

    public SearchPageContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry into searchPage through this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.searchPage(0, null, null, this);
    }
}
