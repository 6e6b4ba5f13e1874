/*
 * Reads list metrics from PlaylistResources for the lazy-layout code through t_2. It reports
 * whether any items are visible, the first visible index, the scroll index, the total count and
 * how many items fit in the viewport.
 */
package app.ui.library;

import androidx.compose.foundation.lazy.layout.t_2;
import androidx.glance.appwidget.protobuf.c1_2;
import app.flow2.Orientation;
import collections.IterableUtils;
import java.util.Collection;
import java.util.List;

public final class LazyListMeasureAdapter implements t_2 {
    public final PlaylistResources state;

    public LazyListMeasureAdapter(PlaylistResources playlistResources) {
        this.state = playlistResources;
    }

    @Override
    public final boolean d() {
        return !((Collection) this.state.layoutInfo().visibleItems).isEmpty();
    }

    @Override
    public final int b() {
        // Takes the first visible item, so it relies on the non-empty list that d() reports.
        return ((VisibleItem) IterableUtils.first((List) this.state.layoutInfo().visibleItems)).index;
    }

    @Override
    public final int e() {
        return this.state.scrollPosition.index();
    }

    @Override
    public final int a() {
        return this.state.layoutInfo().totalItemsCount;
    }

    @Override
    public final int c() {
        PlaylistResources playlistResources = this.state;
        if (((List) playlistResources.layoutInfo().visibleItems).isEmpty()) {
            return 0;
        }
        LifecycleScope layoutInfo = playlistResources.layoutInfo();
        // Same axis choice as elsewhere: the low 32 bits when vertical and the high 32 otherwise.
        int viewportSize = (int) (layoutInfo.orientation == Orientation.Vertical
                ? layoutInfo.viewportSize() & 4294967295L
                : layoutInfo.viewportSize() >> 32);
        int divisor = c1_2.a0(playlistResources.layoutInfo());
        // Example: a viewport of 2000 and a divisor of 180 give 11. A zero divisor falls back to
        // 1, and so does a quotient below 1, as with a divisor of 3000.
        if (divisor != 0) {
            int count = viewportSize / divisor;
            if (count >= 1) {
                return count;
            }
        }
        return 1;
    }
}
