/*
 * Resume state for WhitelistRepository.getTopArtistsFuture; on resumption it re-enters that method
 * with this object and rewraps what it returns.
 */
package app.artist;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SerializableContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final WhitelistRepository owner;

    public SerializableContinuationD(WhitelistRepository whitelistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = whitelistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable topArtists = this.owner.getTopArtistsFuture(this);
        // The suspension marker passes straight back; any other value is boxed in kotlin.Result
        // for the resumed caller.
        if (topArtists == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return topArtists;
        }
        return new Result(topArtists);
    }
}
