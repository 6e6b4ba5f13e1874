/*
 * Builds a z_2 from the scroll host and an offset, submits it to the stored AppDatabase, then runs
 * the onScroll callback. All inputs are fixed at construction, so every invoke submits the same
 * value.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.layout.z_2;
import app.database.migration.AppDatabase;
import lh.a0_2;
import scroll.ScrollHost;

public final class LazyLayoutInvoker implements Function0 {
    public final boolean reverse;
    public final long offset;
    public final AppDatabase state;
    public final Function0 onScroll;
    public final ScrollHost scope;

    public LazyLayoutInvoker(boolean reverse, long offset, AppDatabase state, Function0 onScroll, ScrollHost scope) {
        this.reverse = reverse;
        this.offset = offset;
        this.state = state;
        this.onScroll = onScroll;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // When reversed, the offset is ignored and 0 is used instead.
        long adjusted = reverse ? 0L : offset;
        long value = adjusted;
        // The trailing 2 is the same on every call and only the value varies: an offset of 40
        // passes 40 when reverse is false and 0 when it is true.
        z_2 wrapper = new z_2(scope, value, 2);
        state.submit(wrapper);
        // Runs only after state.submit returns, so if submit throws, the callback is not invoked.
        onScroll.invoke();
        return a0_2.a;
    }
}
