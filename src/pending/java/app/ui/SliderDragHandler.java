/*
 * Function1 drag or press handler that takes an Offset and positions a thumb vertically. It sets
 * pressedState to true and pressedIndex to -1. It then takes the thumb's top from the pointer's
 * vertical coordinate, centred on the thumb. The result is limited to the layout height less the
 * thumb size and written into offsetState. The layout is cast to j2.p0_2 to read its packed size.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class SliderDragHandler implements Function1 {
    /**
     * Declared as j2.a0_2 but cast to j2.p0_2 in invoke, so it must be that subtype.
     */
    public final j2.a0_2 layout;
    public final androidx.compose.ui.unit.Density density;
    public final MutableState pressedState;
    public final MutableIntState pressedIndex;
    public final float thumbSize;
    public final MutableFloatState offsetState;

    public SliderDragHandler(j2.a0_2 layout, androidx.compose.ui.unit.Density density, MutableState pressedState, MutableIntState pressedIndex, float thumbSize,
            MutableFloatState offsetState) {
        this.layout = layout;
        this.density = density;
        this.pressedState = pressedState;
        this.pressedIndex = pressedIndex;
        this.thumbSize = thumbSize;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object rawPosition) {
        androidx.compose.ui.geometry.Offset position = (androidx.compose.ui.geometry.Offset) rawPosition;
        Boolean pressed = Boolean.TRUE;
        pressedState.setValue(pressed);
        // -1 is written directly here, the same value ResetStateAction sends through
        // setPressedIndex.
        pressedIndex.setIntValue(-1);
        // Lower 32 bits hold the vertical component of the packed size and position
        float height = (int) (((j2.p0_2) layout).L & 0xffffffffL);
        // thumbSize is converted by Density.h0 using this density, and the result is then used in
        // pixel arithmetic with the layout height.
        float thumbPx = androidx.compose.ui.unit.Density.h0(this.density,thumbSize);
        // The low 32 bits of the packed Offset hold its vertical coordinate as float bits. Half
        // the thumb is subtracted, and the result is passed with bounds 0 and height minus thumbPx
        // to c1_2.x. For example, height 500, thumbPx 40 and a pointer at 300 give 280 within the
        // bounds 0 to 460.
        float clamped = androidx.glance.appwidget.protobuf.c1_2.x(
                Float.intBitsToFloat((int) (0xffffffffL & position.a)) - thumbPx / 2, 0.0F, height - thumbPx);
        this.offsetState.setFloatValue(clamped);
        return Unit.INSTANCE;
    }
}
