/*
 * Holds the saved locals of a suspended FlowOwner.collect call: a vi.a_2 value, a SearchOptions,
 * two ints and the label. On resume it calls collect again with this frame.
 */
package app.prefs;

import app.genre.SearchOptions;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationEa extends ContinuationImpl {
    public vi.a_2 flow;
    public final FlowOwner owner;
    /**
     * An int counter despite its name; it does not receive the resumed value.
     */
    public int result;
    public int index;
    public SearchOptions store;
    public int label;
    public Object state;

    public ResultContinuationEa(FlowOwner flowOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in state, not in result.
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        // A non-suspended outcome is wrapped in kotlin.Result; the suspension marker passes through
        // unwrapped.
        Object outcome = FlowOwner.collect(this.owner, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : lowered.Results.box(outcome);
    }
}
