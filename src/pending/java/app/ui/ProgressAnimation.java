/*
 * Function0 that derives a progress value from a grid layout's item counts and an elapsed timer.
 * When it computes a new value, it writes it to the shared float state, then returns the value
 * boxed. In every other case it returns the stored value unchanged.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.glance.appwidget.protobuf.c1_2;

import java.util.List;

import app.lazylist.GridSpan;
import app.lazylist.LayoutInfo;
import kotlin.jvm.functions.Function0;

public final class ProgressAnimation implements Function0 {
    public final GridSpan span;
    public final int offset;
    public final int threshold;
    public final float maxProgress;
    public final float minProgress;
    public final MutableFloatState progress;

    public ProgressAnimation(GridSpan span, int offset, int threshold, float maxProgress, float minProgress, MutableFloatState progress) {
        this.span = span;
        this.offset = offset;
        this.threshold = threshold;
        this.maxProgress = maxProgress;
        this.minProgress = minProgress;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        GridSpan span = this.span;
        LayoutInfo info = span.layout();
        List items = (List) info.items;
        float currentProgress;
        // With no laid-out items, the stored progress is returned as is.
        if (items.isEmpty()) {
            currentProgress = progress.getFloatValue();
        } else {
            // For example, totalCount 100, offset 10 and 20 items give windowStart 90 and
            // actualWindow 70. The floor of 1 keeps the later division off zero.
            int windowStart = info.totalCount - offset;
            int actualWindow = Math.max(1, windowStart - items.size());
            // At or below threshold, the stored value is kept and not rewritten.
            if (actualWindow <= threshold) {
                currentProgress = progress.getFloatValue();
            } else {
                // A negative difference between elapsed time and offset is raised to 0.
                int timePast = span.timer.elapsed() - offset;
                if (timePast < 0) {
                    timePast = 0;
                }
                // Below 30, the new ratio is blended with the stored progress.
                float progressImpact = windowStart < 30
                        ? (float) timePast / actualWindow * 0.2F + progress.getFloatValue() / (maxProgress - minProgress) * 0.8F
                        : (float) timePast / actualWindow;
                // With timePast 35 and actualWindow 70 at windowStart 90, progressImpact is 0.5.
                // With a range of 1, the value 0.5 goes to c1_2.x together with 0 and the range.
                float range = maxProgress - minProgress;
                currentProgress = c1_2.x(progressImpact * range, 0.0F, range);
                // Written back so the next call's blend, used below 30, reads this value.
                progress.setFloatValue(currentProgress);
            }
        }
        // Boxed to Float for the Object return.
        return currentProgress;
    }
}
