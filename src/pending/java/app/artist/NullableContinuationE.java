/*
 * Resume state for WhitelistRepository.getAllPodcastBlacklist; on resumption it calls that method
 * again with a null first argument and this object.
 */
package app.artist;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NullableContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final WhitelistRepository owner;

    public NullableContinuationE(WhitelistRepository whitelistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = whitelistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object allPodcastBlacklist = this.owner.getAllPodcastBlacklist(null, this);
        // The suspension marker goes back as is; any other value is boxed in kotlin.Result before
        // it is returned.
        if (allPodcastBlacklist == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return allPodcastBlacklist;
        }
        return new Result(allPodcastBlacklist);
    }
}
