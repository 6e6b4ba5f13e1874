/*
 * Tap callback for the player pager that chooses from the tap's x position whether to go back or
 * forward. A tap in the back zone resets progress. It then either steps the int index state down
 * by one or, at index 0, launches a PagerScrollSuspend job. Any other tap hands all captured state
 * to PlayerScreensKt.advancePage.
 */
package app.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import coroutines.CoroutineLauncher;
import geometry.PackedPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import pointer.OverlayState;

import java.util.List;

public final class ScrollStateHandler implements Function1 {
    public final PointerInputScope $bottomSheetState;
    public final PagerState $flashFadeAnimator;
    public final MutableState $loading;
    public final MutableFloatState $overlayAlpha;
    public final MutableIntState $overlayOffsetY;
    public final List $pages;
    public final int $pageCount;
    public final CoroutineScope $scope;
    public final Function0 $onDismiss;

    public ScrollStateHandler(PointerInputScope pointerInputScope, int i, CoroutineScope coroutineScope, MutableFloatState floatState, MutableIntState mutableIntState, PagerState progressTracker, List pages, Function0 function0, MutableState mutableState) {
        this.$bottomSheetState = pointerInputScope;
        this.$pageCount = i;
        this.$scope = coroutineScope;
        this.$overlayAlpha = floatState;
        this.$overlayOffsetY = mutableIntState;
        this.$flashFadeAnimator = progressTracker;
        this.$pages = pages;
        this.$onDismiss = function0;
        this.$loading = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The packed position keeps x as float bits in its high 32 bits, while the packed size
        // keeps the width there as a plain int. That is why one value goes through intBitsToFloat
        // and the other through an int cast.
        float tapX = Float.intBitsToFloat((int) (PackedPoint.packedValue(obj) >> 32));
        // Taps in the left 35% of the width go back
        float backZone = (int) (OverlayState.packedSize(this.$bottomSheetState) >> 32) * 0.35F;
        int pageCount = this.$pageCount;
        CoroutineScope coroutineScope = this.$scope;
        MutableFloatState floatState = this.$overlayAlpha;
        MutableIntState mutableIntState = this.$overlayOffsetY;
        PagerState progressTracker = this.$flashFadeAnimator;
        // Example: a width of 1080 gives a zone of 378.0, so a tap at x = 200 goes back and a tap
        // at x = 600 advances.
        if (tapX < backZone) {
            PlayerScreensKt.setProgress(floatState, 0.0f);
            // $overlayOffsetY serves as the index here and never drops below 0. At 0 a job is
            // launched only when pageCount is positive, so with no pages a back tap just resets
            // progress.
            if (mutableIntState.getIntValue() > 0) {
                mutableIntState.setIntValue(mutableIntState.getIntValue() - 1);
            } else if (pageCount > 0) {
                CoroutineLauncher.launch(coroutineScope, null, null, new PagerScrollSuspend(progressTracker, pageCount, null, 1), 3);
            }
        } else {
            PlayerScreensKt.advancePage(this.$pages, pageCount, coroutineScope, this.$onDismiss, floatState, mutableIntState, this.$loading, progressTracker);
        }
        return Unit.INSTANCE;
    }
}
