/*
 * Resumable state for ReleasesRepository.httpFetch2. It keeps a ChannelHolder across a suspension
 * and re-enters that call when resumed.
 */
package app.evvevel;

import kotlin.coroutines.Continuation;
import holders.ChannelHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspendSource extends ContinuationImpl {
    public ChannelHolder L$0;
    public int label;
    public Object result;
    public final ReleasesRepository this$0;

    public ResumeSuspendSource(ReleasesRepository releasesRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = releasesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The second argument is passed as null on resumption, and the call continues from the
        // state stored in this frame.
        return ReleasesRepository.httpFetch2(this.this$0, null, this);
    }
}
