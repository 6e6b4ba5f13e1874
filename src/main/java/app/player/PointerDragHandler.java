/*
 * Pointer input handler that hooks the player's tap handling onto a PointerInputScope. invoke
 * hands Alignment.runPointerScope a SearchKeySelector(6), a BufferingFlagUpdater in mode 0 bound
 * to $bufferingFlag, and a ScrollStateHandler built from this handler's captured state. The same
 * state objects are therefore shared between the gesture callbacks and the screen that created
 * them.
 */
package app.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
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

import java.util.List;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final MutableState $bufferingFlag;
    public final int $pageCount;
    public final CoroutineScope $scope;
    public final MutableFloatState $overlayAlpha;
    public final MutableIntState $overlayOffsetY;
    public final PagerState $flashFadeAnimator;
    public final List $pages;
    public final Function0 $onDismiss;
    public final MutableState $loading;

    /**
     * Arguments are stored one to one. The PagerState, page list, dismiss callback and loading
     * state are only forwarded to ScrollStateHandler, which holds the page logic.
     */
    public PointerDragHandler(MutableState mutableState, int i, CoroutineScope coroutineScope, MutableFloatState floatState, MutableIntState mutableIntState, PagerState progressTracker, List list, Function0 function0, MutableState mutableState2) {
        this.$bufferingFlag = mutableState;
        this.$pageCount = i;
        this.$scope = coroutineScope;
        this.$overlayAlpha = floatState;
        this.$overlayOffsetY = mutableIntState;
        this.$flashFadeAnimator = progressTracker;
        this.$pages = list;
        this.$onDismiss = function0;
        this.$loading = mutableState2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object runPointerScope = Alignment.runPointerScope(pointerInputScope, null, new SearchKeySelector(6), new BufferingFlagUpdater(this.$bufferingFlag, null, 0), new ScrollStateHandler(pointerInputScope, this.$pageCount, this.$scope, this.$overlayAlpha, this.$overlayOffsetY, this.$flashFadeAnimator, this.$pages, this.$onDismiss, this.$loading), continuation, 1);
        // A COROUTINE_SUSPENDED marker from runPointerScope is passed up so the caller suspends;
        // any other result is replaced with Unit.
        return runPointerScope == CoroutineSingletons.COROUTINE_SUSPENDED ? runPointerScope : Unit.INSTANCE;
    }
}
