package app.prefs;

import app.genre.SearchOptions;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps flow, index, store and an int result across suspensions of loadHomeContent; state holds
 * the raw resumption value.
 */
public final class ResultContinuationI9 extends ContinuationImpl {
    public vi.a_2 flow;
    public final HomeViewModel3 owner;
    public int result;
    public int index;
    public SearchOptions store;
    public int label;
    public Object state;

    public ResultContinuationI9(HomeViewModel3 homeViewModel3, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeViewModel3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        // A non-suspended outcome is wrapped in kotlin.Result before returning, while the suspension
        // marker passes through unwrapped so the caller can tell them apart.
        Object outcome = HomeViewModel3.loadHomeContent$content_freefullsrcRelease(this.owner, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : lowered.Results.box(outcome);
    }
}
