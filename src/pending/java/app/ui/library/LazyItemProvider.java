/*
 * Reports scroll metrics of a PlaylistResources list to the lazy-layout code through k1_2 and
 * forwards scroll requests to it. Every value is read fresh from the state on each call, and the
 * adapter holds nothing besides that state.
 */
package app.ui.library;

import androidx.compose.foundation.lazy.layout.k1_2;
import androidx.compose.foundation.lazy.layout.o1_2;
import app.flow2.Orientation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import semantics.LayoutInfo;

public final class LazyItemProvider implements k1_2 {
    public final PlaylistResources state;

    public LazyItemProvider(PlaylistResources playlistResources) {
        this.state = playlistResources;
    }

    // Viewport extent along the scroll axis, taken from the packed size.
    @Override
    public final int a() {
        PlaylistResources playlistResources = this.state;
        // Vertical lists read the low 32 bits and horizontal ones the high 32. For example, a
        // packed value with 1080 in the high half and 2000 in the low half gives 2000 when
        // vertical.
        return (int) (playlistResources.layoutInfo().orientation == Orientation.Vertical
                ? playlistResources.layoutInfo().viewportSize() & 4294967295L
                : playlistResources.layoutInfo().viewportSize() >> 32);
    }

    @Override
    public final int c() {
        PlaylistResources playlistResources = this.state;
        // Example: a viewportStartOffset of -40 and an afterContentPadding of 16 give 40 + 16 =
        // 56.
        return -playlistResources.layoutInfo().viewportStartOffset + playlistResources.layoutInfo().afterContentPadding;
    }

    @Override
    public final float b() {
        PlaylistResources playlistResources = this.state;
        // Each item counts as 500 units, so index 3 with offset 20 gives 1520.
        return playlistResources.scrollPosition.index() * 500 + playlistResources.scrollPosition.offset();
    }

    @Override
    public final float d() {
        PlaylistResources playlistResources = this.state;
        int index = playlistResources.scrollPosition.index();
        int offset = playlistResources.scrollPosition.offset();
        // While the list can still scroll forward, 100 is added to the same estimate, so index 3
        // with offset 20 gives 1620 instead of 1520.
        if (playlistResources.canScrollForward()) {
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    @Override
    public final Object e(int i, o1_2 scrollScope) {
        Object result = PlaylistResources.scrollToItem(this.state, i, scrollScope);
        // A suspended scroll passes COROUTINE_SUSPENDED back up, and any other completion is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final LayoutInfo f() {
        // A new LayoutInfo of -1 and -1 is returned on every call, independent of the state.
        return new LayoutInfo(-1, -1);
    }
}
