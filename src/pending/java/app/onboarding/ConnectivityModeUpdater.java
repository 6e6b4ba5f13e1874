/*
 * Serves as a no-argument Compose callback that applies one captured density preset to two pieces
 * of state the caller owns. Each call writes exactly one of the two states and returns Unit.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import settings.DensityPreset;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Both branches behave the same: picking CUSTOM only raises the custom flag and leaves the
 * selected mode as it was; any other preset becomes the selection.
 */
public final class ConnectivityModeUpdater implements Function0 {

    public final int variant;

    /**
     * Preset applied on each call; it is compared with == against CUSTOM, not by name.
     */
    public final DensityPreset connectivityMode;

    /**
     * Receives TRUE only when the preset is CUSTOM; nothing here ever sets it back to false.
     */
    public final MutableState customFlag;

    /**
     * Holds the chosen preset; this class never writes CUSTOM into it.
     */
    public final MutableState selectedMode;

    public ConnectivityModeUpdater(DensityPreset connectivityMode, MutableState customFlag, MutableState selectedMode, int variant) {
        this.variant = variant;
        this.connectivityMode = connectivityMode;
        this.customFlag = customFlag;
        this.selectedMode = selectedMode;
    }

    @Override
    public final Object invoke() {
        // Variant 0 takes case 0 and every other value takes the default branch; the two branches
        // run identical steps.
        switch (variant) {
            default:
            {
                DensityPreset connectivityMode = DensityPreset.CUSTOM;
                DensityPreset connectivityMode2 = this.connectivityMode;
                if (connectivityMode2 == connectivityMode) {
                    Boolean trueValue = Boolean.TRUE;
                    customFlag.setValue(trueValue);
                } else {
                    selectedMode.setValue(connectivityMode2);
                }
                // Unit is returned because Function0 must yield a value.
                return Unit.INSTANCE;
            }
            case 0:
            {
                DensityPreset connectivityMode = DensityPreset.CUSTOM;
                DensityPreset connectivityMode2 = this.connectivityMode;
                if (connectivityMode2 == connectivityMode) {
                    Boolean trueValue = Boolean.TRUE;
                    customFlag.setValue(trueValue);
                } else {
                    selectedMode.setValue(connectivityMode2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
