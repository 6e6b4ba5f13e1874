/*
 * Resume state for WhitelistRepository.getWhitelistedArtists; on resumption it calls that method
 * again with a null first argument and this object.
 */
package app.artist;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NullableContinuationI extends ContinuationImpl {
    public Object result;
    public int label;
    public final WhitelistRepository owner;

    public NullableContinuationI(WhitelistRepository whitelistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = whitelistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object whitelistedArtists = this.owner.getWhitelistedArtists(null, this);
        // The suspension marker is returned unchanged; any other value is wrapped in kotlin.Result
        // for the resumed caller.
        if (whitelistedArtists == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return whitelistedArtists;
        }
        return new Result(whitelistedArtists);
    }
}
