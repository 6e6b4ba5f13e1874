/*
 * Function1 drag callback. On each call it resets the offset state to the captured start offset
 * and sets dragging to true. It then passes the slider callbacks, value state, range, steps and a
 * computed position to DetailComponents.handleSliderChange.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import geometry.PackedOffset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import slider.SliderScope;

public final class SliderBinding implements Function1 {
    public final float startOffset;
    public final MutableFloatState offsetState;
    public final MutableState draggingState;
    public final Function1 onValueChange;
    public final SliderScope scope;
    public final Function1 onValueCommit;
    public final MutableFloatState valueState;
    public final float rangeStart;
    public final float rangeEnd;
    /**
     * Passed unchanged to handleSliderChange along with rangeStart and rangeEnd.
     */
    public final int steps;
    public final MutableIntState sourceProvider;

    public SliderBinding(float startOffset, MutableFloatState offsetState, MutableState draggingState, Function1 onValueChange, SliderScope scope, Function1 onValueCommit, MutableFloatState valueState, float rangeStart, float rangeEnd, int steps, MutableIntState sourceProvider) {
        this.startOffset = startOffset;
        this.offsetState = offsetState;
        this.draggingState = draggingState;
        this.onValueChange = onValueChange;
        this.scope = scope;
        this.onValueCommit = onValueCommit;
        this.valueState = valueState;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.steps = steps;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PackedOffset, or the cast throws.
        long packed = ((PackedOffset) obj).packedValue;
        // The offset state is reset to startOffset on every call, not accumulated.
        this.offsetState.setFloatValue(this.startOffset);
        this.draggingState.setValue(Boolean.TRUE);
        // The low 32 bits of the packed offset hold the y coordinate.
        DetailComponents.handleSliderChange(this.onValueChange, this.scope, this.onValueCommit, this.valueState, this.rangeStart, this.rangeEnd, this.steps, this.sourceProvider, this.startOffset + Float.intBitsToFloat((int) (packed & 0xffffffffL)));
        // The position is startOffset plus the decoded coordinate. A startOffset of 100 and a
        // coordinate of 12.5 give 112.5.
        return Unit.INSTANCE;
    }
}
