/*
 * A coroutine frame for resuming QueueControls.watchInfo rather than a repository method. Beside
 * the resumed value it carries a String, a QueueControls, the secondary and primary video info
 * renderers and an int, and invokeSuspend calls watchInfo again with a null argument and this
 * frame.
 */
package app.innertube;

import com.obdenix.innertube.models.YouTubeDataPage$Contents$TwoColumnWatchNextResults;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

/** Continuation of {@code QueueControls.watchInfo}. */
public final class WatchInfoContinuation extends ContinuationImpl {

    public String L$0;
    /**
     * Declared separately from this$0, the QueueControls the constructor received and on which
     * watchInfo is called.
     */
    public QueueControls L$1;
    public YouTubeDataPage$Contents$TwoColumnWatchNextResults.Results.Results_2.Content.VideoSecondaryInfoRenderer L$2;
    public YouTubeDataPage$Contents$TwoColumnWatchNextResults.Results.Results_2.Content.VideoPrimaryInfoRenderer L$3;
    public int I$0;
    public Object result;
    public int label;

    public final QueueControls this$0;

    public WatchInfoContinuation(QueueControls queueControls, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = queueControls;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002; a label that
        // already has the bit stays the same.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.watchInfo(null, this);
        // The suspended marker passes back untouched so the caller keeps waiting; any other
        // outcome goes through lowered.Results.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : lowered.Results.box(outcome);
    }
}
