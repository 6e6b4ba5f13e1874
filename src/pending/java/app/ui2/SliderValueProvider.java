/*
 * Supplies a task's current progress as a boxed Float on each call, so readers get a live value
 * rather than one captured at construction. Every flag returns the same reading.
 */
package app.ui2;

import app.tasks.ProgressTask;
import kotlin.jvm.functions.Function0;

public final class SliderValueProvider implements Function0 {
    public final int $flags;
    public final ProgressTask slider;

    public SliderValueProvider(ProgressTask progressTask, int i) {
        this.$flags = i;
        this.slider = progressTask;
    }

    @Override
    public final Object invoke() {
        switch (this.$flags) {
            case 0:
                return Float.valueOf(this.slider.progress());
            case 1:
                return Float.valueOf(this.slider.progress());
            default:
                return Float.valueOf(this.slider.progress());
        }
    }
}
