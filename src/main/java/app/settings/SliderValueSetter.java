/*
 * Writes a fixed value into a float state when invoked: 0.73 for caseId 0 and 30.0 for any other
 * caseId.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;

public final class SliderValueSetter implements Function0 {
    public final int caseId;
    public final MutableFloatState state;

    public SliderValueSetter(MutableFloatState floatState, int i) {
        this.caseId = i;
        this.state = floatState;
    }

    @Override
    public final Object invoke() {
        // Any caseId other than 0, negative ones included, takes the default branch and writes
        // 30.0.
        switch (this.caseId) {
            case 0:
                this.state.setFloatValue(0.73f);
                break;
            default:
                this.state.setFloatValue(30.0f);
                break;
        }
        return Unit.INSTANCE;
    }
}
