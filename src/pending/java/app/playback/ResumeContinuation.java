/*
 * The suspension frame for PlaybackController.resume. On each resumption it stores the incoming
 * value, flags state, and calls resume again with itself.
 */
package app.playback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PlaybackController owner;

    public ResumeContinuation(PlaybackController playbackController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = playbackController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state stay intact.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
