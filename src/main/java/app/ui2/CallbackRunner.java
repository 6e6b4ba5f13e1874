/*
 * Wraps a ChipFilter as a no-argument callback: each invoke calls trigger once and returns Unit.
 */
package app.ui2;

public final class CallbackRunner implements kotlin.jvm.functions.Function0 {
    // Variant id; every variant runs the same body
    public final int classId;
    public final app.prefs.ChipFilter chipFilter;

    public CallbackRunner(app.prefs.ChipFilter chipFilter, int i) {
        this.classId = i;
        this.chipFilter = chipFilter;
    }

    /**
     * Nothing here counts or blocks calls, so each invoke triggers again.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.chipFilter.trigger();
                return lh.a0_2.a;
            default:
                this.chipFilter.trigger();
                return lh.a0_2.a;
        }
    }
}
