/*
 * Resume state for WhitelistRepository.getGlobalStats; on resumption it re-enters that method with
 * this object and rewraps what it returns.
 */
package app.artist;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SerializableContinuationH extends ContinuationImpl {
    public Object result;
    public int label;
    public final WhitelistRepository owner;

    public SerializableContinuationH(WhitelistRepository whitelistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = whitelistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable globalStats = this.owner.getGlobalStats(this);
        // The suspension marker is returned untouched; any other value is boxed in kotlin.Result
        // for the resumed caller.
        if (globalStats == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return globalStats;
        }
        return new Result(globalStats);
    }
}
