/*
 * Tap callback for the stories screen, with the same left/right split as ScrollStateHandler but
 * different back rules. The back path runs only when $storyList holds a value. It resets progress,
 * then steps $overlayOffsetY down while it stays above $pageCountState, and at that bound launches
 * a PagerScrollSuspend job with mode 3. Forward taps always go to StoriesScreenKt.advanceStory,
 * even when the story list is null.
 */
package app.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputScope;
import coroutines.CoroutineLauncher;
import geometry.PackedPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import pointer.OverlayState;

import java.time.format.DateTimeFormatter;

public final class ScrollStateHandlerB implements Function1 {
    public final PointerInputScope $bottomSheetState;
    public final CoroutineScope $scope;
    public final MutableState $storyList;
    public final MutableFloatState $overlayAlpha;
    public final MutableIntState $overlayOffsetY;
    public final MutableIntState $pageCountState;
    public final PagerState $flashFadeAnimator;
    public final Function0 $onDismiss;
    public final State $loading;
    public final int $pageCount;

    public ScrollStateHandlerB(PointerInputScope pointerInputScope, int i, CoroutineScope coroutineScope, MutableState mutableState, MutableFloatState floatState, MutableIntState mutableIntState, MutableIntState mutableIntState2, PagerState progressTracker, Function0 function0, State mutableState2) {
        this.$bottomSheetState = pointerInputScope;
        this.$pageCount = i;
        this.$scope = coroutineScope;
        this.$storyList = mutableState;
        this.$overlayAlpha = floatState;
        this.$overlayOffsetY = mutableIntState;
        this.$pageCountState = mutableIntState2;
        this.$flashFadeAnimator = progressTracker;
        this.$onDismiss = function0;
        this.$loading = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // x comes from the high 32 bits of the packed position as float bits; the width comes from
        // the packed size's high 32 bits as an int.
        float tapX = Float.intBitsToFloat((int) (PackedPoint.packedValue(obj) >> 32));
        // Taps in the left 35% of the width go back
        float backZone = (int) (OverlayState.packedSize(this.$bottomSheetState) >> 32) * 0.35F;
        int pageCount = this.$pageCount;
        CoroutineScope coroutineScope = this.$scope;
        MutableState mutableState = this.$storyList;
        MutableFloatState floatState = this.$overlayAlpha;
        MutableIntState mutableIntState = this.$overlayOffsetY;
        MutableIntState mutableIntState2 = this.$pageCountState;
        PagerState progressTracker = this.$flashFadeAnimator;
        if (tapX < backZone) {
            DateTimeFormatter dateTimeFormatter = StoriesScreenKt.dayNameFormatter;
            // With a null story list a back tap changes nothing at all, not even progress.
            if (mutableState.getValue() != null) {
                StoriesScreenKt.setProgress(floatState, 0.0f);
                // $pageCountState is the lower bound rather than 0. With index 5 and bound 3 the
                // index becomes 4. With index 3 a job is launched instead, but only when pageCount
                // is above 0.
                if (mutableIntState.getIntValue() > mutableIntState2.getIntValue()) {
                    StoriesScreenKt.setPageIndex(mutableIntState.getIntValue() - 1, mutableIntState);
                } else if (pageCount > 0) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new PagerScrollSuspend(progressTracker, pageCount, null, 3), 3);
                }
            }
        } else {
            // advanceStory receives the page count, scope, callback and all the state objects, so
            // the forward rules live there.
            StoriesScreenKt.advanceStory(pageCount, coroutineScope, this.$onDismiss, mutableState, floatState, mutableIntState, this.$loading, progressTracker);
        }
        return Unit.INSTANCE;
    }
}
