/*
 * Pointer input handler for the stories screen, built like PointerDragHandler but with a
 * BufferingFlagUpdater in mode 1 and a ScrollStateHandlerB. Besides the page count, it carries the
 * nullable story list state and a second int state, which ScrollStateHandlerB uses as the lower
 * bound for stepping back. Its loading state is a read-only State.
 */
package app.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import dispatch.SearchKeySelector;
import gestures.Alignment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

public final class PointerDragHandlerB implements PointerInputEventHandler {
    public final MutableState $bufferingFlag;
    public final CoroutineScope $scope;
    public final MutableState $storyList;
    public final MutableFloatState $overlayAlpha;
    public final MutableIntState $overlayOffsetY;
    public final MutableIntState $pageCountState;
    public final PagerState $flashFadeAnimator;
    public final Function0 $onDismiss;
    public final State $loading;
    public final int $pageCount;

    /**
     * The int i is stored as $pageCount. Constructor order differs from field order; after the
     * first argument, ScrollStateHandlerB's constructor takes the same values in the same
     * positions.
     */
    public PointerDragHandlerB(MutableState mutableState, int i, CoroutineScope coroutineScope, MutableState mutableState2, MutableFloatState floatState, MutableIntState mutableIntState, MutableIntState mutableIntState2, PagerState progressTracker, Function0 function0, State mutableState3) {
        this.$bufferingFlag = mutableState;
        this.$pageCount = i;
        this.$scope = coroutineScope;
        this.$storyList = mutableState2;
        this.$overlayAlpha = floatState;
        this.$overlayOffsetY = mutableIntState;
        this.$pageCountState = mutableIntState2;
        this.$flashFadeAnimator = progressTracker;
        this.$onDismiss = function0;
        this.$loading = mutableState3;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object runPointerScope = Alignment.runPointerScope(pointerInputScope, null, new SearchKeySelector(6), new BufferingFlagUpdater(this.$bufferingFlag, null, 1), new ScrollStateHandlerB(pointerInputScope, this.$pageCount, this.$scope, this.$storyList, this.$overlayAlpha, this.$overlayOffsetY, this.$pageCountState, this.$flashFadeAnimator, this.$onDismiss, this.$loading), continuation, 1);
        // As in PointerDragHandler, only the suspension marker is propagated, and a finished call
        // yields Unit.
        return runPointerScope == CoroutineSingletons.COROUTINE_SUSPENDED ? runPointerScope : Unit.INSTANCE;
    }
}
