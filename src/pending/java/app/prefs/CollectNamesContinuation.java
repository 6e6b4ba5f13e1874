/*
 * Keeps the state of a suspended HomeViewModel2.loadAutoTopItems$content_freefullsrcRelease call:
 * a names list, a key string and a MusicRepository. Resuming records the result and calls that
 * static method again with this frame.
 */
package app.prefs;

import app.genre.MusicRepository;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectNamesContinuation extends ContinuationImpl {
    public List names;
    public final HomeViewModel2 owner;
    public String key;
    public MusicRepository store;
    public Object result;
    public int label;

    public CollectNamesContinuation(HomeViewModel2 homeViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel2.loadAutoTopItems$content_freefullsrcRelease(this.owner, null, this);
    }
}
