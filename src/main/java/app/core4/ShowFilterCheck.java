/*
 * A no-argument check that returns a Boolean. It is worked out on each invoke from the enabled
 * flag fixed at construction and the scroll state's snap positions at call time.
 */
package app.core4;

import app.ui.FastScrollState;

import com.talvito.ellavan.MainActivity;

import kotlin.jvm.functions.Function0;

// Yields true only while the flag is off and the state reports either of its two edge conditions.
public final class ShowFilterCheck implements Function0 {

    /**
     * Picks a case, but all three cases run the same test, so every variant gives the same answer.
     */
    public final int variant;
    public final boolean enabled;
    public final FastScrollState filterState;

    public ShowFilterCheck(boolean z10, FastScrollState fastScrollState, int i10) {
        this.variant = i10;
        this.enabled = z10;
        this.filterState = fastScrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i10 = MainActivity.FLAGS;
                if (!this.enabled) {
                    // The test short-circuits: isSnappedToEnd is asked only when not snapped to
                    // the start, and neither is asked while enabled is true. For example, enabled
                    // false and snapped to the end gives TRUE, while enabled true gives FALSE
                    // whatever the state.
                    if (this.filterState.isSnappedToStart() || this.filterState.isSnappedToEnd()) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            case 1:
                int i11 = MainActivity.FLAGS;
                if (!this.enabled) {
                    if (this.filterState.isSnappedToStart() || this.filterState.isSnappedToEnd()) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            default:
                int i12 = MainActivity.FLAGS;
                if (!this.enabled) {
                    if (this.filterState.isSnappedToStart() || this.filterState.isSnappedToEnd()) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
        }
    }
}
