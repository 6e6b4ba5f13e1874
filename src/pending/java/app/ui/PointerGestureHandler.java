package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer input handler that detects drags, routing drag start, two reset actions and drag updates
 * to separate handlers.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final d0.a0_2 $columns;
    public final androidx.compose.ui.unit.Density $config;
    public final androidx.compose.runtime.t2_2 $dragOffset$delegate;
    public final MutableState $isDragging$delegate;
    public final int $maxPx;
    public final int $minPx;
    public final mi.e0_2 $scope;
    public final androidx.compose.runtime.w2_2 $scrollToIndex$delegate;
    public final float $sliderLength;
    public final androidx.compose.runtime.y2_2 $velocityTracker$delegate;
    public final androidx.compose.runtime.t2_2 $visibleRange$delegate;

    public PointerGestureHandler(androidx.compose.ui.unit.Density config, MutableState isDragging, androidx.compose.runtime.w2_2 scrollToIndex, float sliderLength, androidx.compose.runtime.t2_2 dragOffset, androidx.compose.runtime.y2_2 velocityTracker, d0.a0_2 columns, int minPx, int maxPx, mi.e0_2 scope, androidx.compose.runtime.t2_2 visibleRange) {
        this.$config = config;
        this.$isDragging$delegate = isDragging;
        this.$scrollToIndex$delegate = scrollToIndex;
        this.$sliderLength = sliderLength;
        this.$dragOffset$delegate = dragOffset;
        this.$velocityTracker$delegate = velocityTracker;
        this.$columns = columns;
        this.$minPx = minPx;
        this.$maxPx = maxPx;
        this.$scope = scope;
        this.$visibleRange$delegate = visibleRange;
    }

    @Override
    public final Object invoke(j2.a0_2 pointerInputScope, ph.c_2 continuation) {
        // The handlers share the dragging, offset, velocity and scroll states, so they all see the
        // same drag state.
        Object result = x.j1_2.f(pointerInputScope, new SliderDragHandler(pointerInputScope, this.$config, this.$isDragging$delegate, this.$scrollToIndex$delegate, this.$sliderLength, this.$dragOffset$delegate), new ResetSelectionAction(this.$isDragging$delegate, this.$velocityTracker$delegate, 0), new ResetSelectionAction(this.$isDragging$delegate, this.$velocityTracker$delegate, 1), new DragScrollHandler(pointerInputScope, this.$config, this.$columns, this.$minPx, this.$maxPx, this.$scope, this.$sliderLength, this.$dragOffset$delegate, this.$velocityTracker$delegate, this.$visibleRange$delegate, this.$scrollToIndex$delegate), continuation);
        // A suspended result is passed back as is so the coroutine can resume; otherwise Unit is
        // returned.
        return result == qh.a_2.COROUTINE_SUSPENDED ? result : lh.a0_2.a;
    }
}
