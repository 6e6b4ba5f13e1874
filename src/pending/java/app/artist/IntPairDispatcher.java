/*
 * Two-argument callback that takes two Integers and posts a new MusicPlaybackCoroutine built from
 * them, with a fixed third argument of 12, to one of the owner's state flows: variant 0 targets
 * artistFlow, any other variant songFlow.
 */
package app.artist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairDispatcher implements Function2 {
    public final int variant;
    public final BlockDatabase owner;

    public IntPairDispatcher(BlockDatabase blockDatabase, int variant) {
        this.variant = variant;
        this.owner = blockDatabase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Arguments that are not Integer fail the cast, and a null fails on unboxing with
        // NullPointerException.
        int first = (Integer) obj;
        int second = (Integer) obj2;
        switch (variant) {
            case 0:
                kotlinx.coroutines.flow.MutableStateFlow artistFlow = this.owner.artistFlow;
                MusicPlaybackCoroutine musicPlaybackCoroutine = new MusicPlaybackCoroutine(first, second, 12);
                artistFlow.getClass();
                artistFlow.i(null, musicPlaybackCoroutine);
                break;
            default:
                kotlinx.coroutines.flow.MutableStateFlow songFlow = this.owner.songFlow;
                MusicPlaybackCoroutine musicPlaybackCoroutine2 = new MusicPlaybackCoroutine(first, second, 12);
                songFlow.getClass();
                songFlow.i(null, musicPlaybackCoroutine2);
                break;
        }
        return Unit.INSTANCE;
    }
}
