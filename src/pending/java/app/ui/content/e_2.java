/*
 * Exposes layout facts from an a0_2 state through the t_2 interface: item count, an index bound
 * clamped to the count, a line count derived from sizes, whether the k list is non-empty, and a
 * first index that is never negative.
 */
package app.ui.content;

import java.util.Collection;
import java.util.List;

import app.prefs.g8_2;

public final class e_2 implements androidx.compose.foundation.lazy.layout.t_2 {
    @Override
    public final int a() {
        return a.h().n;
    }

    @Override
    public final int b() {
        // Clamped to count minus one, so a count of 10 with a last entry whose a is 12 returns 9.
        return Math.min(this.a() - 1, ((r_2) mh.m_2.C0((List) this.a.h().k)).a);
    }

    @Override
    public final int c() {
        a0_2 state = this.a;
        // An empty list returns 0 before any division is tried.
        if (((List) state.h().k).isEmpty()) {
            return 0;
        }
        int size = g8_2.u(state.h());
        int divisor = sa.g_2.L(state.h());
        // Returns size divided by divisor, falling back to 1 when the divisor is zero or the
        // quotient is below one. For example, 250 / 100 gives 2 and 50 / 100 gives 1.
        if (divisor != 0) {
            int columns = size / divisor;
            if (columns >= 1) {
                return columns;
            }
        }
        return 1;
    }

    @Override
    public final boolean d() {
        return !((Collection) this.a.h().k).isEmpty();
    }

    @Override
    public final int e() {
        // A negative value from e.a() is clamped to 0.
        return Math.max(0, this.a.e.a());
    }

    public final a0_2 a;

    public e_2(a0_2 state) {
        this.a = state;
    }


}
