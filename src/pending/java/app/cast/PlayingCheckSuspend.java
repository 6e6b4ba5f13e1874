/*
 * Five-argument suspend combiner that derives a Boolean from an index, the wasPlaying and shuffled
 * flags and a cast PlaybackState. invoke copies the four values into a new instance bound to the
 * same PlayerViewModel and runs its body at once, which computes the result without suspending.
 */
package app.cast;

import org.dalratia.sender_sdk.PlaybackState;

import app.prefs.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.Combiner5;

public final class PlayingCheckSuspend extends SuspendLambda implements Combiner5 {
    public final PlayerViewModel outerClass;
    public int index;
    public boolean wasPlaying;
    public boolean shuffled;
    public PlaybackState playbackState;

    public PlayingCheckSuspend(PlayerViewModel playerViewModel, Continuation continuation) {
        super(5, continuation);
        this.outerClass = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object o, Object o2, Object o3) {
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) o).booleanValue();
        PlaybackState playbackState = (PlaybackState) o2;
        Continuation continuation = (Continuation) o3;
        PlayingCheckSuspend job = new PlayingCheckSuspend(this.outerClass, continuation);
        job.index = intValue;
        job.wasPlaying = booleanValue;
        job.shuffled = booleanValue2;
        job.playbackState = playbackState;
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.index;
        boolean z = this.wasPlaying;
        boolean z2 = this.shuffled;
        PlaybackState dalraTiaPlaybackState = this.playbackState;
        ResultKt.throwOnFailure(obj);
        boolean z3 = false;
        // When shuffled is true the playback state decides: null falls back to the view model's
        // connection state playing flag, PLAYING gives true, any other state false.
        if (z2) {
            if (dalraTiaPlaybackState == null) {
                z3 = this.outerClass.connection.state.playing;
            } else if (dalraTiaPlaybackState == PlaybackState.PLAYING) {
                z3 = true;
            }
        } else if (z && i != 4) {
            z3 = true;
        }
        return z3;
    }
}
