/*
 * Resume state for WhitelistRepository.getAllWhitelistsFuture; on resumption it re-enters that
 * method and rewraps what it returns.
 */
package app.artist;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final WhitelistRepository owner;

    public InvokeContinuationB(WhitelistRepository whitelistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = whitelistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object hasWhitelists = this.owner.getAllWhitelistsFuture(this);
        // The suspension marker passes through untouched; any other value is boxed in
        // kotlin.Result so the resumed caller receives it in that form.
        if (hasWhitelists == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return hasWhitelists;
        }
        return new Result(hasWhitelists);
    }
}
