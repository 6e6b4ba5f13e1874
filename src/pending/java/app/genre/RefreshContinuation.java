/*
 * Holds the state of a suspended MusicRepository.refresh call: only the resumed result and the
 * step label.
 */
package app.genre;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicRepository owner;

    public RefreshContinuation(MusicRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a re-entry; refresh takes this frame as its only argument.
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(this);
    }
}
