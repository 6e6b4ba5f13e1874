/*
 * Writes a Boolean into a captured MutableState each time this no-argument Function0 is invoked,
 * and the integer label chosen at construction decides whether the value is true or false. The
 * instance holds nothing it changes, so repeated calls always write the same value. Labels 1, 3,
 * 5, 8, 12, 15, 16, 20, 23 and 24 write true. Labels 0, 2, 4, 6, 7, 9 to 11, 13, 14, 17 to 19, 21,
 * 22 and 25 to 28 write false, and so does any label outside 0 to 28, through the default branch.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

/** Sets the state to the fixed value chosen by the variant. */
public final class BooleanSetterAction implements kotlin.jvm.functions.Function0 {
    /**
     * The state that invoke writes. It comes from the constructor, so whoever created this action
     * and reads the same state sees each write.
     */
    public final MutableState $enableSleepSlider$delegate;
    /**
     * Fixed at construction, so the Boolean this instance writes never changes between calls.
     */
    public final int label;

    /**
     * The label is not checked. Any int is accepted, and values the switch does not list fall to
     * the default branch.
     */
    public BooleanSetterAction(MutableState enableSleepSlider, int label) {
        this.label = label;
        this.$enableSleepSlider$delegate = enableSleepSlider;
    }

    @Override
    public final Object invoke() {
        // Both fields are read into locals once. Each case then makes exactly one setValue call
        // and returns, so one invocation causes one write.
        int variant = this.label;
        MutableState mutableState = this.$enableSleepSlider$delegate;
        switch (variant) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return lh.a0_2.a;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
            // Reached for negative labels and labels above 28. It writes false instead of
            // throwing, so an out-of-range label behaves like one of the false variants.
            default:
                mutableState.setValue(Boolean.FALSE);
                return lh.a0_2.a;
        }
    }
}
