/*
 * A one-argument callback that receives a Throwable or null and acts only when a Throwable
 * arrives. The constructor fixes caseIndex: the one-argument form selects the scope branch, and
 * the two-argument form selects the status branch. Both branches return Unit, so callers get no
 * result.
 */
package app.playback;

import kotlin.jvm.functions.Function1;
import hg.ChannelHolder;
import ig.ErrorCode2;
import kotlin.Unit;
import mi.h0_2;

public final class ErrorCallback implements Function1 {
    public final int caseIndex;
    public final PlaybackController owner;

    public ErrorCallback(PlaybackController playbackController) {
        this.caseIndex = 0;
        this.owner = playbackController;
    }

    public ErrorCallback(PlaybackController playbackController, ChannelHolder channelHolder) {
        this.caseIndex = 1;
        this.owner = playbackController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object playbackOrigin) {
        // A null argument passes through either branch with no effect.
        switch (this.caseIndex) {
            case 0:
                Throwable error = (Throwable) playbackOrigin;
                if (error != null) {
                    h0_2.l(this.owner.scope, null);
                }
                return Unit.INSTANCE;
            default:
                Throwable failure = (Throwable) playbackOrigin;
                if (failure != null) {
                    // This reports the fixed ErrorCode2.FAILURE value no matter which Throwable
                    // was received.
                    this.owner.status.I(ErrorCode2.FAILURE);
                }
                return Unit.INSTANCE;
        }
    }
}
