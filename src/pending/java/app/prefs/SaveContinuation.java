/*
 * Suspension frame for SearchViewModel3.downloadItem that reruns it with four null arguments and,
 * if the call finishes at once, wraps its value in a kotlin.Result.
 */
package app.prefs;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final SearchViewModel3 owner;

    public SaveContinuation(SearchViewModel3 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        Object result = owner.downloadItem(null, null, null, null, this);
        // The suspension marker must be returned unwrapped so the coroutine library still sees it
        // as a pause.
        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
