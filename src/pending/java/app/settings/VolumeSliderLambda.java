/*
 * Composable that draws a density dropdown: the options are the float values of every
 * DensityPreset, the current value is the captured float, and the captured callback and maxValue
 * go to the dropdown and its label renderer.
 */
package app.settings;

import java.util.ArrayList;

import app.ui.DetailComponentsKt;
import constants.DensityPreset;

public final class VolumeSliderLambda implements kotlin.jvm.functions.Function2 {
    public final float value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final float maxValue;

    public VolumeSliderLambda(float value, kotlin.jvm.functions.Function1 onValueChange, float maxValue) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changedFlags = (Integer) obj2;
        // Same change-flag skip check as the settings rows: the body runs unless the two low bits
        // equal 2 and skipping is allowed.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            j1.g_2 titleLambda = ButtonMapperScreensKt.lambda040;
            j1.g_2 iconLambda = ButtonMapperScreensKt.lambda041;
            Float selectedValue = Float.valueOf(this.value);
            mh.e_2 entries = DensityPreset.entries;
            ArrayList arrayList = new ArrayList<>(mh.n_2.h0(entries, 10));
            // Options follow DensityPreset.entries order and hold only each preset's value, so two
            // presets with the same value appear twice.
            for (DensityPreset preset : (Iterable<DensityPreset>) entries) {
                arrayList.add(Float.valueOf(preset.value));
            }
            DetailComponentsKt.selectionDropdown(null, titleLambda, iconLambda, selectedValue, arrayList, new DensityLabelRenderer(0, this.maxValue), this.onValueChange, false, composer, 432, 129);
        } else {
            composer.skipToGroupEnd();
        }
        return lh.a0_2.a;
    }
}
